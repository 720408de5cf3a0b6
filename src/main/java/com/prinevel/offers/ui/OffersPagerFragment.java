/*
 * Shows a two-page offers screen with swiping turned off. The fragment supplies the pager adapter,
 * page titles read from a string array, and the layout. Its inner adapter builds an OffersFragment
 * for page 0 from this fragment's arguments and an OffersListFragment for page 1. Each built page
 * that provides a screen name is recorded by position, so the analytics screen names can be looked
 * up per page.
 */
package com.prinevel.offers.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import stellar.sdk.analytics.AnalyticsManager;
import app.R;
import app.ids.ArrayResIds;
import app.shared.ids.ResIds;
import com.prinevel.uikit.widget.StellarPagerFragment;

public class OffersPagerFragment extends StellarPagerFragment implements AnalyticsManager.ScreenNameProvider {

    private static final String TAG = OffersPagerFragment.class.getSimpleName();

    /**
     * Uses the child fragment manager, so the pages are nested fragments owned by this fragment
     * rather than by the activity.
     */
    @Override
    protected PagerAdapter getPagerAdapter() {
        return new OffersPagerAdapter(this.getChildFragmentManager(), this.getContext());
    }

    /**
     * The title comes from the string array by index, so every position the pager asks for must be
     * within that array's length.
     */
    @Override
    protected String getPageTitle(int position) {
        return getResources().getStringArray(ArrayResIds.screen_offers_fragment)[position];
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewPager is inherited from the base pager fragment; with paging disabled, the user
        // cannot swipe between the two pages.
        viewPager.setPagingEnabled(false);
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_offers;
    }

    @Override
    public int getLayoutResId() {
        return ResIds.screen_offers_pager;
    }

    /**
     * A non-static inner class, so getItem can read the enclosing fragment's getArguments() for
     * the first page's filters.
     */
    public class OffersPagerAdapter extends FragmentPagerAdapter {

        public Context context;
        /**
         * Filled only by getItem, and only for pages that implement ScreenNameProvider, keyed by
         * page position.
         */
        public SparseArray<AnalyticsManager.ScreenNameProvider> fragments = new SparseArray<>();

        public OffersPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 falls through to an empty title.
            switch (position) {
                case 0:
                    return context.getString(ResIds.active);
                case 1:
                    return context.getString(ResIds.saved);
            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            OffersFragment fragment = null;

            switch (position) {
                case 0:
                    String category = null;
                    String offerSet = null;
                    int type = 0;
                    // Arguments are optional; without them the first page gets a null category, a
                    // null offer set and view type 0.
                    if (getArguments() != null) {
                        category = getArguments().getString("category", null);
                        offerSet = getArguments().getString("offer_set", null);
                        type = getArguments().getInt("offer_view_type", 0);
                    }
                    fragment = OffersFragment.newInstance(category, offerSet, type);
                    break;
                case 1:
                    fragment = new OffersListFragment();
                    break;
                // An unknown position leaves fragment null, so null is returned and nothing is
                // recorded.
                default:
                    Log.e(TAG, "ERROR! Unknown page position!");
            }

            // The instanceof test alone already rejects null, so the null check adds no extra
            // case.
            if (fragment != null && fragment instanceof AnalyticsManager.ScreenNameProvider) {
                fragments.put(position, (AnalyticsManager.ScreenNameProvider) fragment);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay in step with the two cases handled in getItem and getPageTitle.
            return 2;
        }
    }

}
