/*
 * Holds the string ids for the barcode and profile image descriptions and the gender and country
 * pickers.
 */
package app.shared.resources;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    public static final int barcode_image_description = R.string.barcode_image_description;
    public static final int choose_gender = R.string.choose_gender;
    public static final int profile_image_description = R.string.profile_image_description;
    public static final int select_country = R.string.select_country;
}
