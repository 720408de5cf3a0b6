package app.resource;

/**
 * IDs here share the upper half 0x7F11, so 2131820544 is 0x7F110000, entry 0.
 */
public final class StringRes {

    public static final int badge_total_format = 2131820544;
    public static final int rating_image_description;
    public static final int tw__time_hours = 2131820552;
    public static final int tw__time_mins = 2131820553;
    public static final int tw__time_secs = 2131820554;

    // Assigned at class initialization, so this is not a compile-time constant
    static {
        // This assignment is read when the class initializes, so callers are not recompiled to see
        // a change.
        rating_image_description = 2131820551;
    }
}
