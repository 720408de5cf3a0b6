/*
 * Checks CountryCodes.getCountryCodeForName: a full country name and a three-letter code both map
 * to the two-letter code, and an unknown name gives an empty string.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountryCodesTest {

    @Test
    public void namesAndThreeLetterCodesGiveTheTwoLetterCode() {
        assertEquals("US", CountryCodes.getCountryCodeForName("United States"));
        assertEquals("CA", CountryCodes.getCountryCodeForName("CAN"));
        assertEquals("", CountryCodes.getCountryCodeForName("Atlantis"));
    }
}
