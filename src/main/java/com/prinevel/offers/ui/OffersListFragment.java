package com.prinevel.offers.ui;

import android.content.Context;

import app.R;

/**
 * The member's saved (favorite) offers.
 */
public class OffersListFragment extends OffersFragment {

    @Override
    protected OffersPresenter createPresenter() {
        return new FavoritesPresenter(getContext(), getString(R.string.offers_sort_type), getString(R.string.offers_sort_dir));
    }

    /**
     * Favorites change on the details screens, so they are read again on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only once dataLoaded is set. A resume that comes before the first load
        // finishes leaves the loading to the normal path.
        if (dataLoaded) {
            refresh();
        }
    }

    /**
     * Requests the favorites path instead of the plain offers.
     */
    static class FavoritesPresenter extends OffersPresenter<OffersView> {
        FavoritesPresenter(Context context, String sortField, String sortDirection) {
            super(context, null, null, sortField, sortDirection, false, false, false, -1);
            // Set after the super call, so it overrides whatever value the constructor left in
            // favorites.
            favorites = true;
        }
    }
}
