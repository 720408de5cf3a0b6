/*
 * Loads pages of the user's challenge responses, sorted by type and direction and optionally
 * limited to one category, and passes them to a ResponsesView. loadData asks for page 1 with
 * getResponses, startLoading asks for page 1 with refreshResponses, and markLoading asks for the
 * page it is given. Every reply goes through responsesListener to showData or onSuccess. Both
 * filter with ChallengeHelper.filterResponses and skip a reply whose response list is null.
 */
package com.prinevel.challenge.ui.responses;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeHelper;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.summary.core.StellarSummary;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

import java.util.List;

public class ResponsesListPresenter<T extends ResponsesView> extends EndlessPresenter<T> {

    /**
     * Every request here shares this listener, so routing depends only on the loading state when
     * the reply arrives; a null model is ignored.
     */
    private StellarChallenges.ResponsesReceivedListener responsesListener = new StellarChallenges.ResponsesReceivedListener() {
        @Override
        public void success(StellarChallenges.Model.Responses model) {
            if (model == null) {
                return;
            }
            // Unlike ChallengesPresenter, here isLoadingMore() goes to onSuccess, which appends, and
            // other states go to showData, which replaces.
            if (isLoadingMore()) {
                onSuccess(model);
            } else {
                showData(model);
            }
        }

        @Override
        public void failure(String error) {
            // isLoading() takes priority over isLoadingMore() when both flags are set.
            if (isLoading()) {
                showError(error);
            } else if (isLoadingMore()) {
                onError(error);
            } else {
                handleError(error);
            }
        }
    };

    private Context context;
    private String sortType;
    private String sortDirection;
    private String categoryName;

    /**
     * Leaves sort type, direction and category null, so requests carry no sort and no category.
     */
    public ResponsesListPresenter(Context context) {
        this.context = context;
    }

    /**
     * An empty sort type or direction stays null. categoryName is stored as given, so "" is passed
     * on as "" rather than null.
     */
    public ResponsesListPresenter(Context context, String sortType, String sortDirection, String categoryName) {
        this(context);
        if (!TextUtils.isEmpty(sortType)) {
            this.sortType = sortType;
        }
        if (!TextUtils.isEmpty(sortDirection)) {
            this.sortDirection = sortDirection;
        }
        this.categoryName = categoryName;
    }

    @Override
    public void markLoading(int currentPage) {
        // The base call runs first, so any loading state it sets is in place when
        // responsesListener checks isLoadingMore().
        super.markLoading(currentPage);

        StellarChallenges.getResponses(
                currentPage,
                sortType,
                sortDirection,
                categoryName,
                responsesListener);
    }

    @Override
    public void loadData() {
        StellarChallenges.getResponses(
                1,
                sortType,
                sortDirection,
                categoryName,
                responsesListener);
    }

    @Override
    public void onError(final String error) {
        super.onError(error);
        // A failed further page is reported through showAppendError after the base records it.
        getView().showAppendError(error);
    }

    @Override
    public void startLoading() {
        // Page 1 again, but through refreshResponses and only after the base loading state is set.
        super.startLoading();
        StellarChallenges.refreshResponses(
                1,
                sortType,
                sortDirection,
                categoryName,
                responsesListener);
    }

    /**
     * The summary refresh and the response reload start together; startLoading does not wait for
     * the summary, and a summary failure is only logged.
     */
    public void refreshSummaryAndResponses() {
        StellarSummary.refreshSummary(new StellarSummary.SummaryReceivedListener() {
            @Override
            public void success(StellarSummary.Model.Summary model) {
                Log.d("ResponsesListPresenter", "Summary Refreshed");
            }

            @Override
            public void failure(String error) {
                Log.e("ResponsesListPresenter", error);
            }
        });

        startLoading();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // A failure during isLoading() ends here and is reported through showRefreshError.
        getView().showRefreshError(error);
    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);

        StellarChallenges.Model.Responses responses = (StellarChallenges.Model.Responses) data;
        // With a null list the view is not called; on the showData path this leaves the current
        // list unchanged. The count passed on is the unfiltered total, e.g. 20 even if the filter
        // keeps 7 of the page's 10.
        if (responses.getResponses() != null) {
            List<StellarChallenges.Model.Response> filtered = ChallengeHelper.filterResponses(context, responses.getResponses());
            getView().appendResponses(filtered, responses.getTotalEntries());
        }
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);

        StellarChallenges.Model.Responses responses = (StellarChallenges.Model.Responses) data;
        if (responses.getResponses() != null) {
            List<StellarChallenges.Model.Response> filtered = ChallengeHelper.filterResponses(context, responses.getResponses());
            getView().showResponses(filtered, responses.getTotalEntries());
        }
    }
}
