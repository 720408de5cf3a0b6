/*
 * Adds spinner visibility and clip-result callbacks that CouponsPresenter calls on its view.
 */
package com.evlaro.plummarket.coupons;

import com.prinevel.offers.ui.OffersView;

public interface CouponsView extends OffersView {
    void setSpinnerVisible(boolean visible);
    void onClipFailure(int errorCode, String message);
    void onOfferClipped(int offerId);
}
