/*
 * Offers view contract plus a toggle for the in-store container.
 */
package com.evlaro.plummarket.salesflyers;

import com.prinevel.offers.ui.OffersView;

public interface SalesFlyersView extends OffersView {
    void showInStoreBanner(boolean showInStoreBanner);
}
