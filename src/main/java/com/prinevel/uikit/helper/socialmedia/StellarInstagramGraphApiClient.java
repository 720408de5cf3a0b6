/*
 * Declares the Retrofit form POST that trades an authorization code for an access token; the outer
 * class only holds this interface. Retrofit.create turns AuthInterface into an implementation
 * whose Call posts the five fields to oauth/access_token, relative to the base url Retrofit was
 * given, and parses an AccessTokenResponse.
 */
package com.prinevel.uikit.helper.socialmedia;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class StellarInstagramGraphApiClient {

    /**
     * Retrofit form POST that exchanges an authorization code for an access token. All fields are
     * sent url-encoded in the request body.
     */
    public interface AuthInterface {
        @FormUrlEncoded
        @POST("oauth/access_token")
        Call<AccessTokenResponse> getAccessToken(
                @Field("app_id") String appId,
                @Field("app_secret") String appSecret,
                @Field("code") String code,
                @Field("grant_type") String grantType,
                @Field("redirect_uri") String callbackUrl);
    }
}
