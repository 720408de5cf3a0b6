/*
 * Loads coupon offers with their responses from StellarOffers, using a fixed set of status,
 * category and sort filters plus the category the view picks, and reports results to a
 * CouponsView. loadData requests account info and page one; refreshOffers reloads from page one,
 * and loadOffers fetches a given page, both first turning an empty category into null. Each clip
 * or pending call wraps its id in a ClipListener, which reports success or failure back to the
 * view, while infoListener decides whether the view shows its category spinner.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;
import android.text.TextUtils;

import app.resources3.LayoutType;
import app.session.StellarSdk;
import app.sound.PrefsHelper;
import com.prinevel.corekit.models.StellarInfo;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarErrorResponse;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.ui.OffersPresenter;

import java.util.List;
import java.util.Map;

public class CouponsPresenter extends OffersPresenter<CouponsView> {

    /**
     * Used only to read the default store preference in infoListener.
     */
    Context context;
    protected boolean showPending, showClipped, showRedeemed;
    protected String statusFilter, categoryFilter, secondaryStatusFilter, excludedCategory, storeFilter;
    protected boolean excludeEmpty;

    public CouponsPresenter(Context context, boolean exactPlacement, boolean showPending, boolean redeemed, String sortField,
                            String sortDirection, boolean showClipped, boolean showRedeemed, String statusFilter, String categoryFilter,
                            String secondaryStatusFilter, boolean excludeEmpty, String excludedCategory, String storeFilter,
                            int maxResults) {
        // The parent gets null; exactPlacement, redeemed, sortField, sortDirection and maxResults
        // are inherited fields and are assigned here rather than passed to super.
        super(null);
        this.context = context;
        this.exactPlacement = exactPlacement;
        this.showPending = showPending;
        this.redeemed = redeemed;
        this.sortField = sortField;
        this.sortDirection = sortDirection;
        this.showClipped = showClipped;
        this.showRedeemed = showRedeemed;
        this.statusFilter = statusFilter;
        this.categoryFilter = categoryFilter;
        this.secondaryStatusFilter = secondaryStatusFilter;
        this.excludeEmpty = excludeEmpty;
        this.excludedCategory = excludedCategory;
        this.maxResults = maxResults;
        this.storeFilter = storeFilter;
    }

    @Override
    protected void refreshOffers() {
        refreshCategories();
        // The empty string from the spinner's All entry becomes null before it is passed as the
        // category argument.
        if (TextUtils.isEmpty(category)) category = null;
        // Always asks for page 1, unlike loadOffers.
        StellarOffers.refreshOffersWithResponses(exactPlacement, showPending, redeemed, sortField, sortDirection, showClipped,
                showRedeemed, statusFilter, categoryFilter, secondaryStatusFilter, excludeEmpty, excludedCategory, category,
                1, maxResults, LayoutType.List.toString(), storeFilter, offersListener);
    }

    public void refreshInfo() {
        StellarInfo.getInfo(StellarSdk.getAccessToken(), infoListener);
    }

    @Override
    public void loadData() {
        // The info request and the first page are both started here.
        refreshInfo();
        loadOffers(1);
    }

    @Override
    protected void loadOffers(int page) {
        // Calls fetchCategories, while refreshOffers calls refreshCategories.
        fetchCategories();
        if (TextUtils.isEmpty(category)) category = null;
        StellarOffers.getOffersWithResponses(exactPlacement, showPending, redeemed, sortField, sortDirection, showClipped,
                showRedeemed, statusFilter, categoryFilter, secondaryStatusFilter, excludeEmpty, excludedCategory, category,
                page, maxResults, LayoutType.List.toString(), storeFilter, offersListener);
    }

    public void setOfferClipped(int offerId) {
        StellarOffers.setOfferAsClipped(offerId, new ClipListener(offerId));
    }

    public void setOfferPending(int offerId) {
        StellarOffers.setOfferAsPending(offerId, new ClipListener(offerId));
    }

    public void setOfferResponseClipped(int offerResponseId) {
        StellarOffers.setOfferResponseAsClipped(offerResponseId, new ClipListener(offerResponseId));
    }

    public void setOfferResponsePending(int offerResponseId) {
        StellarOffers.setOfferResponseAsPending(offerResponseId, new ClipListener(offerResponseId));
    }

    private class ClipListener extends StellarModule.Listener<StellarSuccessResponse>{
        /**
         * The id that success passes to onOfferClipped; for response calls this is the response
         * id.
         */
        private int offerId;

        public ClipListener(int offerId) {
            this.offerId = offerId;
        }

        @Override
        public void failure(String errorMsg) {
            // -1 marks a failure that has no server error code.
            getView().onClipFailure(-1, errorMsg);
        }

        @Override
        protected boolean hasSpecialErrorHandling(StellarErrorResponse errorResponse) {
            // A non-null error is sent to the view with its code and message and counts as handled
            // by returning true; null returns false and leaves the error to the base Listener.
            if (errorResponse != null) {
                getView().onClipFailure(errorResponse.getCode(), errorResponse.getMessage());
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void success(StellarSuccessResponse result) {
            getView().onOfferClipped(offerId);
        }

    }

    // Hides the category spinner when the default store is listed as a store without filter
    private StellarInfo.InfoReceivedListener infoListener = new StellarInfo.InfoReceivedListener() {
        @Override
        public void success(Map<String, Object> result) {
            if (result.get("stores_without_filter") != null && result.get("stores_without_filter") instanceof List){
                // Unchecked cast: the elements are taken to be strings, and contains below
                // compares them with equals.
                List<String> storesWithoutFilter = (List<String>) result.get("stores_without_filter");
                String defaultStore = new PrefsHelper(context).getString("default_store", "");

                // The spinner is hidden only when this list is non-empty and contains the saved
                // default store; any other case shows it.
                if(storesWithoutFilter == null || storesWithoutFilter.isEmpty() || !storesWithoutFilter.contains(defaultStore)){
                    getView().setSpinnerVisible(true);
                } else {
                    getView().setSpinnerVisible(false);
                }
            } else {
                getView().setSpinnerVisible(true);
            }
        }

        @Override
        public void failure(String msg) {
            // When the info request fails, the spinner is shown, so filtering stays available.
            getView().setSpinnerVisible(true);
        }
    };
}
