/*
 * Callbacks that OffersPresenter drives: the full list, carousel pages, content pages and three
 * separate error paths.
 */
package com.evlaro.plummarket.home;

import com.prinevel.offers.core.StellarOffers.Model.Offers;
import com.prinevel.uikit.widget.animation.EndlessView;

public interface OffersView extends EndlessView {
    void showError(String error);
    void showOffers(Offers offers);
    void showCarouselOffers(Offers offers);
    void openContentPage(String title, String clickUrl);
    void showOffersError(String error);
    void showLoadError(String error);
}
