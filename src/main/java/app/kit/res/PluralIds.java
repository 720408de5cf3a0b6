/*
 * Int constants; primary_metric_name, set in the static block, is read at run time rather than
 * copied into callers.
 */
package app.kit.res;

public final class PluralIds {
    public static final int badge_total_format = 2131820544;
    public static final int primary_metric_name;
    public static final int rating_image_description = 2131820551;
    public static final int tw__time_hours = 2131820552;
    public static final int tw__time_mins = 2131820553;
    public static final int tw__time_secs = 2131820554;

    static {
        primary_metric_name = 2131820550;
    }
}
