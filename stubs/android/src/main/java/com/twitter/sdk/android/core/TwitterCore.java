// Stand-in for Twitter Kit's TwitterCore (not served): holds the session manager, which signs nobody in.
package com.twitter.sdk.android.core;

public class TwitterCore {

    private static final TwitterCore instance = new TwitterCore();

    private final SessionManager<Object> sessionManager = new SessionManager<>();

    /**
     * Needs no Twitter.initialize call first, unlike Twitter Kit, which throws without it.
     */
    public static TwitterCore getInstance() {
        return instance;
    }

    public SessionManager<Object> getSessionManager() {
        return sessionManager;
    }
}
