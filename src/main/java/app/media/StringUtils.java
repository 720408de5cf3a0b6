package app.media;

import android.text.Spanned;
import android.text.SpannedString;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text helpers for labels and amounts.
 */
public final class StringUtils {

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * True when the value has visible text.
     */
    public static boolean check(String value) {
        return !isBlank(value);
    }

    /**
     * Whole amounts without decimals, others with up to two, thousands grouped: 1250 gives "1,250",
     * 2.5 gives "2.5".
     */
    public static String formatDouble(double value) {
        // Locale.US symbols fix the comma and point whatever the device locale. 1234.567 gives
        // "1,234.57".
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * A number given as text, formatted like formatDouble; text that is no number stays as it is.
     */
    public static String formatNumericString(String value) {
        try {
            // value must not be null, since the NullPointerException from trim is not caught. " 12
            // " gives "12".
            return formatDouble(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String capitalizeWords(String text) {
        // Only the first character after whitespace is raised, and the others keep their case:
        // "hello wORLD" gives "Hello WORLD".
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }

    /**
     * The code in groups of four characters split by spaces, as printed under a barcode.
     */
    public static String splitIntoGroups(String code) {
        StringBuilder result = new StringBuilder();
        // "ABCDEFGHIJ" gives "ABCD EFGH IJ". The last group may be shorter, and an empty code
        // gives "".
        for (int i = 0; i < code.length(); i += 4) {
            if (i > 0) {
                result.append(' ');
            }
            result.append(code, i, Math.min(i + 4, code.length()));
        }
        return result.toString();
    }

    /**
     * Drops the object placeholders that html images leave and invisible format characters, and
     * turns non-breaking spaces into spaces.
     */
    public static CharSequence stripSpecialChars(CharSequence text) {
        // \p{Cf} covers format characters such as zero-width joiners and soft hyphens. Spans are
        // lost, as the text goes through toString.
        return text.toString().replaceAll("[\\uFFFC\\p{Cf}]", "").replace('\u00A0', ' ');
    }

    /**
     * The text without the newlines that converted html ends with, spans kept.
     */
    public static Spanned trimTrailingNewlines(Spanned text) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        // subSequence of a Spanned keeps the spans that lie in the range.
        return new SpannedString(text.subSequence(0, end));
    }
}
