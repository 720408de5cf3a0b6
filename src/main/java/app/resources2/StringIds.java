/*
 * Names int identifiers with the high half 0x7f11. Only error_card_number_length is set in the
 * static initializer, so callers read that field at run time rather than inlining it.
 */
package app.resources2;

public final class StringIds {

    final public static int badge_total_format = 0x7f110000;
    final public static int error_card_number_length;
    final public static int rating_image_description = 0x7f110007;
    final public static int tw__time_hours = 0x7f110008;
    final public static int tw__time_mins = 0x7f110009;
    final public static int tw__time_secs = 0x7f11000a;

    static {
        error_card_number_length = 0x7f110003;
    }
}
