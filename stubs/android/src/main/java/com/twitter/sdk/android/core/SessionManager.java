// Stand-in for Twitter Kit's SessionManager (not served): keeps the active session, if any.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public void clearActiveSession() {
        activeSession = null;
    }
}
