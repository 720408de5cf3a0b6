/*
 * Hosts a two-page coupon pager: page 0 is the full coupon list and page 1 the clipped coupons,
 * selected through two custom tab buttons. Tab clicks move the pager, and the page-change listener
 * keeps the buttons in sync and records an analytics screen per page. Two static pending flags,
 * set from anywhere through the setters, mark a tab for refresh; the next click on that tab
 * refreshes its fragment and clears the flag. The adapter keeps the fragments it creates, so
 * refreshPages and setUserVisibleHint can reach them. A static field exposes the first instance
 * whose view was created.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlaro.plummarket.R;
import com.prinevel.offers.ui.BuildVersion;
import com.prinevel.offers.ui.OffersFragment;
import com.prinevel.offers.ui.OffersPagerFragment;
import com.prinevel.uikit.widget.StellarViewPager;

import stellar.sdk.analytics.AnalyticsManager;
import app.media.ViewUtils;

/**
 * This pager fragment will hold a list of all coupons (every existing offer) and another fragment with every clipped offer.
 */
public class CouponsPagerFragment extends OffersPagerFragment
{
    private static final String TAG = CouponsPagerFragment.class.getSimpleName();

    // First created instance, returned by getInstance().
    private static CouponsPagerFragment instance;

    /**
     * Static, so a flag set on one instance is seen and cleared by every instance.
     */
    private static boolean firstTabPending = false;
    private static boolean secondTabPending = false;

    /**
     * Set only by getPagerAdapter; every use checks for null first.
     */
    private CouponsPagerAdapter pagerAdapter;

    /**
     * When set, fewer pages are kept offscreen.
     */
    private boolean compactLayout;

    private View tabLinearLayout;

    private View firstTabButton;
    private View secondTabButton;

    /**
     * The flag is cleared even when the list fragment does not exist yet, so that pending refresh
     * is not retried later.
     */
    private View.OnClickListener firstTabClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if ( !firstTabButton.isSelected() )
            {
                firstTabButton.setSelected(true);
                secondTabButton.setSelected(false);
                // Jumps without animation; the page-change listener then re-asserts the tab
                // selection and tracks the screen.
                viewPager.setCurrentItem(0, false);
            }

