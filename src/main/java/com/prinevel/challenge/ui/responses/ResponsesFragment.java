/*
 * Shows the user's challenge responses in an endless list driven by ResponsesListPresenter. The
 * presenter is built with the sort type and direction from string resources and an optional
 * category from the fragment arguments. The presenter calls showResponses to replace the list and
 * appendResponses to add a page; both set the load threshold from the total entry count. Tapping a
 * row remembers the row's view and response and opens the response-details action. A local
 * broadcast with the challenge response event action refreshes the summary and the list.
 */
package com.prinevel.challenge.ui.responses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeListAdapter;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.res2.DrawableRes;
import app.res2.LayoutRes;
import app.res2.StringRes;
import app.res2.ViewIds;
import stellar.sdk.analytics.AnalyticsManager.ScreenNameProvider;
import app.session.NavigationActions.ChallengeActions;

import java.util.List;

public class ResponsesFragment
        extends EndlessListFragment<ChallengeListAdapter, ResponsesView, ResponsesListPresenter<ResponsesView>>
        implements ResponsesView, ScreenNameProvider {

    /**
     * This field is the adapter actually placed on recyclerView; showResponses and appendResponses
     * work through it.
     */
    protected ResponsesAdapter adapter;
    /**
     * Set by itemClickListener; getSharedElements and prepareIntent read clickedView and
     * selectedResponse, so they rely on a row having been tapped first.
     */
    protected View clickedView;
    protected StellarChallenges.Model.Response selectedResponse;
    /**
     * Captured in onAttach; while it is null, a tap records the selection but starts no activity.
     */
    private Context context;

    protected ResponsesAdapter.OnResponseClickListener itemClickListener = new ResponsesAdapter.OnResponseClickListener() {
        @Override
        public void onItemClick(StellarChallenges.Model.Response model, View itemView) {
            clickedView = itemView;
            selectedResponse = model;
            if (ResponsesFragment.this.context != null) {
                Intent intent = new Intent();
                // The action string comes from ChallengeActions for this context; the response id
                // travels as the extra "RESPONSE_ID".
                intent.setAction(ChallengeActions.challengeResponseDetailsAction(ResponsesFragment.this.context));
                intent.putExtra("RESPONSE_ID", model.getId());
                startActivity(intent);
            }
        }
    };

    private BroadcastReceiver responseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action registered in onCreate reaches this receiver; the intent's extras
            // are not read. The spinner is shown before the presenter reloads.
            refreshLayout.setRefreshing(true);
            getPresenter().refreshSummaryAndResponses();
        }
    };


    @Override
    protected int getLayoutResId() {
        return LayoutRes.stellar_fragment_stellar_list;
    }

    @Override
    protected View[] getSharedElements() {
        // The thumbnail inside the tapped row is the only shared element.
        return new View[]{
                clickedView.findViewById(ViewIds.thumb_image_view),
        };
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DrawableDividerDecoration(getActivity(), DrawableRes.line_divider);
    }

    @Override
    public void showResponses(List<StellarChallenges.Model.Response> responses, int totalEntries) {
        // The threshold comes from the unfiltered total passed by the presenter, not from
        // responses.size().
        setThreshold(totalEntries);

        // The first result for each list view creates the adapter and divider. Later results
        // replace the items, so no second decoration is added.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            adapter = null;
        }
        if (adapter == null) {
            adapter = createAdapter(responses);
            adapter.setEmptyText(StringRes.empty_responses);
            recyclerView.setAdapter(adapter);
            RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }

        } else {
            // Clearing and then adding replaces the contents of the existing adapter in place.
            adapter.clearItems();
            adapter.addItems(responses);
        }
    }

    protected ResponsesAdapter createAdapter(List<StellarChallenges.Model.Response> responses) {
        return new ResponsesAdapter(responses, itemClickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so refresh broadcasts are handled
        // for the fragment's whole created lifetime, not only while it is visible.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(responseReceiver, new IntentFilter("challenge_response_event_action"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(responseReceiver);
    }

    @Override
    public void appendResponses(List<StellarChallenges.Model.Response> responses, int totalEntries) {
        // The threshold is updated even when there is no adapter; in that case the page is logged
        // and dropped.
        setThreshold(totalEntries);

        if (adapter != null) {
            adapter.addItems(responses);
        } else {
            Log.e("ResponsesList", "ERROR: Responses Adapter == NULL during Append!");
        }
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenge_response_list;
    }

    @Override
    protected ResponsesListPresenter createPresenter() {
        // A non-empty "category_name" argument limits the list to that category; a missing or
        // empty one passes null.
        final String sortType = getResources().getString(StringRes.challenge_sort_type);
        final String sortDirection = getResources().getString(StringRes.challenge_sort_dir);
        String categoryName = null;

        if (getArguments() != null) {
            categoryName = getArguments().getString("category_name");
            if (!TextUtils.isEmpty(categoryName)) {
                return new ResponsesListPresenter<>(getActivity(), sortType, sortDirection, categoryName);
            }
        }
        return new ResponsesListPresenter<>(getActivity(), sortType, sortDirection, null);
    }

    @Override
    protected void prepareIntent(Intent intent) {
        // Passes the tapped response's challenge thumbnail URL under
        // "shared_element_challenge_image".
        intent.putExtra("shared_element_challenge_image", selectedResponse.getChallenge().getThumbImageUrl());
    }

    @Override
    public void showAppendError(String errorMessage) {

    }

    @Override
    public void showRefreshError(String errorMessage) {

    }

}
