/*
 * Extends the offers presenter with a store-filter lookup. It fetches the remote info config,
 * reads the "stores_without_filter" list and compares it with the default_store id saved in
 * preferences. It then tells the view whether to show the in-store container. The lookup runs at
 * the start of each loadData and whenever the fragment calls loadStoreFilter directly.
 */
package com.evlaro.plummarket.salesflyers;

import android.content.Context;

import com.prinevel.corekit.models.StellarInfo;
import com.prinevel.offers.ui.OffersPresenter;

import app.session.StellarSdk;
import app.sound.PrefsHelper;

import java.util.List;
import java.util.Map;

public class SalesFlyersPresenter extends OffersPresenter<SalesFlyersView> {

    /**
     * Kept for the PrefsHelper lookup in the store-filter callback.
     */
    private Context context;

    public SalesFlyersPresenter(Context context, String placement, boolean exactPlacement, String sortType, String sortDirection, boolean showOnlyFavorites, boolean showExpired, boolean showRedeemed, int expirationDays) {
        super(context, placement, exactPlacement, sortType, sortDirection, showOnlyFavorites, showExpired, showRedeemed, expirationDays);
        this.context = context;
    }

    public void loadStoreFilter() {
        // Results arrive asynchronously through storeFilterListener.
        StellarInfo.getInfo(StellarSdk.getAccessToken(), storeFilterListener);
    }

    @Override
    public void loadData() {
        // Requested before the base offer load, so each data load also refreshes the container's
        // visibility.
        loadStoreFilter();
        super.loadData();
    }

    private StellarInfo.InfoReceivedListener storeFilterListener = new StellarInfo.InfoReceivedListener() {
        @Override
        public void success(Map<String, Object> config) {
            // The container is hidden only when the config holds a non-empty list that contains
            // the saved default store id. For example, a list of "12" and "40" with default store
            // "40" hides it, while default store "7" shows it. Any other config shape also shows
            // it.
            if (config.get("stores_without_filter") != null && config.get("stores_without_filter") instanceof List) {
                List storeIds = (List) config.get("stores_without_filter");
                PrefsHelper prefsHelper = new PrefsHelper(context);
                String defaultStoreId = prefsHelper.getString("default_store", "");
                if (storeIds != null && !storeIds.isEmpty() && storeIds.contains(defaultStoreId)) {
                    getView().showInStoreBanner(false);
                } else {
                    getView().showInStoreBanner(true);
                }
            } else {
                getView().showInStoreBanner(true);
            }
        }

        @Override
        public void failure(String error) {
            // A failed lookup falls back to showing the container.
            getView().showInStoreBanner(true);
        }
    };
}
