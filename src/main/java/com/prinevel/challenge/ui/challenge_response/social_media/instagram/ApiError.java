/*
 * Gson target for an API error body, holding its error_type and error_message strings as private
 * fields.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {
    @SerializedName("error_type")
    @Expose
    private String errorType;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;
}
