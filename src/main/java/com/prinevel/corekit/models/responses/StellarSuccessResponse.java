/*
 * Read-only Gson model for replies that carry no data: isSuccess gives the outcome and getMessage
 * gives the server's text.
 */
package com.prinevel.corekit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A response that carries only its outcome: {"success": ..., "message": ...}.
 */
public class StellarSuccessResponse {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
