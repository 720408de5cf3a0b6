// Stand-in for Twitter Kit's Twitter (not served): initialize does nothing.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    public static void initialize(Context context) {
    }
}
