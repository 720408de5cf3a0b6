/*
 * View contract for the receipt screen, adding profile success and failure callbacks to the order
 * view.
 */
package com.evlaro.plummarket.receipts;

import com.prinevel.profile.core.StellarNewProfile;

import app.orders.OrderDetailsView;

public interface ReceiptDetailsView extends OrderDetailsView {
    void showProfile(StellarNewProfile.Model.Profile profile);
    void showProfileError(String message);
}
