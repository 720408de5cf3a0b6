package com.prinevel.corekit.models.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page of a list: the subclass holds the items, this the count of all of them.
 */
public class StellarPaginatedListData extends StellarData {

    /**
     * Count across all pages, not the size of this page; 0 when absent.
     */
    @Expose
    @SerializedName("total_entries")
    private int totalEntries;

    public int getTotalEntries() {
        return totalEntries;
    }
}
