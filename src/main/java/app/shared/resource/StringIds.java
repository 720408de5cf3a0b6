/*
 * Holds the string ids for the messages list, the offer-unavailable dialog, webview titles and
 * confirmation buttons. Each is read from R.string at class initialisation.
 */
package app.shared.resource;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    /**
     * blank_space is a string resource id, set through setText or getString like any other id.
     */
    public static final int blank_space = R.string.blank_space;
    public static final int dismiss_message_dialog_message = R.string.dismiss_message_dialog_message;
    /**
     * The dismiss confirmation and its error message are separate ids, used with the yes, no and
     * ok labels here.
     */
    public static final int error_dissmiss_message = R.string.error_dissmiss_message;
    public static final int no = R.string.no;
    public static final int offer_not_available_dialog_message = R.string.offer_not_available_dialog_message;
    public static final int offer_not_available_dialog_title = R.string.offer_not_available_dialog_title;
    public static final int ok = R.string.ok;
    public static final int screen_messages_list = R.string.screen_messages_list;
    public static final int webview_title = R.string.webview_title;
    public static final int yes = R.string.yes;
}
