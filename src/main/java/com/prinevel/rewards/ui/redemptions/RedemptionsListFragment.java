/*
 * Shows the user's redemptions in an endless list driven by RedemptionsPresenter and drawn by
 * RedemptionsAdapter. The presenter calls showRedemptions for a first or refreshed page, which
 * builds the adapter once or replaces its items, and appendRedemptions for later pages. A tap
 * records the chosen redemption and view, then opens the details screen; getSharedElements and
 * prepareIntent read that saved selection. A local broadcast with the action
 * "redemption_event_action", registered in onCreate and removed in onDestroy, forces a full
 * reload.
 */
package com.prinevel.rewards.ui.redemptions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.resources.R;
import app.session.NavigationActions;

import java.util.List;

public class RedemptionsListFragment
        extends EndlessListFragment<RedemptionsAdapter, RedemptionsView, RedemptionsPresenter<RedemptionsView>>
        implements RedemptionsView
{
    protected RedemptionsAdapter adapter;
    protected RedemptionsAdapter.OnRedemptionClickListener listener;
    /**
     * Set on each click; prepareIntent and getSharedElements read this and selectedView, so they
     * assume a row has been tapped first.
     */
    protected StellarRewards.Model.Redemption selectedRedemption;
    protected View selectedView;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.stellar_fragment_stellar_list;
    }

    @Override
    protected View[] getSharedElements()
    {
        return new View[] {
                selectedView.findViewById(R.id.thumb_image_view),
                selectedView.findViewById(R.id.status_image_view)
        };
    }

    protected RedemptionsAdapter.OnRedemptionClickListener createRedemptionClickListener()
    {
        return new RedemptionsAdapter.OnRedemptionClickListener()
        {
            @Override
            public void onRedemptionClick(StellarRewards.Model.Redemption redemption, View view, int index)
            {
                selectedRedemption = redemption;
                selectedView = view;
                transitionPosition = index;
                Intent redemptionDetails = new Intent(NavigationActions.RewardActions.rewardRedemptionDetailsAction(getActivity()));
                redemptionDetails.putExtra("REDEMPTION_ID", redemption.getId());
                startActivity(redemptionDetails);
            }
        };
    }

    @Override
    public void showRedemptions(List<StellarRewards.Model.Redemption> redemptions, int totalEntries)
    {
        setThreshold(totalEntries);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // An adapter that is no longer the RecyclerView's current one is dropped, so the branch
        // below builds and attaches a new one.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            adapter = null;
        }
        if (adapter == null) {
            adapter = createAdapter(redemptions);
            adapter.setEmptyText(R.string.empty_redemptions);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), R.drawable.line_divider));
        } else {
            // With the adapter still attached, a fresh first page replaces all rows rather than
            // being appended.
            adapter.clearItems();
            adapter.addItems(redemptions);
        }
    }

    protected RedemptionsAdapter createAdapter(List<StellarRewards.Model.Redemption> redemptions)
    {
        // Passes the listener made in onCreate, so adapters built before onCreate would get a null
        // listener.
        return new RedemptionsAdapter(redemptions, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        listener = createRedemptionClickListener();
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives for the
        // fragment's whole lifetime, not only while its view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("redemption_event_action"));
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Shows the refresh spinner first; showRedemptions turns it off when the reloaded
            // first page arrives.
            refreshLayout.setRefreshing(true);
            getPresenter().refreshAll();
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void appendRedemptions(List<StellarRewards.Model.Redemption> redemptions, int totalEntries)
    {
        setThreshold(totalEntries);
        if (adapter != null) {
            adapter.addItems(redemptions);
        } else {
            // A page appended before any first page has built an adapter is logged and dropped.
            Log.e("RedemptionsList", "ERROR: Rewards Adapter == NULL during Append!");
        }
    }

    @Override
    public int getScreenNameResId()
    {
        return R.string.screen_redemptions_list;
    }

    @Override
    protected RedemptionsPresenter createPresenter()
    {
        if (getArguments() != null) {
            // Missing keys give null, and a null filter is passed to the presenter unchanged.
            String categoryFilter = getArguments().getString("category_extras");
            String statusFilter = getArguments().getString("redemption_status_extras");
            return new RedemptionsPresenter<>(categoryFilter, statusFilter);
        }
        return new RedemptionsPresenter<>();
    }

    @Override
    protected void prepareIntent(Intent intent)
    {
        intent.putExtra("shared_element_challenge_image", selectedRedemption.getThumbImageUrl());
        intent.putExtra("redemption_status", selectedRedemption.getStatus());
    }

    @Override
    public void showError(String error)
    {
        Log.e("RedemptionsList", error);
    }
}
