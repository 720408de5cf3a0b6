/*
 * Abstract fragment that hosts a StellarViewPager, filled by the subclass's getPagerAdapter. It
 * reports each newly selected page's title, taken from getPageTitle, to analytics as a screen
 * view. A TabLayout can be linked from outside through setTabLayout, either before or after the
 * fragment's view is built.
 */
package com.prinevel.uikit.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stellar.sdk.analytics.AnalyticsManager;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public abstract class StellarPagerFragment extends Fragment {

    protected StellarViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Reports the page title as a screen view to analytics.
     */
    private void trackScreen(String title) {

        AnalyticsManager.trackScreen(getActivity(), title);
    }


    /**
     * Subclasses may return another layout, but it must hold a StellarViewPager with id
     * view_pager, or the cast and calls in onCreateView fail.
     */
    protected int getLayoutResId() {

        return LayoutRes.stellar_layout_pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);

        viewPager = (StellarViewPager) view.findViewById(ViewIds.view_pager);
        viewPager.setPagingEnabled(false);
        // Keeps two pages on each side of the current one alive, so switching between nearby pages
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Called on each view creation, so a recreated view gets whatever adapter the subclass
        // returns at that time.
        viewPager.setAdapter(getPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                trackScreen(getPageTitle(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers the case where setTabLayout was called before the view existed.
        if(tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;

        // Links right away once the view pager exists; otherwise linking waits for
        // onViewCreated.
        if(viewPager != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    protected abstract PagerAdapter getPagerAdapter();

    protected abstract String getPageTitle(int position);
}
