package com.prinevel.offers.ui;

import com.prinevel.offers.core.StellarOffers;

import ui.state.StatefulMvpView;

/**
 * Callbacks the offer details presenter uses to show an offer, an offer response and the outcome
 * of the favorite and respond actions.
 */
public interface OfferDetailsView extends StatefulMvpView {
    /**
     * Called with each loaded offer and replaces the one shown.
     */
    void showOffer(StellarOffers.Model.Offer offer);

    void onOfferResponse(StellarOffers.Model.OfferResponse response);

    /**
     * The offer could not be loaded; called after showError.
     */
    void showOfferUnavailable(String message);

    /**
     * The message of a response to the offer, or of a failed response load.
     */
    void onRedeemMessage(String message);

    /**
     * The state the server accepted; the button takes this state.
     */
    void onFavoriteChanged(boolean favorited);

    /**
     * Ends a favorite or respond action that failed, and hides its progress.
     */
    void showActionError(String message);
}
