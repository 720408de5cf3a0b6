/*
 * Gson model of the Stellar API's error body. Its setters let code build an error of the same
 * shape locally; name can be set but has no getter, so only code and message can be read back.
 */
package com.prinevel.corekit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error body of the Stellar API: {"code": ..., "name": ..., "message": ...}.
 */
public class StellarErrorResponse {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
