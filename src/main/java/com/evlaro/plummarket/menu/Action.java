package com.evlaro.plummarket.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a drawer entry of the menu configuration opens: a URL, in the browser or in the web view.
 */
public class Action {
    @Expose
    private String url;
    /**
     * JSON key open_externally. When it is missing, Gson leaves false, so the URL opens inside the
     * app.
     */
    @SerializedName("open_externally")
    @Expose
    private boolean openExternally;
    @Expose
    private boolean zuppler;

    public String getUrl() {
        return url;
    }

    public boolean isOpenExternally() {
        return openExternally;
    }

    public boolean isZuppler() {
        return zuppler;
    }
}
