/*
 * Detail presenter that loads a single offer response when built with a response id, and otherwise
 * defers to OfferDetailsPresenter to load by offer id or internal name. The response listener
 * either shows the content and hands the response to the view, or shows the error state and passes
 * the message to onRedeemMessage.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;

import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.ui.OfferDetailsPresenter;
import com.prinevel.offers.ui.OfferDetailsView;

public class CouponDetailsLoader extends OfferDetailsPresenter<OfferDetailsView> {

    /**
     * -1 means no response id, so loadData takes the offer path.
     */
    private int offerResponseId = -1;

    public CouponDetailsLoader(Context context, int offerId, int delay) {
        super(context, offerId, delay);
    }

    public CouponDetailsLoader(Context context, int offerId, int offerResponseId, int delay) {
        super(context, offerId, delay);
        this.offerResponseId = offerResponseId;
    }

    public CouponDetailsLoader(Context context, String offerName, int delay) {
        super(context, offerName, delay);
    }

    @Override
    public void loadData() {
        if (-1 != offerResponseId) {
            StellarOffers.refreshOfferResponseById(offerResponseId, true, true, offerResponseListener);
        } else {
            super.loadData();
        }
    }

    private StellarOffers.OfferResponseReceivedListener offerResponseListener = new StellarOffers.OfferResponseReceivedListener() {

        @Override
        public void success(StellarOffers.Model.OfferResponse response) {
            getView().showContent();
            getView().onOfferResponse(response);
        }

        @Override
        public void failure(final String message) {
            getView().showError();
            getView().onRedeemMessage(message);
        }
    };
}
