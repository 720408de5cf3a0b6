/*
 * Gson-mapped holder for the access_token and user_id fields of a JSON response; it declares no
 * accessors.
 */
package com.prinevel.uikit.helper.socialmedia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("user_id")
    private String userId;
}
