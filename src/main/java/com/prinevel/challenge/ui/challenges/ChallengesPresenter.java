/*
 * Loads pages of challenges from StellarChallenges for an optional program, category and status
 * filter, and hands them to a ChallengesView. loadData asks for page 1 with getChallenges,
 * startLoading asks for page 1 with refreshChallenges, and markLoading asks for the page it is
 * given. Every reply goes through challengesListener, which replaces the list through showData or
 * appends through onSuccess, depending on the loading state kept by EndlessPresenter. Both paths
 * filter the challenges with ChallengeHelper.filterChallenges before passing them to the view.
 */
package com.prinevel.challenge.ui.challenges;

import android.content.Context;
import android.text.TextUtils;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeHelper;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

import app.media.StringUtils;

import java.util.List;

public class ChallengesPresenter<T extends ChallengesView> extends EndlessPresenter<T> {

    /**
     * Every request here shares this listener, so the branch it takes depends on the loading state
     * when the reply arrives, not on which method sent the request. A null model is dropped
     * without calling the view or the base class.
     */
    protected StellarChallenges.ChallengesReceivedListener challengesListener = new StellarChallenges.ChallengesReceivedListener() {
        @Override
        public void success(StellarChallenges.Model.Challenges model) {
            if (model == null) {
                return;
            }
            // isLoadingMore() routes a further page to onSuccess, which appends it through
            // appendChallenges; any other state goes to showData, which replaces the list.
            if (isLoadingMore()) {
                onSuccess(model);
            } else {
                showData(model);
            }
        }

        @Override
        public void failure(String error) {
            // isLoading() is checked first, so a failure while both flags are set goes to
            // showError and showErrorNotice rather than onError. With neither flag set, the base
            // handleError deals with it.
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
    private String programName;
    private String category;
    private String statusFilter;

    /**
     * A blank programName or category leaves the field null rather than "", so requests receive
     * null for "not set". statusFilter stays null here, which selects the getChallenges overloads
     * that take no status.
     */
    public ChallengesPresenter(final Context context, final String programName, final String category) {
        this.context = context;
        if (!TextUtils.isEmpty(programName)) {
            this.programName = programName;
        }
        if (!TextUtils.isEmpty(category)) {
            this.category = category;
        }
    }

    /**
     * statusFilter is stored as given, even when empty; the loading methods use
     * StringUtils.isBlank, so "" or "  " behaves the same as null.
     */
    public ChallengesPresenter(final Context context, String statusFilter, final String programName, final String category) {
        this.context = context;
        this.statusFilter = statusFilter;
        if (!TextUtils.isEmpty(programName)) {
            this.programName = programName;
        }
        if (!TextUtils.isEmpty(category)) {
            this.category = category;
        }
    }

    @Override
    public void markLoading(int currentPage) {
        // The base call runs before the request, so any loading state it sets is already in place
        // when challengesListener checks isLoadingMore().
        super.markLoading(currentPage);

        if (StringUtils.isBlank(statusFilter)) {
            StellarChallenges.getChallenges(true, currentPage, programName, category, challengesListener);
        } else {
            StellarChallenges.getChallenges(true, currentPage, programName, category, statusFilter, challengesListener);
        }
    }

    @Override
    public void loadData() {

        // Always page 1, and the base class is not called first, so the listener routes the reply
        // by whatever loading state is already set.
        if (StringUtils.isBlank(statusFilter)) {
            StellarChallenges.getChallenges(true, 1, programName, category, challengesListener);
        } else {
            StellarChallenges.getChallenges(true, 1, programName, category, statusFilter, challengesListener);
        }
    }

    @Override
    public void onError(final String error) {
        super.onError(error);
        // Reached for a failed further page; the base records the error, then the view shows the
        // message.
        getView().showError(error);
    }

    @Override
    public void startLoading() {
        // Same page-1 query as loadData, but it goes through refreshChallenges after the base
        // loading state is set.
        super.startLoading();

        if (StringUtils.isBlank(statusFilter)) {
            StellarChallenges.refreshChallenges(true, 1, programName, category, challengesListener);
        } else {
            StellarChallenges.refreshChallenges(true, 1, programName, category, statusFilter, challengesListener);
        }
    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);

        StellarChallenges.Model.Challenges challenges = (StellarChallenges.Model.Challenges) data;
        // The count passed on is the model's total, not the filtered size. For example, a page of
        // 10 with a total of 50 that loses 2 to the filter appends 8 items and reports 50.
        List<StellarChallenges.Model.Challenge> filtered = ChallengeHelper.filterChallenges(context, challenges.getChallenges());

        getView().appendChallenges(filtered, challenges.getTotalEntries());
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // A failure during isLoading() ends here and is shown as a notice.
        getView().showErrorNotice(error);
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);

        StellarChallenges.Model.Challenges challenges = (StellarChallenges.Model.Challenges) data;
        List<StellarChallenges.Model.Challenge> filtered = ChallengeHelper.filterChallenges(context, challenges.getChallenges());
        // Same filtering as onSuccess, but showChallenges replaces the list instead of appending
        // to it.
        getView().showChallenges(filtered, challenges.getTotalEntries());
    }
}
