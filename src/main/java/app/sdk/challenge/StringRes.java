/*
 * Holds the string ids for the two tab titles and the screen name of the challenges list, each
 * read from R.string at class initialisation.
 */
package app.sdk.challenge;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringRes {
    public static final int challenges_activity_first_tab_title = R.string.challenges_activity_first_tab_title;
    public static final int challenges_activity_second_tab_title = R.string.challenges_activity_second_tab_title;
    public static final int screen_challenges_list = R.string.screen_challenges_list;
}
