package com.evlaro.plummarket.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.data.StellarData;

/**
 * One ordering option of a store: a banner that opens its URL in the browser or the web view.
 */
public class Option extends StellarData {
    @Expose
    private String title;
    @Expose
    private String url;
    @SerializedName("banner_image_url")
    @Expose
    private String bannerImageUrl;
    /**
     * Key external_browser, while Action uses open_externally for the same choice. Absent means
     * false.
     */
    @SerializedName("external_browser")
    @Expose
    private boolean externalBrowser;
    @Expose
    private boolean zuppler;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public boolean isExternalBrowser() {
        return externalBrowser;
    }

    public boolean isZuppler() {
        return zuppler;
    }
}
