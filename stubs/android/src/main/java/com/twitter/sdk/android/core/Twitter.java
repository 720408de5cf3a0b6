// Stand-in for Twitter Kit's Twitter (not served): initialize only records that it was called.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
