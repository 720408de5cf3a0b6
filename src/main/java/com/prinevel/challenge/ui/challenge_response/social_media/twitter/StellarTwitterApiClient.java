/*
 * Retrofit interface for two form-encoded Twitter POST calls, one that posts a status and one that
 * follows a user by screen name.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.twitter;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Holds the Retrofit interface of the Twitter API.
 */
public class StellarTwitterApiClient {

    public interface TwitterService {
        @FormUrlEncoded
        @POST("/1.1/statuses/update.json")
        Call<Tweet> post(@Field("status") String status, Callback<Tweet> callback);

        /**
         * The follow flag is sent as a form value alongside screen_name.
         */
        @FormUrlEncoded
        @POST("/1.1/friendships/create.json")
        Call<User> follow(@Field("screen_name") String screenName, @Field("follow") boolean follow);
    }
}
