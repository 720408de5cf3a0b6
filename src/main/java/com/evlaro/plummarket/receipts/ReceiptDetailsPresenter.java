/*
 * Adds a profile request to the order-details presenter, so a receipt screen gets the order and
 * the user's card data in one loadData call.
 */
package com.evlaro.plummarket.receipts;

import com.prinevel.profile.core.StellarNewProfile;

import app.orders.OrderDetailsPresenter;

public class ReceiptDetailsPresenter extends OrderDetailsPresenter<ReceiptDetailsView> {

    /**
     * Shared callback for profile results, which it routes to the attached view.
     */
    private StellarNewProfile.ProfileReceivedListener profileListener = new StellarNewProfile.ProfileReceivedListener() {
        @Override
        public void success(StellarNewProfile.Model.Profile profile) {
            getView().showProfile(profile);
        }

        @Override
        public void failure(String message) {
            // A failure first raises the base error state, then shows the message in a snackbar.
            getView().showError();
            getView().showProfileError(message);
        }
    };

    public ReceiptDetailsPresenter(int orderId) {
        super(orderId);
    }

    @Override
    public void loadData() {
        super.loadData();

        // Runs after the base order load has been started.
        StellarNewProfile.getProfile(profileListener);
    }
}
