/*
 * Holds one store's name, an options list and two integer lists, all filled by Gson from the JSON
 * keys option_home, option_tab, options and store_name. Every field carries Expose, so a Gson
 * built to skip fields without that annotation still reads and writes all four.
 */
package com.evlaro.plummarket.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Store {
    @SerializedName("option_home")
    @Expose
    private List<Integer> optionHome;
    @SerializedName("option_tab")
    @Expose
    private List<Integer> optionTab;
    /**
     * With no SerializedName, Gson matches this field to the JSON key "options" by the field name
     * itself.
     */
    @Expose
    private List<Option> options;
    @SerializedName("store_name")
    @Expose
    private String storeName;

    /**
     * Returns the list held by the field, so changes made by the caller show up in this object.
     */
    public List<Integer> getOptionHome() {
        return optionHome;
    }

    public void setOptionHome(List<Integer> optionHome) {
        this.optionHome = optionHome;
    }

    public List<Integer> getOptionTab() {
        return optionTab;
    }

    public void setOptionTab(List<Integer> optionTab) {
        this.optionTab = optionTab;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
