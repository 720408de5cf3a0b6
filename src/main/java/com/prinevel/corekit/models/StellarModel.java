/*
 * Generic Gson model of the Stellar API's wrapped payload, where the type parameter D sets what
 * the data field parses into, so one class serves the payload type of every endpoint.
 */
package com.prinevel.corekit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payload wrapper of the Stellar API: {"success": ..., "message": ..., "data": ...}.
 */
public class StellarModel<D> {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private D data;

    public D getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
