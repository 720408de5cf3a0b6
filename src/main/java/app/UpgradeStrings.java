/*
 * Gives the upgrade prompt's strings their own names: each field holds the int id of the R.string
 * resource of the same name. A Context or Resources turns that id into text.
 */
package app;

/**
 * String resource ids of the upgrade prompt; they forward to R.
 */
public final class UpgradeStrings {
    /**
     * cancel and ok copy the same R fields as the fields of those names in the other id classes,
     * so their values are equal.
     */
    public static final int cancel = R.string.cancel;
    public static final int error = R.string.error;
    public static final int ok = R.string.ok;
    public static final int playstore_uri_direct_link = R.string.playstore_uri_direct_link;
    public static final int playstore_url_link = R.string.playstore_url_link;
    public static final int suggested_upgrade = R.string.suggested_upgrade;
    public static final int upgrade_new_version = R.string.upgrade_new_version;
    public static final int upgrade_now = R.string.upgrade_now;
    public static final int upgrade_required = R.string.upgrade_required;
}
