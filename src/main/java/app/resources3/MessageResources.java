/*
 * Gathers string resource ids for short status messages such as success, failure, login and
 * logout, so callers can reference them through one class.
 */
package app.resources3;

/**
 * Some messages
 */
public final class MessageResources {
    public static final int challenge_failed = R.string.challenge_failed;
    public static final int click = R.string.click;
    public static final int error_occur = R.string.error_occur;
    public static final int fail = R.string.fail;
    public static final int login = R.string.login;
    public static final int logout = R.string.logout;
    public static final int notification = R.string.notification;
    public static final int success = R.string.success;

}
