package com.evlaro.plummarket.order.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The value of api/info's store_order_options: the ordering options of each store.
 */
public class Stores {
    @Expose
    private List<Store> stores;

    /**
     * Null when the JSON has no stores key; Gson does not fill in an empty list.
     */
    public List<Store> getStores() {
        return stores;
    }
}
