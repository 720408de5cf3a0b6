/*
 * Hosts the rewards screen as a swipeable pager whose tabs are built by the inner
 * RewardsTabAdapter. Whether an awards tab appears comes from the layout attribute read in
 * onInflate or, when arguments are set, from the "show_awards" argument read in onAttach.
 * getPagerAdapter copies that flag into the adapter, which then fixes the page count at two or
 * three. Each tab's fragment comes from one of the create methods, so a subclass can swap any
 * tab's content by overriding them.
 */
package com.prinevel.rewards.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.prinevel.rewards.ui.awards.StellarAwardsListFragment;
import com.prinevel.rewards.ui.detail.RewardsListFragment;
import com.prinevel.rewards.ui.redemptions.RedemptionsListFragment;
import com.prinevel.uikit.widget.StellarPagerFragment;

import app.resources.R;
import stellar.sdk.analytics.AnalyticsManager;

public class StellarRewardsPageFragment
         extends StellarPagerFragment
         implements AnalyticsManager.ScreenNameProvider
{
    /**
     * Read only from the layout attribute; when true, getItem puts "filter_on" into the first
     * tab's arguments.
     */
    protected boolean showFilter;
    /**
     * Decides whether the awards tab exists; the adapter keeps its own copy, so a change made
     * after getPagerAdapter has run does not reach an adapter already built.
     */
    protected boolean showAwards;

    @Override
    protected PagerAdapter getPagerAdapter()
    {
        return new RewardsTabAdapter(getChildFragmentManager(), getContext(), showAwards);
    }

    /**
     * Called by getItem each time the adapter needs a page for its position, so an override
     * changes which fragment that tab shows.
     */
    protected StellarAwardsListFragment createAwardsFragment()
    {
        return new StellarAwardsListFragment();
    }

    protected RedemptionsListFragment createRedemptionsFragment()
    {
        return new RedemptionsListFragment();
    }

    protected RewardsListFragment createAvailableRewardsFragment()
    {
        return new RewardsListFragment();
    }

    @Override
    protected String getPageTitle(int position)
    {
        // Looks the title up by index in a string array resource; a position at or beyond the
        // array length throws ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(R.array.screen_rewards_fragment)[position];
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getBoolean returns false for a missing key, so an arguments bundle without
            // "show_awards" turns the awards tab off.
            showAwards = bundle.getBoolean("show_awards");
        }
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState)
    {
        super.onInflate(context, attrs, savedInstanceState);
        // Both flags default to false when the attribute is absent, and the TypedArray is recycled
        // once both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StellarRewardsPageFragment);
        showAwards = a.getBoolean(R.styleable.StellarRewardsPageFragment_show_awards, false);
        showFilter = a.getBoolean(R.styleable.StellarRewardsPageFragment_show_filter, false);
        a.recycle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // viewPager comes from the superclass; swiping between tabs is switched on once the view
        // exists.
        viewPager.setPagingEnabled(true);
    }

    @Override
    public int getScreenNameResId()
    {
        return R.string.screen_rewards_available_list;
    }

    // Tabs: available rewards, then awards (if shown), then redemptions.
    protected class RewardsTabAdapter extends FragmentPagerAdapter
    {
        private Context context;
        private boolean showAwards;
        private final int pageCount;

        public RewardsTabAdapter(FragmentManager fragmentManager, Context context, boolean showAwards)
        {
            super(fragmentManager);
            this.context = context;
            this.showAwards = showAwards;
            // With showAwards true the pages are 0 available, 1 awards, 2 redemptions; with false
            // they are 0 available, 1 redemptions, which is why getItem and getPageTitle move
            // redemptions to position 1.
            pageCount = showAwards ? 3 : 2;
        }

        @Override
        public int getCount()
        {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Positions outside 0 to pageCount-1 fall through to the default branch, which logs
            // and returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = createAvailableRewardsFragment();
                    // The first tab gets a fresh bundle holding only "filter_on" and
                    // "category_filter"; getArguments here is the outer page fragment's, since the
                    // adapter has none of its own.
                    Bundle bundle = new Bundle();
                    if (showFilter) {
                        bundle.putBoolean("filter_on", showFilter);
                    }
                    if (getArguments() != null) {
                        String filter = getArguments().getString("category_filter");
                        if (filter != null) {
                            bundle.putString("category_filter", filter);
                        }
                    }
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    if (showAwards) {
                        fragment = createAwardsFragment();
                    } else {
                        fragment = createRedemptionsFragment();
                    }
                    // The second and third tabs are handed the page fragment's own arguments
                    // bundle unchanged, which may be null.
                    fragment.setArguments(getArguments());
                    break;
                case 2:
                    fragment = createRedemptionsFragment();
                    fragment.setArguments(getArguments());
                    break;
                default:
                    Log.e("RewardsTabAdapter", "ERROR! Unknown page position!");
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            CharSequence title = null;
            switch (position) {
                case 0:
                    title = context.getString(R.string.rewards_tab_label);
                    break;
                case 1:
                    if (showAwards) {
                        title = context.getString(R.string.awarded_tab_label);
                    } else {
                        title = context.getString(R.string.redemptions_tab_label);
                    }
                    break;
                case 2:
                    title = context.getString(R.string.redemptions_tab_label);
                    break;
                default:
                    title = "Tab Title";
            }
            return title;
        }
    }
}
