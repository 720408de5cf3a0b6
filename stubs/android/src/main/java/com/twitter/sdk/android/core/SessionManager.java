// Stand-in for Twitter Kit's SessionManager (not served): there is never an active session to clear.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    public void clearActiveSession() {
    }
}
