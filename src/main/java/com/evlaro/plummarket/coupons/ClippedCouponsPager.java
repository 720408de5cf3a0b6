/*
 * Loads clipped coupons like its parent presenter, but first asks the server info service for the
 * page size and stores it in maxResults before requesting page 1.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;

import com.prinevel.corekit.models.StellarInfo;

import app.session.StellarSdk;

import java.util.Map;

public class ClippedCouponsPager extends CouponsPresenter {
    /**
     * Passes every setting unchanged to CouponsPresenter.
     */
    public ClippedCouponsPager(Context context, boolean offerResponseApiEnabled, boolean showPending, boolean enableFiltering, String sortBy, String sortDirection, boolean addRedeemUrl, boolean categoryFiltering, String filterCategory, String requestedCategory, String alternateCategory, boolean statusFiltering, String filterStatus, String requestedStatus, int maxResults) {
        super(context, offerResponseApiEnabled, showPending, enableFiltering, sortBy, sortDirection, addRedeemUrl, categoryFiltering, filterCategory, requestedCategory, alternateCategory, statusFiltering, filterStatus, requestedStatus, maxResults);
    }

    @Override
    public void loadData() {
        // The page size is read from the server info first; offers are loaded either way.
        StellarInfo.getInfo(StellarSdk.getAccessToken(),
                new StellarInfo.InfoReceivedListener() {
                    @Override
                    public void success(Map<String, Object> info) {
                        // The value is read as a Double, and a positive one is truncated, so 20.0
                        // gives 20. A missing, zero or negative value, like a failed request,
                        // leaves maxResults at -1.
                        if (null != info.get("clipped_coupons_max_per_page") && (Double) info.get("clipped_coupons_max_per_page") > 0)
                            ClippedCouponsPager.this.maxResults = ((Double) info.get("clipped_coupons_max_per_page")).intValue();
                        else
                            ClippedCouponsPager.this.maxResults = -1;
                        loadOffers(1);
                    }

                    @Override
                    public void failure(String errorMessage) {
                        ClippedCouponsPager.this.maxResults = -1;
                        loadOffers(1);
                    }
                });
    }
}
