/*
 * Groups four Retrofit interfaces for the Instagram API. A Retrofit instance turns each one into a
 * client whose methods return a Call that runs the request described by the annotations.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds the Retrofit interfaces of the Instagram API.
 */
public class StellarInstagramApiClient {

    public interface AuthInterface {
        /**
         * Form-encoded POST that exchanges an authorization code, sent with the client id, secret,
         * grant type and redirect URI, for an access token.
         */
        @POST("oauth/access_token")
        @FormUrlEncoded
        Call<AccessTokenResponse> initialize(@Field("client_id") String clientId,
                                          @Field("client_secret") String secret,
                                          @Field("grant_type") String grantType,
                                          @Field("redirect_uri") String redirectUrl,
                                          @Field("code") String code);
    }

    public interface EmbedInterface {
        @GET("oembed")
        Call<EmbedResponse> getEmbedCode(@Query("url") String url);
    }

    public interface MediaInterface {
        /**
         * The id fills the media_id path segment and the token goes in the query string; the body
         * is left untyped as Object.
         */
        @GET("v1/media/{media_id}")
        Call<Object> getMediaDetails(@Path("media_id") String id, @Query("access_token") String accessToken);
    }

    public interface UserInterface {
        @GET("v1/users/search")
        Call<Object> searchUser(@Query("q") String query, @Query("access_token") String accessToken);


        @GET("v1/users/{user_id}/relationship")
        Call<Object> getRelationship(@Path("user_id") String profileId, @Query("access_token") String accessToken);
    }
}
