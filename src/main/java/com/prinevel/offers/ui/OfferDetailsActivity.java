package com.prinevel.offers.ui;

import app.R;

/**
 * The screen of the offer details actions, tracked under its screen name.
 */
public class OfferDetailsActivity extends BaseOfferDetailsActivity {

    /**
     * Returns a string resource id; getScreenNameResId returns the same value.
     */
    public int getScreenName() {
        return R.string.screen_offer_details;
    }

    @Override
    public int getScreenNameResId() {
        return getScreenName();
    }
}
