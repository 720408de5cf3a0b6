package app.media;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Two-letter country codes of the countries the country picker lists.
 */
public final class CountryCodes {

    /**
     * The code of a country given by its English or local name, its three-letter code or its code;
     * "" when none matches.
     */
    public static String getCountryCodeForName(String country) {
        if (country != null) {
            String name = country.trim();
            // The first match in getISOCountries order wins.
            for (String code : Locale.getISOCountries()) {
                Locale locale = new Locale("", code);
                // getDisplayCountry() uses the device's default locale, so which local names match
                // depends on the device language.
                if (name.equalsIgnoreCase(code) || name.equalsIgnoreCase(locale.getDisplayCountry(Locale.ENGLISH))
                        || name.equalsIgnoreCase(locale.getDisplayCountry()) || name.equalsIgnoreCase(iso3(locale))) {
                    return code;
                }
            }
        }
        return "";
    }

    private static String iso3(Locale locale) {
        try {
            return locale.getISO3Country();
        } catch (MissingResourceException e) {
            return "";
        }
    }
}
