package com.prinevel.corekit.models.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of every object the Stellar API returns: each has an id.
 */
public class StellarData implements Serializable {

    /**
     * An id missing from the JSON stays 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
