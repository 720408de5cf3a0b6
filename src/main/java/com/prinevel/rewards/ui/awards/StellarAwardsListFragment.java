/*
 * Hosts the awards list as an AwardsView: AwardsPresenter delivers loaded awards, which become
 * AwardsAdapter rows, and a row tap opens the reward detail screen. showAwards builds the adapter
 * and divider on first use or whenever the RecyclerView holds a different adapter, and otherwise
 * replaces the items; appendAwards adds items to the existing adapter. Both pass the total entry
 * count to setThreshold.
 */
package com.prinevel.rewards.ui.awards;

import android.content.Intent;
import android.util.Log;

import app.session.NavigationActions;
import app.kit.res.DrawableIds;
import app.resources6.LayoutIds;
import app.kit.res.ScreenNameIds;
import com.prinevel.rewards.core.StellarAwards;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;
import stellar.sdk.analytics.AnalyticsManager;

import java.util.List;

/**
 * Shows a simple list on screen
 * depends upon a few layouts as well as the Endless lists to work.
 */


public class StellarAwardsListFragment extends EndlessListFragment<AwardsAdapter, AwardsView, AwardsPresenter<AwardsView>>
        implements    AwardsView, AnalyticsManager.ScreenNameProvider
{

    protected AwardsAdapter adapter;



    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_stellar_list;
    }




    @Override
    public void showAwards(List<StellarAwards.Model.Award> awards, int totalelements) {
        setThreshold(totalelements);
        // Dropping an adapter the RecyclerView no longer holds forces the branch below to build
        // and attach a new one.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            adapter = null;
        }
        if (adapter == null) {
            adapter = createAdapter(awards);
            recyclerView.setAdapter(adapter);
            // The divider is added only together with a new adapter; adding it on every refresh
            // would stack decorations on the same RecyclerView.
            recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(),
                    DrawableIds.line_divider));
        } else {
            adapter.clearItems();
            adapter.addItems(awards);
        }
    }


    protected AwardsAdapter.AwardClickListener clickListener = new AwardsAdapter.AwardClickListener()
    {
        @Override
        public void onAwardClicked(int awardId, int rewardId, String status) {
            // The detail screen is reached through an action from NavigationActions and receives
            // both ids and the status as extras.
            Intent intent = new Intent(NavigationActions.RewardActions.rewardDetailsAction(getActivity()));
            intent.putExtra("REWARD_ID", rewardId);
            intent.putExtra("AWARD_ID", awardId);
            intent.putExtra("AWARD_STATUS", status);
            startActivity(intent);
        }
    };


    /**
     * Protected so a subclass can supply its own adapter; showAwards calls it only when no usable
     * adapter exists.
     */
    protected AwardsAdapter createAdapter(List<StellarAwards.Model.Award> awards) {
        return new AwardsAdapter(awards, clickListener);
    }


    @Override
    public void showError(String error) { }


    @Override
    public void appendAwards(List<StellarAwards.Model.Award> awards, int totalElements) {
        setThreshold(totalElements);
        // Appending before any showAwards leaves the awards unadded and only logs an error.
        if(adapter != null)
            adapter.addItems(awards);
        else
            Log.e("AwardsList", "ERROR: Awards Adapter == NULL during Append!");
    }

    @Override
    public int getScreenNameResId()     {
        return ScreenNameIds.screen_awards_list;
    }
    @Override
    protected AwardsPresenter createPresenter() {
        return new AwardsPresenter<>();
    }

}
