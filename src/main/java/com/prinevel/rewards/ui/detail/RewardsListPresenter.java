/*
 * Fetches reward pages and categories from StellarRewards and forwards the results to a
 * RewardsListView. Each fetch picks one of four request shapes in the same order: filter key with
 * paging, filter key alone, a category filter other than All, or no filter. First loads and
 * refreshes ask for page 1 and the result replaces the list, while later pages from markLoading
 * are appended. Categories arrive through a second listener and go to setCategories.
 */
package com.prinevel.rewards.ui.detail;

import android.text.TextUtils;

import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

import java.util.List;

/**
 * Rewards List Presenter - handles retrieving the data from the Rewards module, the category support is used in the
 * Option Menu for filtering.
 */

public class RewardsListPresenter<T extends RewardsListView> extends EndlessPresenter<T>
{
    /**
     * Holds the selected category key or label, "All" for an emptied filter, or null when none was
     * given.
     */
    protected String categoryFilter;
    protected String sortType;
    protected String sortDirection;

    protected int pageSize;
    protected boolean keyOnly;
    /**
     * The filter key branches take precedence over categoryFilter in every fetch method.
     */
    protected String filterKey;
    protected boolean pagedEnabled;

    // when set, loadData also fetches the reward categories
    private  boolean loadCategoriesFirst;

    @Deprecated
    public RewardsListPresenter(){ }

    /**
     * Fetches the given page, except that the key-only request always asks for page 1.
     */
    @Override
    public void markLoading(int page)
    {
        super.markLoading(page);

        if(filterKey != null && pagedEnabled) {
            StellarRewards.getRewards(page, sortType, sortDirection, filterKey,pagedEnabled,pageSize,rewardsListener);
        } else if(filterKey != null && keyOnly){
            StellarRewards.getRewards(1, sortType, sortDirection, filterKey,rewardsListener);
        } else {
            if(!TextUtils.isEmpty(categoryFilter) && !categoryFilter.equalsIgnoreCase("All")){
                StellarRewards.getRewards(page, sortType, sortDirection,rewardsListener,categoryFilter);
            }else {
                StellarRewards.getRewards(page, sortType, sortDirection,rewardsListener);
            }
        }
    }


    @Override
    public void loadData()
    {
        // Categories are fetched here only when the constructor flag is set, while startLoading
        // always fetches them.
        if(loadCategoriesFirst){
            loadCategories();
        }

        if(filterKey != null && pagedEnabled) {
            StellarRewards.getRewards(1, sortType, sortDirection, filterKey,pagedEnabled,pageSize,rewardsListener);
        } else if(filterKey != null && keyOnly){
            StellarRewards.getRewards(1, sortType, sortDirection, filterKey,rewardsListener);
        }else{
            if(!TextUtils.isEmpty(categoryFilter) && !categoryFilter.equalsIgnoreCase("All")){
                StellarRewards.getRewards(1, sortType, sortDirection,rewardsListener,categoryFilter);
            }else {
                StellarRewards.getRewards(1, sortType, sortDirection,rewardsListener);
            }
        }
    }

    @Override
    public void onError(String errorMessage)
    {
        super.onError(errorMessage);
        getView().showLoadError(errorMessage);
    }

    /**
     * Refresh path: categories are always requested, and a category refresh is keyed by the
     * category rather than by a page number.
     */
    @Override
    public void startLoading()
    {
        super.startLoading();

        loadCategories();

        if(filterKey != null && pagedEnabled) {
            StellarRewards.refreshRewards(1, sortType, sortDirection, filterKey,pagedEnabled,pageSize,rewardsListener);
        } else if(filterKey != null && keyOnly){
            StellarRewards.refreshRewards(1, sortType, sortDirection, filterKey,rewardsListener);
        } else{
            if(!TextUtils.isEmpty(categoryFilter) && !categoryFilter.equalsIgnoreCase("All")){
                StellarRewards.refreshRewards(categoryFilter, sortType, sortDirection,rewardsListener);
            }else {
                StellarRewards.refreshRewards(1, sortType, sortDirection,rewardsListener);
            }
        }
    }


