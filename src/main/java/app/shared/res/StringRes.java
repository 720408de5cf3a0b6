/*
 * Holds the string ids for the survey and avatar challenge screens: validation errors for empty,
 * blank photo, blank rating and too-long answers, plus screen names.
 */
package app.shared.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringRes {
    /**
     * The four error ids are shown when a response fails a check before it is sent, one for each
     * kind of answer.
     */
    public static final int error_blank_photo_response = R.string.error_blank_photo_response;
    public static final int error_blank_rating_response = R.string.error_blank_rating_response;
    public static final int error_empty_response = R.string.error_empty_response;
    public static final int error_max_char_response = R.string.error_max_char_response;
    /**
     * no_question_available and question_not_available are two different ids.
     */
    public static final int no_question_available = R.string.no_question_available;
    public static final int question_not_available = R.string.question_not_available;
    public static final int screen_challenge_text_survey = R.string.screen_challenge_text_survey;
    public static final int screen_challenge_update_avatar = R.string.screen_challenge_update_avatar;
    public static final int screen_rating_survey = R.string.screen_rating_survey;
}
