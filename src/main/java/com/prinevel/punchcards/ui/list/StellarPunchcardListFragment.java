/*
 * Fragment that serves as the punchcard list's view for the presenter and also receives row
 * clicks. The presenter it creates gets its filtering and sorting from resources and its category
 * from the fragment arguments. The first page of data creates the adapter, attaches it to the
 * recycler view and adds a divider. Later first-page results replace the adapter's items, and
 * further pages are appended to them. Tapping a row opens a details screen through an intent
 * action, passing the punchcard's name.
 */
package com.prinevel.punchcards.ui.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.resource.ids4.BooleanResources;
import app.resources4.DrawableIds;
import app.resource.ids4.LayoutResources;
import app.sdk.punchcards.StringResources;
import app.session.NavigationActions;
import com.prinevel.punchcards.core.StellarPunchcards;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.GridEndlessListFragment;

import java.util.List;

/**
 * Punchcard List Screen that displays punchcard instances for the user
 */
public class StellarPunchcardListFragment extends GridEndlessListFragment<PunchcardListAdapter, PunchcardListView, PunchcardListPresenter>
        implements PunchcardListView, PunchcardListAdapter.OnPunchcardClickListener {

    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = StellarPunchcardListFragment.class.getSimpleName();
    /**
     * Stays null until the first showPunchcards call; appendPunchcards depends on that call having
     * happened first.
     */
    private PunchcardListAdapter punchcardAdapter;

    @Override
    protected int getLayoutResId() {
        return LayoutResources.stellar_fragment_punchcard_list;
    }

    @Override
    public void onPunchcardClick(StellarPunchcards.Model.PunchcardInstance punchcardInstance) {
        // go to the punchcard detail view
        Intent intent = new Intent();
        // The detail screen is given only the punchcard name, under the key "punchcard_name", not
        // the whole instance.
        intent.putExtra("punchcard_name", punchcardInstance.getName());
        // No component is set, so the intent is resolved by the action string built for this
        // activity.
        intent.setAction(NavigationActions.PunchcardActions.punchcardSimpleDetailsAction(getActivity()));
        startActivity(intent);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void appendPunchcards(List<StellarPunchcards.Model.PunchcardInstance> punchcards, int totalCount) {
        // The server's total entry count goes to the base fragment before the new items are added.
        setThreshold(totalCount);
        if (punchcardAdapter != null) {
            punchcardAdapter.addItems(punchcards);
        } else {
            // If a page arrives before any first page has created the adapter, its items are
            // dropped and only logged.
            Log.e(TAG, "ERROR: Punchcard Adapter == NULL during Append!");
        }
    }

    @Override
    public void showPunchcards(List<StellarPunchcards.Model.PunchcardInstance> punchcards, int totalCount) {
        setThreshold(totalCount);
        // The adapter and the divider decoration are created only once, so later refreshes do not
        // stack extra dividers.
        if (punchcardAdapter == null) {
            punchcardAdapter = createAdapter(getContext(), punchcards, this);
            recyclerView.setAdapter(punchcardAdapter);
            recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), DrawableIds.line_divider));
        } else {
            // clear out old items
            punchcardAdapter.clearItems();
            // Items are cleared and then re-added, so a refreshed first page replaces the list
            // instead of being added after it.
            punchcardAdapter.addItems(punchcards);
        }
    }

    @Override
    protected PunchcardListPresenter createPresenter() {
        boolean showAll = getResources().getBoolean(BooleanResources.display_all_punchcards);
        boolean isRespondable = getResources().getBoolean(BooleanResources.filter_respondable_punchcards);
        // An empty sort resource becomes null, so the presenter gets null instead of an empty
        // string; the sort direction on the next line follows the same rule.
        String sortField = TextUtils.isEmpty(getResources().getString(StringResources.punchcard_sort_type)) ? null : getResources().getString(StringResources.punchcard_sort_type);
        String sortDir = TextUtils.isEmpty(getResources().getString(StringResources.punchcard_sort_dir)) ? null : getResources().getString(StringResources.punchcard_sort_dir);
        // With no arguments, or no "punchcard_category" entry, category is null.
        String category = getArguments() != null ? getArguments().getString("punchcard_category") : null;
        return new PunchcardListPresenter(showAll, sortField, sortDir, category, isRespondable);
    }

    /**
     * Protected and non-final, so a subclass can supply its own adapter; showPunchcards makes the
     * only call to it.
     */
    protected PunchcardListAdapter createAdapter(Context context, List<StellarPunchcards.Model.PunchcardInstance> instances, PunchcardListAdapter.OnPunchcardClickListener listener) {
        return new PunchcardListAdapter(context, instances, listener);
    }
}
