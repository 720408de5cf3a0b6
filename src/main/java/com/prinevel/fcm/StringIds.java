/*
 * Constants that copy string resource ids from app.R, so code in com.prinevel.fcm can refer to
 * them by these names; each value equals its R.string counterpart.
 */
package com.prinevel.fcm;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    public static final int add_comment = R.string.add_comment;
    public static final int add_to_my_events = R.string.add_to_my_events;
    public static final int clip = R.string.clip;
    public static final int enter = R.string.enter;
    public static final int like = R.string.like;
    public static final int respond = R.string.respond;
    public static final int stellar_notifications_channel_id = R.string.stellar_notifications_channel_id;
    public static final int stellar_notifications_channel_name = R.string.stellar_notifications_channel_name;
    public static final int tap_to_read_more = R.string.tap_to_read_more;
}
