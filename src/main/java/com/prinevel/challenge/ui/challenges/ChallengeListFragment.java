/*
 * Shows a paged list of challenges in a RecyclerView and opens a challenge's details screen when
 * an item is tapped. The presenter pushes data in through showChallenges, which replaces the list,
 * and appendChallenges, which adds a later page. A tap stores the tapped view, challenge and
 * position, then starts the details screen with request code 1214. When that screen returns
 * RESULT_OK, the presenter reloads. An optional "category_filter" argument decides which presenter
 * constructor is used.
 */
package com.prinevel.challenge.ui.challenges;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeListAdapter;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.res2.DrawableRes;
import app.res2.LayoutRes;
import app.res2.StringRes;
import app.res2.ViewIds;
import app.session.NavigationActions;
import stellar.sdk.analytics.AnalyticsManager;

import java.util.List;

public class ChallengeListFragment extends EndlessListFragment<ChallengeListAdapter, ChallengesView, ChallengesPresenter<ChallengesView>> implements ChallengesView, AnalyticsManager.ScreenNameProvider {

    /**
     * Reused across loads while it is still the RecyclerView's adapter; showChallenges discards it
     * and builds a new one when the RecyclerView holds a different adapter.
     */
    protected ChallengeListAdapter adapter;
    protected ChallengeListAdapter.ChallengeClickListener itemClickListener;
    /**
     * Set by the click listener and read by getSharedElements; stays null until the first tap, and
     * getSharedElements then returns no shared elements.
     */
    protected View selectedView;
    private String categoryFilter;
    /**
     * Captured in onAttach; the click listener starts no navigation while this is null.
     */
    private Context context;
    /**
     * Set on tap. prepareIntent reads its thumbnail URL for the details screen's shared image.
     */
    protected StellarChallenges.Model.Challenge selectedChallenge;

    @Override
    protected int getLayoutResId() {
        return LayoutRes.stellar_fragment_stellar_list;
    }

    @Override
    protected View[] getSharedElements() {
        if (selectedView == null) {
            return null;
        }

        // Only the tapped row's thumbnail takes part in the shared element transition.
        return new View[]{selectedView.findViewById(ViewIds.thumb_image_view)};
    }


    protected ChallengeListAdapter.ChallengeClickListener createItemClickListener() {
        return new ChallengeListAdapter.ChallengeClickListener() {
            @Override
            public void onItemClick(StellarChallenges.Model.Challenge challenge, View view, int position) {

                ChallengeListFragment.this.selectedView = view;
                ChallengeListFragment.this.selectedChallenge = challenge;
                // transitionPosition is inherited from the endless-list base and records which row
                // the transition started from.
                ChallengeListFragment.this.transitionPosition = position;

                if (context != null) {
                    Intent intent = new Intent();
                    intent.setAction(NavigationActions.ChallengeActions.challengeDetailsAction(context));
                    intent.putExtra("CHALLENGE_ID", challenge.getId());

                    // 1214 is the request code onActivityResult matches to decide whether the list
                    // must reload.
                    startActivityForResult(intent, 1214);
                }
            }
        };
    }


    /**
     * Creates the divider {@link RecyclerView.ItemDecoration} for the list of challenges.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DrawableDividerDecoration(getActivity(), DrawableRes.line_divider);
    }

    @Override
    public void showChallenges(List<StellarChallenges.Model.Challenge> items, int totalCount) {
        // Both showChallenges and appendChallenges hand totalCount to the inherited setThreshold
        // before touching the adapter.
        setThreshold(totalCount);
        // Drops an adapter the RecyclerView no longer shows, so the branch below builds and
        // attaches a fresh one instead of filling a detached adapter.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            adapter = null;
        }
        if (adapter == null) {
            adapter = createAdapter(items);
            adapter.setEmptyText(StringRes.empty_challenges);
            recyclerView.setAdapter(adapter);

            // The divider is added only together with a newly created adapter. A refill of an
            // existing adapter adds no further decorations.
            RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }

        } else {
            // Clearing first makes a full load replace the rows rather than add to them.
            adapter.clearItems();
            adapter.addItems(items);

        }
    }

    @Override
    public void appendChallenges(List<StellarChallenges.Model.Challenge> items, int totalCount) {
        setThreshold(totalCount);
        // Appending needs an adapter built by an earlier showChallenges. Without one, the page is
        // dropped and only logged.
        if (adapter != null) {

            adapter.addItems(items);
        } else {
            Log.e("ChallengesList", "ERROR: Challenges Adapter == NULL during Append!");
        }
    }

    protected ChallengeListAdapter createAdapter(List<StellarChallenges.Model.Challenge> items) {
        // Passes itemClickListener, which onCreate sets before any data arrives, so each adapter's
        // rows can open the details screen.
        return new ChallengeListAdapter(items, itemClickListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1214) {
            // The details screen sets RESULT_OK after a new response. The list reloads so its
            // states are current.
            if (resultCode == Activity.RESULT_OK) {
                // The reload runs only for RESULT_OK. Any other result leaves the list as it was.
                getPresenter().startLoading();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        itemClickListener = createItemClickListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // Stored for createPresenter, which builds the filtered presenter only when this value
            // is non-empty.
            categoryFilter = args.getString("category_filter");
        }

        return view;
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenges_available_list;
    }

    @Override
    protected ChallengesPresenter<ChallengesView> createPresenter() {
        // Sorting parameters
        String sortType = getResources().getString(StringRes.challenge_sort_type);
        // Sort type and direction come from string resources, so the ordering is configured in
        // resources rather than here.
        String sortDir = getResources().getString(StringRes.challenge_sort_dir);
        // A null or empty filter both count as "no filter" under TextUtils.isEmpty.
        if (TextUtils.isEmpty(categoryFilter)) {
            return new ChallengesPresenter<ChallengesView>(getActivity(), sortType, sortDir);
        } else {
            return new ChallengesPresenter<ChallengesView>(getActivity(), categoryFilter, sortType, sortDir);
        }
    }

    @Override
    protected void prepareIntent(Intent intent) {
        // Puts the thumbnail URL under the key that the details activity's prepareSharedElements
        // reads.
        intent.putExtra("shared_element_challenge_image", selectedChallenge.getThumbImageUrl());
    }


    /**
     * Left empty, so an error message reaching this view displays nothing.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showErrorNotice(String message) {

    }

}
