/*
 * Gson target for a JSON reply whose access_token key is read into one private field.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {
    @SerializedName("access_token")
    @Expose
    private String accessToken;
}
