/*
 * Shows a scrollable list of rewards and opens a reward's detail screen when one is tapped,
 * passing its id and thumbnail for a shared-element transition. The presenter fetches the data and
 * calls back through setRewards, appendRewards and setCategories. setCategories turns on the
 * options menu, and when the "filter_on" argument is true, building that menu creates a category
 * spinner. Picking a spinner entry stores that category's key in the presenter and refreshes,
 * after which reload loads either that category or the whole list. The chosen filter survives
 * recreation through the "category_filter" key in saved state.
 */
package com.prinevel.rewards.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.rewards.core.StellarRewards.Model;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.resources6.ColorIds;
import app.resources6.DrawableIds;
import app.resources6.LayoutIds;
import app.resources6.MenuIds;
import app.resources6.StringIds;
import app.resources6.ViewIds;
import app.session.NavigationActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Rewards - Normal (Base) Fragment - display only "available" rewards
 */
public class RewardsListFragment extends EndlessListFragment<RewardsAdapter, RewardsListView,RewardsListPresenter<RewardsListView>> implements
        RewardsListView
{
    /**
     * Created on the first setRewards call and reused afterwards; null until then.
     */
    protected RewardsAdapter rewardsAdapter;
    /**
     * Holds the server categories plus the entries setCategories inserts; spinner positions index
     * straight into this list.
     */
    protected List<StellarRewards.Model.Category> categories = new ArrayList<>();

    /**
     * Set by the click listener; prepareIntent and getSharedElements read these, so both need a
     * tap to have happened first.
     */
    protected Model.Reward selectedReward;
    protected View selectedView;
    protected RewardsAdapter.RewardClickListener clickListener;
    /**
     * Read from the "filter_on" argument in onCreateView; it gates the spinner menu and the
     * category reload.
     */
    protected boolean filterOn = false;
    protected MenuItem filterMenuItem;
    protected Spinner filterSpinner;
    protected SpinnerAdapter filterAdapter;
    protected int selectedCategoryIndex;
    /**
     * Becomes true on the first spinner selection event, which the listener drops.
     */
    protected boolean spinnerInitialized = false;
    protected boolean showFavorites;

    @Override
    protected int getLayoutResId()
    {
        return LayoutIds.stellar_fragment_stellar_list;
    }

    @Override
    protected View[] getSharedElements()
    {
        // The thumbnail of the tapped row is the shared element.
        View checklistImageView = selectedView.findViewById(ViewIds.thumb_image_view);

        return new View[] { checklistImageView };
    }

    /**
     * Matches case-insensitively, so a stored filter "ALL" finds the entry keyed "all" at 0. Any
     * key not found, including null, falls back to 0, which is the All entry once setCategories
     * has run.
     */
    public int findCategoryIndex(String catKey)
    {
        String c ;
        for(int i = 0; i < categories.size(); i++)
        {
            c = categories.get(i).getKey();

            if(c.equalsIgnoreCase(catKey)){
                return i;
            }
        }
        return 0;
    }

    protected RewardsAdapter.RewardClickListener createClickListener() {
        return new RewardsAdapter.RewardClickListener()
        {
            @Override
            public void onRewardClicked(Model.Reward Reward, View view, int position)
            {
                // The view, reward and position are stored before launching so later reads by
                // getSharedElements and prepareIntent see this row.
                selectedView = view;
                selectedReward = Reward;
                transitionPosition = position;

                // start details/bank page
                Intent intent = new Intent();
                intent.putExtra("REWARD_ID", Reward.getId());
                // The detail screen is reached through an action string resolved for this
                // activity, not by class, and is started for result with request code 1001.
                intent.setAction(NavigationActions.RewardActions.rewardDetailsAction(getActivity()));
                startActivityForResult(intent, 1001);
            }
        };
    }

    @Override
    public void setRewards(List<Model.Reward> Rewards, int totalEntries)
    {
        // Every full load hands the server's total entry count to setThreshold before the items
        // change.
        setThreshold(totalEntries);

        // The first result builds the adapter, empty text and divider; later results reuse it and
        // swap the items, so the divider decoration is added only once.
        if (rewardsAdapter == null)
        {
            rewardsAdapter = createRewardsAdapter(Rewards);
            rewardsAdapter.setEmptyText(StringIds.empty_rewards);
            recyclerView.setAdapter(rewardsAdapter);
            recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), DrawableIds.line_divider));
        } else
        {
            rewardsAdapter.clearItems();
            rewardsAdapter.addItems(Rewards);
        }
    }

    @Override
    public void appendRewards(List<Model.Reward> rewards, int totalEntries) {
        setThreshold(totalEntries);
        // A page that arrives before any full load has no adapter to extend, so it is logged and
        // dropped.
        if(rewardsAdapter != null ){
            rewardsAdapter.addItems(rewards);
        }else{
            android.util.Log.e("RewardsList", "ERROR: Rewards Adapter == NULL during Append!");
        }
    }

    @Override
    public void reload()
    {
        // A category refresh is used only when filtering is on and the filter is not All in any
        // letter case; for example "all", stored from the first spinner entry, takes the base
        // reload path.
        if(getPresenter().getCategoryFilter() != null) {
                if (filterOn && !getPresenter().getCategoryFilter().equalsIgnoreCase("All"))
                {
                    getPresenter().refreshByCategory(getPresenter().getCategoryFilter());
                } else
                {
                    super.reload();
                }
        }else{
            super.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created before any adapter exists, because createRewardsAdapter hands this listener to
        // the adapter.
        clickListener = createClickListener();

        // Restore the saved category filter if we have any
        if(savedInstanceState != null && getPresenter() != null){
            getPresenter().setCategoryFilter(savedInstanceState.getString("category_filter"));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        // Without the filter flag no menu is inflated; with it, the labels follow the order of
        // categories, so a spinner position equals a list index.
        if(filterOn) {
            inflater.inflate(MenuIds.stellar_menu_rewards, menu);
            List<String> categoryLabels = new ArrayList<>();

            for (StellarRewards.Model.Category c : categories)
            {
                categoryLabels.add(c.getLabel());
            }

            setupFilterSpinner(menu,categoryLabels);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();

        if(args != null){
            // filterOn is set only here, once the view is created.
            filterOn = args.getBoolean("filter_on", false);
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int i = item.getItemId();
        if (i == ViewIds.action_filter_rewards)
        {
            // The spinner action view does the actual selection; the item itself is reported
            // handled only when filtering is on.
            return filterOn;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Saved so onCreate can restore it; a null filter is stored as null.
        outState.putString("category_filter", getPresenter().getCategoryFilter());
    }

    @Override
    public int getScreenNameResId()
    {
        return StringIds.screen_rewards_available_list;
    }

    @Override
    protected RewardsListPresenter createPresenter()
    {
        String sort = null;

        // Empty sort resources become null rather than empty strings.
        if(!TextUtils.isEmpty(getResources().getString(StringIds.reward_sort_type))) {
            sort = getResources().getString(StringIds.reward_sort_type);
        }

        String sortDir = null;
        if(!TextUtils.isEmpty(getResources().getString(StringIds.reward_sort_dir))) {
            sortDir = getResources().getString(StringIds.reward_sort_dir);
        }

        String filter = null;
        if(getArguments() != null) {
            filter = getArguments().getString("category_filter");
        }
        // filterOn becomes the presenter's loadCategoriesFirst flag, so loadData also fetches
        // categories only when the filter is enabled.
        return new RewardsListPresenter(filter,sort,sortDir,filterOn);
    }

    @Override
    protected void prepareIntent(Intent intent)
    {
        super.prepareIntent(intent);
        // selectedReward is null until the click listener sets it, so this needs a prior tap.
        intent.putExtra("shared_element_challenge_image", selectedReward.getThumbImageUrl());
    }

    private void setupFilterSpinner(Menu menu, List<String> categoryLabels){

        filterMenuItem = menu.findItem(ViewIds.action_filter_rewards);

        // The menu title shows the raw stored filter value, such as a category key.
        filterMenuItem.setTitle(getPresenter().getCategoryFilter());
        // The menu layout must declare this item's action view as a Spinner, otherwise the cast
        // throws.
        filterSpinner = (Spinner) filterMenuItem.getActionView();

        filterSpinner.setPopupBackgroundResource(ColorIds.black);
        filterSpinner.setGravity(Gravity.END);

        filterAdapter = new ArrayAdapter<>(getContext(),LayoutIds.stellar_list_item_reward_filterspinner,categoryLabels);

        filterSpinner.setAdapter((ArrayAdapter<String>)filterAdapter);
        filterSpinner.setOnItemSelectedListener(new CategoryFilterListener());

        // Preselects the current filter; the selection event that follows is the one
        // CategoryFilterListener discards.
        filterSpinner.setSelection(findCategoryIndex(getPresenter().getCategoryFilter()));
    }

    @Override
    public void setCategories(List<StellarRewards.Model.Category> categories)
    {
        if(categories != null) {

            // Both entries are built through the outer instances the nested Category type
            // requires.
            Model.Category c = new StellarRewards().new Model().new Category();
            c.setKey("all");
            c.setLabel(getString(StringIds.all));

            Model.Category fav = new StellarRewards().new Model().new Category();
            fav.setKey("Favorites");
            fav.setLabel("Favorites");

            // The passed list itself gets All at 0 and, when showFavorites is set, Favorites at 1,
            // shifting server categories down; for example [A, B] becomes [All, Favorites, A, B].
            categories.add(0,c);

            if (showFavorites) {
                categories.add(1, fav);
            }

            this.categories = categories;
        } else {
            this.categories = new ArrayList<>();
        }

        // Requesting the menu once the categories are in place makes the framework call
        // onCreateOptionsMenu, which builds the spinner from them.
        setHasOptionsMenu(true);
    }

    /**
     * Category and load errors reach these empty hooks, which subclasses can override.
     */
    @Override
    public void showCategoryError(String errorMsg)
    {

    }

    @Override
    public void showLoadError(String errorMsg)
    {

    }

    /**
     * Overridable so subclasses can supply another adapter; it receives the click listener made in
     * onCreate.
     */
    protected RewardsAdapter createRewardsAdapter(List<Model.Reward> rewards) {
        return new RewardsAdapter(rewards, clickListener);
    }

    private class CategoryFilterListener implements Spinner.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

            // skip the selection event fired when the spinner is first set up
            if(!spinnerInitialized)
            {
                spinnerInitialized = true;
                return;
            }

            // The position indexes categories in the same order as the spinner labels; the key,
            // stored last, is what reload and the presenter compare against "All".
            StellarRewards.Model.Category category = categories.get(i);
            selectedCategoryIndex = i;
            getPresenter().setCategoryFilter(category.getLabel());
            getPresenter().setCategoryFilter(category.getKey());
            // Runs the base class's refresh once the presenter holds the new key.
            refresh();

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

}
