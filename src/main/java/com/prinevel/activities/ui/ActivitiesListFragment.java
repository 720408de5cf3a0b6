/*
 * Shows the activity list with an optional search box on top, fed by a presenter that delivers
 * either a fresh first page or further pages. Display flags arrive as fragment arguments and are
 * copied onto the adapter when it is created. After every data change the current search text is
 * applied again. The endless-list threshold is then recomputed from the server total and the
 * filtered row count, so paging allows for rows that the filter hides.
 */
package com.prinevel.activities.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;

import com.prinevel.activities.core.StellarActivities;
import com.prinevel.uikit.widget.SpacingItemDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.kit.res.LayoutIds;
import app.kit.res.StringIds;
import app.res.ViewIds;
import stellar.sdk.analytics.AnalyticsManager;
import app.common.ui.media.DimensionUtils;
import app.media.ViewUtils;

import java.util.List;

public class ActivitiesListFragment extends EndlessListFragment<ActivitiesAdapter, ActivitiesListView, ActivitiesListPresenter<ActivitiesListView>>
        implements ActivitiesListView, AnalyticsManager.ScreenNameProvider {

    protected ActivitiesAdapter adapter;
    protected SearchView searchView;
    private boolean searchable;
    private boolean showMetric;
    private boolean showPointTitle;
    private boolean showDecimal;
    private boolean withMetricChange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Without arguments only searchable is set, to true; the other flags keep their false
        // defaults. With arguments, show_decimal defaults to true.
        if (getArguments() != null) {
            searchable = getArguments().getBoolean("searchable", true);
            showMetric = getArguments().getBoolean("show_metric", false);
            showDecimal = getArguments().getBoolean("show_decimal", true);
            showPointTitle = getArguments().getBoolean("show_point_title", false);
            withMetricChange = getArguments().getBoolean("with_metric_change", false);
        } else {
            searchable = true;
        }

        searchView = (SearchView) ViewUtils.findViewOrRoot(view, ViewIds.activity_search_view);
        // Finds the platform SearchView's inner text field by its framework resource name, so that
        // its text colour can be set to black.
        EditText searchEditText = (EditText) searchView.findViewById(getResources().getIdentifier("android:id/search_src_text", null, null));
        searchEditText.setTextColor(Color.BLACK);

        if (!searchable) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;

                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Clearing the query restores the full list and resets the threshold to the
                    // server total.
                    if (newText == null || newText.isEmpty()) {
                        if (adapter != null) {
                            adapter.resetFilter();
                            setThreshold(adapter.getTotalEntries());
                        }
                    } else {
                        applySearchQuery(newText);
                    }

                    // Returning false lets the SearchView continue its default handling.
                    return false;
                }
            });
        }

        return view;
    }

    /**
     * The threshold is the total minus the loaded entries plus the current row count: with 50
     * total, 20 loaded and 5 matches shown, it is 50 - 20 + 5 = 35.
     */
    private void applySearchQuery(String query) {
        if (adapter == null) return;

        adapter.filterActivities(query);
        setThreshold(adapter.getTotalEntries() - adapter.getAllActivityCount() + adapter.getItemCount());
    }

    @Override
    public void showActivities(List<StellarActivities.Model.Activity> activities, int totalEntries) {
        setThreshold(totalEntries);
        // If the RecyclerView no longer holds this adapter, the field is dropped so that a new
        // adapter is created and attached.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            adapter = null;
        }
        if (adapter == null) {
            // createAdapter is overridable, so a subclass can supply its own adapter; the display
            // flags are applied to whatever it returns.
            adapter = createAdapter(activities, totalEntries);
            adapter.setShowMetric(showMetric);
            adapter.setShowPointTitle(showPointTitle);
            adapter.setShowDecimal(showDecimal);
            adapter.setTotalEntries(totalEntries);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(2f, getActivity())));

        } else {
            // Replacing the contents of the existing adapter keeps its scroll state and item
            // decoration; the decoration is only added when an adapter is created.
            adapter.clearItems();
            adapter.addItems(activities);
            adapter.setTotalEntries(totalEntries);

            if (searchable & !TextUtils.isEmpty(searchView.getQuery().toString())) {
                applySearchQuery(searchView.getQuery().toString());
            } else {
                // Reached with an empty query or when search is off; an empty query makes
                // filterActivities restore every loaded entry.
                adapter.filterActivities(searchView.getQuery().toString());
            }
        }
    }

    @Override
    public void appendActivities(List<StellarActivities.Model.Activity> activities, int totalEntries) {
        if (adapter != null) {
            // addItems only extends the full list, so a filter call must follow to refresh the
            // visible rows.
            adapter.addItems(activities);

            if (searchable & !TextUtils.isEmpty(searchView.getQuery().toString())) {
                applySearchQuery(searchView.getQuery().toString());

            } else {
                adapter.filterActivities(searchView.getQuery().toString());
                setThreshold(totalEntries);
            }

        } else {
            Log.e("ActivitiesList", "ERROR: Challenges Adapter == NULL during Append!");
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_activities;
    }

    protected ActivitiesAdapter createAdapter(List<StellarActivities.Model.Activity> activities, int totalEntries) {
        return new ActivitiesAdapter(activities, totalEntries);
    }

    @Override
    public void showError(String error) {
    }


    @Override
    public int getScreenNameResId() {
        return StringIds.screen_activities;
    }

    @Override
    protected ActivitiesListPresenter createPresenter() {
        // The metric-change flag read from the arguments is passed into every request the
        // presenter makes.
        return new ActivitiesListPresenter<>(getContext(), withMetricChange);
    }
}
