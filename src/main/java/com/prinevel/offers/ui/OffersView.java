/*
 * Lists the callbacks OffersPresenter drives. The first page arrives through showFavorites and
 * later pages through showOffers, both with a total count, plus category results, errors, and
 * favorite-toggle outcomes.
 */
package com.prinevel.offers.ui;

import com.prinevel.offers.core.StellarOffers;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface OffersView extends EndlessView {
    void showCategories(List<StellarOffers.Model.OfferCategory> data);
    void showFavorites(List<StellarOffers.Model.Offer> data, int totalEntries);
    void showOffers(List<StellarOffers.Model.Offer> data, int totalEntries);
    void showCategoriesError(String error);
    void showError(String error);
    /**
     * removeFavorite is true only after an unfavorite request fails and false after a favorite
     * request fails.
     */
    void showActionError(String error, boolean removeFavorite);
    void onFavoriteSuccess();
    void onUnfavoriteSuccess();
}
