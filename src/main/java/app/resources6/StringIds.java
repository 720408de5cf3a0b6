/*
 * Holds the string ids for the rewards list: its screen name, empty text, sort direction and type,
 * and the all label.
 */
package app.resources6;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    public static final int all = R.string.all;
    public static final int empty_rewards = R.string.empty_rewards;
    /**
     * The sort direction and type are separate ids, the same pair the challenge and punchcard
     * lists have.
     */
    public static final int reward_sort_dir = R.string.reward_sort_dir;
    public static final int reward_sort_type = R.string.reward_sort_type;
    public static final int screen_rewards_available_list = R.string.screen_rewards_available_list;
}
