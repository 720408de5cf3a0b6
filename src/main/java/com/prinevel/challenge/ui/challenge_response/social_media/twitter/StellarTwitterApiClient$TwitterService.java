package com.prinevel.challenge.ui.challenge_response.social_media.twitter;

/**
 * Form-encoded Retrofit endpoints. Each call returns an unstarted call object that the caller must
 * enqueue or execute.
 */
public interface StellarTwitterApiClient$TwitterService {
    @l.w.e_2
    @l.w.n("/1.1/statuses/update.json")
    l.b<f.h.e.a.a.g0.v> post(@l.w.c_2("status") java.lang.String status, f.h.e.a.a.d_2<f.h.e.a.a.g0.v> callback);

    @l.w.e_2
    @l.w.n("/1.1/friendships/create.json")
    l.b<f.h.e.a.a.g0.a0> follow(@l.w.c_2("screen_name") java.lang.String screenName, @l.w.c_2("follow") boolean follow);
}
