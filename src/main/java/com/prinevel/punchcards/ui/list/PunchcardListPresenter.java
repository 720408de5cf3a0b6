package com.prinevel.punchcards.ui.list;

import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.punchcards.core.StellarPunchcards;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

/**
 * Presents Punchcard instance data to the view
 */
public class PunchcardListPresenter extends EndlessPresenter<PunchcardListView> {

    private boolean displayAll = false;
    private String sortType;
    private String sortDirection;
    private String category = null;
    private boolean filterRespondable;

    /**
     * One listener serves first loads, refreshes and paging; the presenter's loading state decides
     * which path a response takes.
     */
    private StellarPunchcards.PunchcardInstanceListReceivedListener listener = new StellarPunchcards.PunchcardInstanceListReceivedListener() {
        @Override
        public void success(StellarPunchcards.Model.PunchcardInstanceList punchcardInstanceList) {
            // A null list is ignored, leaving the view as it was.
            if (punchcardInstanceList != null) {
                // Pages after the first are appended; anything else replaces the whole list.
                if(isLoadingMore()){
                    onSuccess(punchcardInstanceList);
                }
                else {
                    showData(punchcardInstanceList);
                }
            }
        }

        @Override
        public void failure(String message) {
            // Errors go to the matching handler for an initial load, a page load, or neither.
            if(isLoading()) {
                showError(message);
            }
            else if(isLoadingMore()){
                onError(message);
            }
            else{
                handleError(message);
            }
        }
    };

    /**
     * @param displayAll       flag to control if we display all punchcards
     * @param sortType         sorting option
     * @param sortDirection    direction for sorting
     * @param isRespondable    whether to only show punchcards that are respondable
     */
    public PunchcardListPresenter(boolean displayAll, String sortType, String sortDirection, boolean isRespondable) {
        this.displayAll = displayAll;
        this.filterRespondable = isRespondable;
        this.sortType = sortType;
        this.sortDirection = sortDirection;
    }

    /**
     * @param displayAll       flag to control if we display all punchcards
     * @param sortType         sorting option
     * @param sortDirection    direction for sorting
     * @param category         variable to enable querying punchcards based on category
     * @param isRespondable    whether to only show punchcards that are respondable
     */
    public PunchcardListPresenter(boolean displayAll, String sortType, String sortDirection, String category, boolean isRespondable) {
        // Sets everything but the category, which stays null unless given here.
        this(displayAll, sortType, sortDirection, isRespondable);
        this.category = category;
    }

    @Override
    public void markLoading(int page) {
        // The parent state is marked before the request so the callback sees isLoadingMore for
        // this page.
        super.markLoading(page);

        // just page through the data
        StellarPunchcards.getPunchcardInstanceList(page, displayAll, sortType, sortDirection, filterRespondable, category, listener);
    }

    @Override
    public void loadData() {
        // Page 1 may be served from cache; startLoading drops the cache first.
        StellarPunchcards.getPunchcardInstanceList(1, displayAll, sortType, sortDirection, filterRespondable, category, listener);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        getView().showError(error);
    }

    @Override
    public void startLoading() {
        // The parent loading state is set before the request so the callback takes the first-load
        // branch.
        super.startLoading();

        // force a refresh of the first page
        StellarPunchcards.refreshPunchcardInstanceList(1, displayAll, sortType, sortDirection, filterRespondable, category, listener);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        getView().showError(error);
    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);
        // The cast holds because this presenter's listener only ever passes a
        // PunchcardInstanceList.
        StellarPunchcards.Model.PunchcardInstanceList list = (StellarPunchcards.Model.PunchcardInstanceList) data;
        getView().appendPunchcards(list.getPunchcards(), list.getTotalEntries());
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);
        StellarPunchcards.Model.PunchcardInstanceList list = (StellarPunchcards.Model.PunchcardInstanceList) data;
        getView().showPunchcards(list.getPunchcards(), list.getTotalEntries());
    }
}
