/*
 * Loads redemption pages for a RedemptionsView, optionally narrowed by a category and a status
 * filter. loadData and markLoading fetch through StellarRewards.getRedemptions and startLoading
 * through refreshRedemptions, all from page 1 except markLoading, which asks for its given page.
 * Every request reports to responseListener, which sends a result to showData when it replaces the
 * list or to onSuccess when it extends it, and routes failures by the current loading state.
 */
package com.prinevel.rewards.ui.redemptions;

import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.summary.core.StellarSummary;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

import java.util.List;

public class RedemptionsPresenter<T extends RedemptionsView>
        extends EndlessPresenter<T>
{
    private String categoryFilter = null;
    private String statusFilter;

    public RedemptionsPresenter()
    {
    }

    public RedemptionsPresenter(String categoryFilter, String statusFilter)
    {
        this.categoryFilter = categoryFilter;
        this.statusFilter = statusFilter;
    }

    @Override
    public void markLoading(int page)
    {
        super.markLoading(page);
        StellarRewards.getRedemptions(page, categoryFilter, statusFilter, responseListener);
    }

    @Override
    public void loadData()
    {
        StellarRewards.getRedemptions(1, categoryFilter, statusFilter, responseListener);
    }

    @Override
    public void onError(String message)
    {
        super.onError(message);
        getView().showError(message);
    }

    @Override
    public void startLoading()
    {
        super.startLoading();
        StellarRewards.refreshRedemptions(1, categoryFilter, statusFilter, responseListener);
    }

    /**
     * Requests a summary refresh whose result is ignored, then restarts the list from page 1.
     */
    public void refreshAll()
    {
        StellarSummary.refreshSummary(new StellarSummary.SummaryReceivedListener() {
            @Override public void success(StellarSummary.Model.Summary summary) {
            }

            @Override public void failure(String message) {
            }
        });
        startLoading();
    }

    @Override
    public void showError(String error)
    {
        super.showError(error);
        getView().showError(error);
    }

    @Override
    public void showData(StellarData data)
    {
        super.showData(data);
        // The cast assumes each result is a StellarRewards.Model.Responses; a null response list
        // sends nothing to the view.
        StellarRewards.Model.Responses responses = (StellarRewards.Model.Responses)data;
        if (responses.getResponses() != null) {
            getView().showRedemptions(responses.getResponses(), responses.getTotalEntries());
        }
    }

    @Override
    public void onSuccess(StellarData data)
    {
        super.onSuccess(data);
        StellarRewards.Model.Responses responses = (StellarRewards.Model.Responses)data;
        if (responses.getResponses() != null) {
            getView().appendRedemptions(responses.getResponses(), responses.getTotalEntries());
        }
    }

    protected StellarRewards.ResponsesReceivedListener responseListener = new StellarRewards.ResponsesReceivedListener() {
        @Override
        public void success(StellarRewards.Model.Responses responses)
        {
            if (responses != null) {
                // During a load-more the page is appended; otherwise it replaces the shown list. A
                // null response does nothing.
                if (isLoadingMore()) {
                    onSuccess(responses);
                } else {
                    showData(responses);
                }
            }
        }

        @Override
        public void failure(String error)
        {
            // An initial load failure goes to showError and a load-more failure to onError, both
            // of which reach the view's showError; any other state goes to the inherited
            // handleError.
            if (isLoading()) {
                showError(error);
            } else if (isLoadingMore()) {
                onError(error);
            } else {
                handleError(error);
            }
        }
    };
}
