/*
 * Gson target for a single user_has_liked flag, which stays false when the key is absent.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeStatus {
    @SerializedName("user_has_liked")
    @Expose
    private boolean userHasLiked;
}
