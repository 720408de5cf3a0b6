/*
 * Hosts the activities list screen: it sets up the toolbar with an up button, reads five display
 * switches from boolean resources, and passes them to the list fragment it places in the page
 * container.
 */
package com.prinevel.activities.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.kit.res.BoolIds;
import app.kit.res.LayoutIds;
import app.kit.res.StringIds;
import app.res.ViewIds;
import app.base.BaseActivity;

/**
 * Provides an ActionBar and displays an ActivitiesListFragment.
 */
public class StellarActivityListActivity extends BaseActivity {

    @Override
    public int getScreenNameResId() { return StringIds.screen_activities; }

    /**
     * The toolbar is optional; without it the screen still loads the fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.stellar_activity_activities_list);

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        // createFragment can be overridden to supply a subclass, which receives the same
        // arguments.
        Fragment fragment = createFragment();
        Bundle params = new Bundle();

        boolean searchable = getResources().getBoolean(BoolIds.enable_search);
        boolean showMetrics = getResources().getBoolean(BoolIds.show_metric);
        boolean showPointTitle = getResources().getBoolean(BoolIds.show_points_title);
        boolean showDecimal = getResources().getBoolean(BoolIds.show_decimal);
        boolean withMetricChange = getResources().getBoolean(BoolIds.with_metric_change);

        // These keys must match the ones ActivitiesListFragment reads in onCreateView, or the
        // fragment falls back to its defaults.
        params.putBoolean("searchable", searchable);
        params.putBoolean("show_metric", showMetrics);
        params.putBoolean("show_decimal", showDecimal);
        params.putBoolean("show_point_title", showPointTitle);
        params.putBoolean("with_metric_change", withMetricChange);
        fragment.setArguments(params);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container instead of adding a second one
        // on top.
        transaction.replace(ViewIds.activities_page_fragment, fragment);
        transaction.commit();

    }

    protected ActivitiesListFragment createFragment() {
        return new ActivitiesListFragment();
    }
}
