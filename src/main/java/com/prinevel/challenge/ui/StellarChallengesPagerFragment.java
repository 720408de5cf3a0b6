/*
 * Two-tab pager fragment in which tab 0 shows a ChallengeListFragment and tab 1 a
 * ResponsesFragment, each built through an overridable factory method. When this fragment has
 * arguments, each tab gets its own Bundle carrying the category_filter value. The first tab stores
 * it under category_filter and the second under category_name. Swipe paging is turned on once the
 * view is created, and the fragment reports screen_challenges_list as its analytics screen name.
 */
package com.prinevel.challenge.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.res2.ArrayRes;
import app.sdk.challenge.StringRes;
import stellar.sdk.analytics.AnalyticsManager.ScreenNameProvider;
import com.prinevel.challenge.ui.challenges.ChallengeListFragment;
import com.prinevel.challenge.ui.responses.ResponsesFragment;
import com.prinevel.uikit.widget.StellarPagerFragment;

public class StellarChallengesPagerFragment extends StellarPagerFragment implements ScreenNameProvider {

    /**
     * An inner, non-static class, so getItem can read the outer fragment's getArguments.
     */
    protected class TabsAdapter extends FragmentPagerAdapter {

        /**
         * Used only to resolve the tab title strings.
         */
        Context appContext;

        public TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            appContext = context;
        }

        // Page title.
        @Override
        public CharSequence getPageTitle(int index) {
            // Indexes other than 0 and 1 fall back to the literal text Tab Title, and getCount
            // keeps the pager from asking for them.
            switch (index) {
                case 0:
                    return appContext.getString(StringRes.challenges_activity_first_tab_title);
                case 1:
                    return appContext.getString(StringRes.challenges_activity_second_tab_title);
                default:
                    return "Tab Title";
            }
        }

        // Page fragment for the given position.
        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = createChallengesFragment();
                    // When arguments exist but the filter is empty, an empty Bundle is still set,
                    // so the child gets arguments either way.
                    if (getArguments() != null) {
                        Bundle bundle = new Bundle();
                        String categoryName =
                                getArguments().getString("category_filter");
                        if (!TextUtils.isEmpty(categoryName)) {
                            bundle.putString("category_filter", categoryName);
                        }
                        fragment.setArguments(bundle);
                    }
                    break;
                case 1:
                    // This factory method returns a ResponsesFragment.
                    fragment = createChallengeListFragment();
                    if (getArguments() != null) {
                        Bundle bundle = new Bundle();
                        String categoryName =
                                getArguments().getString("category_filter");
                        if (!TextUtils.isEmpty(categoryName)) {
                            bundle.putString("category_name", categoryName);
                        }
                        fragment.setArguments(bundle);
                    }

                    break;
                default:
                    // getCount limits positions to 0 and 1, so this branch is reached only if that
                    // count changes.
                    Log.e("ChallengesTabAdapter", "ERROR! Unknown page position!");
            }
            return fragment;
        }


        // Page count.
        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // getChildFragmentManager ties the tab fragments to this fragment's lifecycle rather than
        // to the activity's.
        return new TabsAdapter(getChildFragmentManager(), this.getContext());
    }

    protected ChallengeListFragment createChallengesFragment() {
        return new ChallengeListFragment();
    }

    protected ResponsesFragment createChallengeListFragment() {
        return new ResponsesFragment();
    }

    @Override
    protected String getPageTitle(int i) {
        // Titles here come from a string array resource indexed by position, separately from the
        // adapter's getPageTitle. An index past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(ArrayRes.screen_challenges_fragment)[i];
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // viewPager is a superclass field, and swiping between the two tabs is switched on only
        // after the superclass has set up the view.
        viewPager.setPagingEnabled(true);
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenges_list;
    }
}