    /**
     * Skips this class's startLoading override and its branch choice, going straight to a category
     * refresh; the type is stored so later pages filter by it.
     */
    public void refreshByCategory(String type){
        super.startLoading();
        loadCategories();
        this.categoryFilter = type;
        StellarRewards.refreshRewards(type, sortType, sortDirection,rewardsListener);
    }

    public String getCategoryFilter() {
        return categoryFilter;
    }

    public void loadCategories(){
        StellarRewards.getRewardCategories(categoriesListener);
    }

    /**
     * Null is ignored and keeps the current value; an empty string becomes "All", which every
     * fetch treats as no filter.
     */
    public void setCategoryFilter(String categoryFilter) {

        if (categoryFilter != null) {
            if (categoryFilter.isEmpty()){
                this.categoryFilter = "All";
            }else{
                this.categoryFilter = categoryFilter;
            }
        }
    }

    // "built in" listener for Rewards
    protected StellarRewards.RewardsReceivedListener rewardsListener = new StellarRewards.RewardsReceivedListener()
    {
        @Override
        public void success(StellarRewards.Model.Rewards rewards)
        {
            // A null result is dropped without notifying the view. Pages requested by markLoading
            // are appended through onSuccess, and all others replace the list through showData.
            if (rewards != null)
            {
                if(isLoadingMore())
                {
                    onSuccess(rewards);

                } else
                {
                    showData(rewards);
                }
            }
        }

        @Override
        public void failure(String errorMessage)
        {
            // Failures are routed by loading state: a first load goes to showError, a page load to
            // onError, anything else to handleError; the first two also reach the view's
            // showLoadError.
            if(isLoading()) {
                showError(errorMessage);

            } else if(isLoadingMore()){
                onError(errorMessage);   // load more msg.
                
            } else {
                handleError(errorMessage); // master handler
            }
        }
    };

    // "built in" listener for categories
    protected StellarRewards.CategoriesReceivedListener categoriesListener = new StellarRewards.CategoriesReceivedListener()
    {
        @Override
        public void success(StellarRewards.Model.Categories categories)
        {
            // Null categories are dropped; failures go to the view's showCategoryError.
            if (categories != null)
            {
                onCategoriesReceived(categories);
            }
        }

        @Override
        public void failure(String errorMessage)
        {
           onCategoriesFailed(errorMessage);
        }
    };

    /**
     * The fragment passes its filterOn flag here as loadCategoriesFirst.
     */
    public RewardsListPresenter(String filter,String sort,String sortDirection, boolean loadCategoriesFirst){
      this(filter,sort,sortDirection);
      this.loadCategoriesFirst = loadCategoriesFirst;
    }

    public RewardsListPresenter(String filter,String sort,String sortDirection){
        this.categoryFilter = filter;
        this.sortDirection = sortDirection;
        this.sortType = sort;
    }

    @Override
    public void onSuccess(StellarData data)
    {
        super.onSuccess(data);

        // Casts to the Rewards type the listener received; a null reward list appends nothing.
        StellarRewards.Model.Rewards rewards = ((StellarRewards.Model.Rewards) data);
        if (rewards.getRewards() != null)
        {
            getView().appendRewards(rewards.getRewards(),rewards.getTotalEntries());
        }
    }

    public void onCategoriesReceived(StellarRewards.Model.Categories categories)
    {
        if(categories.getCategories() != null)
        {
            getView().setCategories(categories.getCategories());
        }

    }

    @Override
    public void showError(String errorMessage)
    {
        super.showError(errorMessage);

        getView().showLoadError(errorMessage);
    }


    public void onCategoriesFailed(String errorMessage){

        getView().showCategoryError(errorMessage);
    }

    @Override
    public void showData(StellarData data)
    {
        super.showData(data);

        StellarRewards.Model.Rewards rewards = ((StellarRewards.Model.Rewards) data);
        if (rewards.getRewards() != null)
        {
            getView().setRewards(rewards.getRewards(),rewards.getTotalEntries());
        }
        else
        {
            // A response without a reward list is handled as an error with an empty message.
            handleError("");
        }
    }
}
