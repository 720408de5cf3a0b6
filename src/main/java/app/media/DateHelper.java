/*
 * Converts dates between the server's yyyy-MM-dd strings and the text shown to the user, and
 * formats dates, times and relative times for display. The display pattern comes from the system
 * setting date_format when it holds a valid pattern, and otherwise from Android's long date format
 * for the locale. Parsing user text tries the device format, with a fallback that tries several
 * Android formats in order. An optional time zone name changes only the formatter built for that
 * call.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.resource.StringValueRes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("unused")
public class DateHelper {

    // Looks up the PDT time zone once when the class is loaded; the result is not kept
    static {
        TimeZone.getTimeZone("PDT");
    }

    @SuppressLint("SimpleDateFormat") //Silence warning about DateFormats
    public static DateFormat getUserDateFormat(Context context) {
        String dateFormat;
        dateFormat = Settings.System.getString(context.getContentResolver(), "date_format");

        if (dateFormat != null ) {
            if (!TextUtils.isEmpty(dateFormat)) {
                try {
                    return new SimpleDateFormat(dateFormat,
                            context.getResources().getConfiguration().locale);
                } catch (IllegalArgumentException e) {
                    Log.w("DateHelper", "Date format of device contains an invalid pattern character");
                    return android.text.format.DateFormat.getLongDateFormat(context);
                }
            } else {
                Log.w("DateHelper", "Unable to get current DateFormat from Settings. Please use a different DateFormat.");
                return android.text.format.DateFormat.getLongDateFormat(context);
            }
        } else {
            return android.text.format.DateFormat.getLongDateFormat(context);
        }
    }


    public static String formatDate(Context context, Date date) {
        return formatLongDate(context, date, null);
    }

    /**
     * Tries the short, medium and long formats and then the device format, keeping the first one
     * that parses. The list order therefore decides which reading wins for ambiguous text. Returns
     * null and logs when no format parses the string.
     */
    public static Date parseFlexibleDate(String dateString, Context context) {
        List<DateFormat> formats = new ArrayList<>();
        formats.add(android.text.format.DateFormat.getDateFormat(context));
        formats.add(android.text.format.DateFormat.getMediumDateFormat(context));
        formats.add(android.text.format.DateFormat.getLongDateFormat(context));
        DateFormat deviceFormat = getUserDateFormat(context);
        if (deviceFormat != null) {
            formats.add(deviceFormat);
        }

        Date date = null;
        for (int i = 0; i < formats.size(); i++) {
            try {
                // DateFormat.parse(String) reads from the start of the text and can stop before
                // its end, so a match does not prove the whole string fits the format.
                date = formats.get(i).parse(dateString);
                break;
            } catch (ParseException ignored) { }
        }
        if (date == null) {
            Log.e("DateHelper", "Unable to parse the given Date String: '" + dateString + "'");
        }
        return date;
    }

    public static Date parseIsoDate(String dateString) throws ParseException {
        // A pattern without a Locale uses the default locale and the default time zone, so the
        // result is midnight of that day in local time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.parse(dateString);
    }

    public static String formatIsoDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);
    }

    public static DateFormat getMediumDateFormat(Context context) {
        return android.text.format.DateFormat.getMediumDateFormat(context);
    }

    /**
     * Parses a yyyy-MM-dd server string and formats it with the user's date format. Returns null
     * and logs when the input does not match.
     */
    public static String serverToDisplayDate(String serverDateString, Context context) {
        Date date;
        try {
            date = parseIsoDate(serverDateString);
        return formatWithUserFormat(date, context);
        } catch (ParseException e) {
            Log.e("DateHelper", "Unable to parse Input String from Server: '" + serverDateString + "'.\nMake sure it follows the format 'yyyy-MM-dd'");
            return null;
        }
    }

    public static String formatWithUserFormat(Date date, Context context) {
        DateFormat userDateFormat = getUserDateFormat(context);
        if (userDateFormat != null) {
            return userDateFormat.format(date);
        } else {
            return getMediumDateFormat(context).format(date);
        }
    }

    /**
     * Inverse of serverToDisplayDate: it returns null for null or empty input or for text that
     * cannot be parsed, and otherwise the date as yyyy-MM-dd.
     */
    public static String displayToServerDate(String displayDateString, Context context) {
        if (TextUtils.isEmpty(displayDateString)) {
            return null;
        }
        String isoDateString;
        Date date = null;
        DateFormat deviceFormat = getUserDateFormat(context);

        if (deviceFormat != null) {
            try {
                // A ParseException leaves date null, and the check below turns that into a null
                // result.
                date = deviceFormat.parse(displayDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            date = parseFlexibleDate(displayDateString, context);
        }

        if (date == null) {
            Log.e("DateHelper", "Unable to parse Display String: '" + displayDateString + "'.\nMake sure it follows the format specified in attemptParseDate() method.");
            return null;
        }

        isoDateString = formatIsoDate(date);
        return isoDateString;
    }

    public static String formatDateWithZone(Context context, Date date, String timeZone) {
        return formatLongDate(context, date, timeZone);
    }

    /**
     * Builds the formatter the same way as getUserDateFormat. A non-empty time zone name changes
     * only this formatter instance. TimeZone.getTimeZone returns GMT for an unknown id, so a
     * misspelled name formats in GMT rather than failing.
     */
    public static String formatLongDate(Context context, Date date, String timeZoneName) {
        String dateFormat = Settings.System.getString(context.getContentResolver(), "date_format");
        DateFormat format;
        if (TextUtils.isEmpty(dateFormat)) {
            format = android.text.format.DateFormat.getLongDateFormat(context);
        } else {
            try {
                format = new SimpleDateFormat(dateFormat, context.getResources().getConfiguration().locale);
            } catch (IllegalArgumentException e) {
                Log.w("DateHelper", "Date format of device contains an invalid pattern character");
                format = android.text.format.DateFormat.getLongDateFormat(context);
            }
        }
        //if an extra timezone is provided alter the format
        if(!TextUtils.isEmpty(timeZoneName)){
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneName);
            format.setTimeZone(timeZone);
        }

        return format.format(date);
    }

    public static String formatTime(Context context, Date date){
        return formatTimeWithZone(context,date,null);
    }

    /**
     * Uses Android's time format for the device, which follows the 12- or 24-hour setting.
     */
    public static String formatTimeWithZone(Context context, Date date, String timeZoneName){
        DateFormat format = android.text.format.DateFormat.getTimeFormat(context);

        //if an extra timezone is provided alter the format
        if(!TextUtils.isEmpty(timeZoneName)){
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneName);
            format.setTimeZone(timeZone);
        }

        return format.format(date);
    }

    /**
     * Formats timeInMillis relative to now with a minimum resolution of 60000 ms, one minute, so a
     * difference under a minute can come back as a zero-minute phrase. That phrase, past or
     * future, is replaced by the few-seconds string, and the comparison ignores case. For example,
     * an event 30 seconds ago that yields the zero-minutes-ago text is shown as the
     * few-seconds-ago text.
     */
    public static String getRelativeTime(Context context, long timeInMillis) {
        Date nowTime = new Date();

        long now = nowTime.getTime();

        CharSequence relTime;

        relTime = android.text.format.DateUtils.getRelativeTimeSpanString(timeInMillis,
                now, 60000);
        String timeAgo = relTime.toString();
        return (timeAgo.equalsIgnoreCase(context.getString(StringValueRes.in_zero_minutes))
                || timeAgo.equalsIgnoreCase(context.getString(StringValueRes.zero_minutes_ago))) ?
                context.getString(StringValueRes.few_seconds_ago) : timeAgo;
    }

    /**
     * Returns an empty string when there is no start date. With only a start date, it fills the
     * onwards template. With both dates, it fills the validity template with start then end, each
     * formatted by formatDate.
     */
    public static String formatValidity(Context context, Date startDate, Date endDate) {
        String validity = "";

        if (startDate != null) {
            if (endDate != null) {
                validity = String.format(context.getString(StringValueRes.validity),
                        DateHelper.formatDate(context,startDate), DateHelper.formatDate(context,endDate));
            } else {
                validity = String.format(context.getString(StringValueRes.validity_onwards),
                        DateHelper.formatDate(context,startDate));
            }
        }
        return validity;
    }
}
