/*
 * Holds the string ids for punchcard labels: expiry, punch count and the list's sort direction and
 * type.
 */
package app.sdk.punchcards;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringResources {
    public static final int expiry_label = R.string.expiry_label;
    /**
     * num_of_punches_format is an id; any values in its text are filled through getString(id,
     * args).
     */
    public static final int num_of_punches_format = R.string.num_of_punches_format;
    public static final int punch_count_text_description = R.string.punch_count_text_description;
    public static final int punchcard_sort_dir = R.string.punchcard_sort_dir;
    public static final int punchcard_sort_type = R.string.punchcard_sort_type;
}
