/*
 * Loads one offer and runs its favorite and respond requests, reporting the results to an
 * OfferDetailsView. The constructor used decides the lookup in loadData. After a successful
 * response it passes the server message to the view. After delay milliseconds it calls loadData
 * again if a view is still attached, so the screen shows the updated offer.
 */
package com.prinevel.offers.ui;

import android.content.Context;
import android.os.Handler;

import app.resources3.LayoutType;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.offers.core.StellarOffers;

import ui.state.StatefulPresenter;

/**
 * Loads one offer by id or internal name and sends its favorite and respond actions.
 */
public class OfferDetailsPresenter<V extends OfferDetailsView> extends StatefulPresenter<V> {

    /**
     * -1 until the id constructor sets it; it is read only when offerName is null.
     */
    protected int offerId = -1;
    protected String offerName;
    /**
     * Milliseconds to wait after a response to the offer before the offer is loaded again.
     */
    protected int delay;

    public OfferDetailsPresenter(Context context, int offerId, int delay) {
        this.offerId = offerId;
        this.delay = delay;
    }

    public OfferDetailsPresenter(Context context, String offerName, int delay) {
        this.offerName = offerName;
        this.delay = delay;
    }

    @Override
    public void loadData() {
        // The name wins over the id; both take the same path slot.
        if (offerName != null) {
            StellarOffers.refreshOffer(offerName, LayoutType.Detail, true, offerListener);
        } else {
            StellarOffers.refreshOffer(offerId, true, offerListener);
        }
    }

    public void favoriteOffer(StellarOffers.Model.Offer offer) {
        // Each request gets its own FavoriteListener carrying the state it sets, so the view
        // learns the new state without a reload.
        StellarOffers.setOfferAsFavorited(offer.getId(), new FavoriteListener(true));
    }

    public void unfavoriteOffer(StellarOffers.Model.Offer offer) {
        StellarOffers.setOfferAsUnfavorited(offer.getId(), new FavoriteListener(false));
    }

    public void respondToOffer(StellarOffers.Model.Offer offer) {
        StellarOffers.respondToOffer(offer.getId(), respondListener);
    }

    protected StellarOffers.OfferReceivedListener offerListener = new StellarOffers.OfferReceivedListener() {
        @Override
        public void success(StellarOffers.Model.Offer offer) {
            // The content state is switched on before the offer is filled in.
            getView().showContent();
            getView().showOffer(offer);
        }

        @Override
        public void failure(String error) {
            // The view first goes to its error state, then receives the message.
            getView().showError();
            getView().showOfferUnavailable(error);
        }
    };

    protected StellarOffers.OfferResponseSuccessListener respondListener = new StellarOffers.OfferResponseSuccessListener() {
        @Override
        public void success(StellarSuccessResponse data) {
            // BaseOfferDetailsActivity hides its progress when it gets this message.
            getView().onRedeemMessage(data.getMessage());
            // The offer's respondable state changes with the response, so it is read again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may have detached during the delay, so the reload runs only while
                    // one is still attached.
                    if (getView() != null) {
                        loadData();
                    }
                }
            }, delay);
        }

        @Override
        public void failure(String error) {
            getView().showActionError(error);
        }
    };

    /**
     * Carries the favorite state a request sets and reports it on success; a failure reports the
     * error instead.
     */
    private class FavoriteListener extends StellarModule.Listener<StellarSuccessResponse> {
        private boolean favorite;

        FavoriteListener(boolean favorite) {
            this.favorite = favorite;
        }

        @Override
        public void success(StellarSuccessResponse data) {
            getView().onFavoriteChanged(favorite);
        }

        @Override
        public void failure(String error) {
            getView().showActionError(error);
        }
    }
}