            if ( firstTabPending && pagerAdapter != null && pagerAdapter.getCouponsFragment() != null )
            {
                pagerAdapter.getCouponsFragment().refresh(true, false);
            }
            firstTabPending = false;
        }
    };

    private View.OnClickListener secondTabClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if ( !secondTabButton.isSelected() )
            {
                firstTabButton.setSelected(false);
                secondTabButton.setSelected(true);
                viewPager.setCurrentItem(1, false);
            }

            // The clipped page reloads only if idle, whereas the first tab forces a list refresh.
            if ( secondTabPending && pagerAdapter != null && pagerAdapter.getClippedFragment() != null )
            {
                pagerAdapter.getClippedFragment().reloadIfIdle(true);
            }
            secondTabPending = false;

        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            // The buttons are null until onCreateView finds them, or when the layout lacks them.
            if ( firstTabButton != null && secondTabButton != null )
            {
                firstTabButton.setSelected(position == 0);
                secondTabButton.setSelected(position == 1);
            }

            switch ( position )
            {
                case 0:
                    trackPage(R.string.screen_rewards_coupon_list);
                    break;
                case 1:
                    trackPage(R.string.screen_rewards_clipped_list);
                    break;
                default:
                    Log.e("CouponsTabPager", "ERROR! Unknown page position.");
                    break;
            }
        }

        // Both pages share this one tracking call; only the string resource differs.
        private void trackPage(int screenNameRes)
        {
            AnalyticsManager.trackScreen(getActivity(), screenNameRes);
        }
    };

    /**
     * Returns the first instance whose view was created, or null before any onCreateView. Later
     * instances replace it only after it has been destroyed.
     */
    public static CouponsPagerFragment getInstance()
    {
        return instance;
    }

    @Override
    protected PagerAdapter getPagerAdapter()
    {
        // Each call builds a new adapter and replaces the stored one, so only the latest adapter's
        // fragments are reachable.
        pagerAdapter = new CouponsPagerAdapter(getChildFragmentManager(), getContext());

        return pagerAdapter;
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.stellar_fragment_offers_page;
    }

    // BEGIN VIRTUAL OVERRIDES

    @Override
    public int getScreenNameResId()
    {
        return 0;
    }

    // END VIRTUAL OVERRIDES



    public void refreshPages(boolean fullRefresh)
    {
        // Nothing to refresh until getPagerAdapter has been called.
        if (pagerAdapter == null)
        {
            return;
        }

        if (pagerAdapter.getClippedFragment() != null)
        {
            pagerAdapter.getClippedFragment().reloadIfIdle(true);
        }

        if (pagerAdapter.getCouponsFragment() != null)
        {
            pagerAdapter.getCouponsFragment().refresh(true, fullRefresh);
        }
    }

    /**
     * Writes the shared static flag, not per-instance state.
     */
    public void setFirstTabPending(boolean firstTabPending)
    {
        CouponsPagerFragment.firstTabPending = firstTabPending;
    }

    public void setSecondTabPending(boolean secondTabPending)
    {
        CouponsPagerFragment.secondTabPending = secondTabPending;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only the registered instance clears the slot, so destroying a later one leaves the first
        // registration in place.
        if (instance == this)
        {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Coupons stuff
        compactLayout = (BuildVersion.getVersion() == 1);
        if (instance == null)
        {
            instance = this;
        }
        viewPager = (StellarViewPager) ViewUtils.findViewOrRoot(rootView, R.id.view_pager);
        viewPager.setOffscreenPageLimit(compactLayout ? 1 : 2);
        viewPager.addOnPageChangeListener(pageChangeListener);

        tabLinearLayout = rootView.findViewById(R.id.tab_linear_layout);
        tabLinearLayout.setVisibility(View.VISIBLE);

        firstTabButton = rootView.findViewById(R.id.first_tab_button);
        secondTabButton = rootView.findViewById(R.id.second_tab_button);

        if (firstTabButton != null && secondTabButton != null)
        {
            firstTabButton.setSelected(true);
            firstTabButton.setOnClickListener(firstTabClickListener);
            secondTabButton.setSelected(false);
            secondTabButton.setOnClickListener(secondTabClickListener);

            // Starts on the list page, matching the tab buttons' initial selection.
            viewPager.setCurrentItem(0, false);
        }

        return rootView;
    }

    private class CouponsPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Records, by position, the created fragments that provide a screen name.
         */
        private SparseArray<AnalyticsManager.ScreenNameProvider> fragments = new SparseArray<AnalyticsManager.ScreenNameProvider>();

        private CouponsListFragment couponsFragment;
        private ClippedCouponsFragment clippedFragment;

        public CouponsPagerAdapter(FragmentManager fm, Context context)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            OffersFragment offersFragment = null;
            switch ( position )
            {
                case 0:
                    offersFragment = new CouponsListFragment();
                    couponsFragment = (CouponsListFragment) offersFragment;
                    break;
                case 1:
                    offersFragment = new ClippedCouponsFragment();
                    clippedFragment = (ClippedCouponsFragment) offersFragment;
                    break;
                default:
                    Log.e(TAG, "ERROR! Unknown page position!");
                    break;
            }

            if ( offersFragment != null && offersFragment instanceof AnalyticsManager.ScreenNameProvider )
            {
                fragments.put(position, (AnalyticsManager.ScreenNameProvider) offersFragment);
            }
            return offersFragment;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Any position other than 0 or 1 gets an empty title.
            String result = "";

            switch ( position )
            {
                case 0:
                    result = CouponsPagerFragment.this.getString(R.string.coupons_all);
                    break;
                case 1:
                    result = CouponsPagerFragment.this.getString(R.string.coupons_clipped);
                    break;
            }

            return result;
        }

        @Override
        public int getCount()
        {
            // Must match the cases handled in getItem and getPageTitle.
            return 2;
        }

        public CouponsListFragment getCouponsFragment()
        {
            return couponsFragment;
        }

        public ClippedCouponsFragment getClippedFragment()
        {
            return clippedFragment;
        }
    }

    /**
     * Updates the coupons list refresh state, refreshes the pages when shown and tracks the visible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (pagerAdapter != null && pagerAdapter.getCouponsFragment() != null)
        {
            pagerAdapter.getCouponsFragment().setRefreshPending(isVisibleToUser);
        }

        if (isVisibleToUser)
        {
            refreshPages(true);
        }
        else
        {
            if (pagerAdapter != null && pagerAdapter.getCouponsFragment() != null)
            {
                pagerAdapter.getCouponsFragment().reloadOffers();
            }
        }

        // Track the page that is currently shown.
        if (isVisibleToUser && getActivity() != null && viewPager != null)
        {
            if (viewPager.getCurrentItem() == 0)
            {
                AnalyticsManager.trackScreen(getActivity(), R.string.screen_rewards_coupon_list);
            }
            else if (viewPager.getCurrentItem() == 1)
            {
                AnalyticsManager.trackScreen(getActivity(), R.string.screen_rewards_clipped_list);
            }
        }
    }
}
