/*
 * Requests activity pages and routes each reply to the view: a reply that arrives while more pages
 * are being loaded is appended, and any other reply replaces the list. startLoading and loadData
 * both fetch page 1, while markLoading fetches the page whose number it is given. The
 * metric-change flag and the earned-metrics label from resources go with every request.
 */
package com.prinevel.activities.ui;

import android.content.Context;
import android.text.TextUtils;

import com.prinevel.activities.core.StellarActivities;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

import app.kit.res.StringIds;

public class ActivitiesListPresenter<T extends ActivitiesListView> extends EndlessPresenter<T> {

    protected String earnedMetrics;
    boolean withMetricChange;

    public ActivitiesListPresenter(Context context, boolean withMetricChange){
        this.withMetricChange = withMetricChange;
        // An empty resource string becomes null, so requests carry no earned-metrics label.
        earnedMetrics = !TextUtils.isEmpty(context.getString(StringIds.earned_metrics)) ? context.getString(StringIds.earned_metrics) : null;
    }

    protected StellarActivities.ActivitiesReceivedListener activitiesListener = new StellarActivities.ActivitiesReceivedListener() {
        @Override
        public void success(StellarActivities.Model.Activities activities) {
            // A null reply is ignored, and the view is left unchanged.
            if (activities != null) {
                if (isLoadingMore()) {
                    onSuccess(activities);
                } else {
                    showData(activities);
                }
            }
        }

        @Override
        public void failure(String error) {
            // An error during an initial load goes to showError, which also forwards it to the
            // view; errors while loading more go to onError, and any others to handleError.
            if (isLoading()) {
                showError(error);
                return;
            }

            if (isLoadingMore()) {
                onError(error);
            } else {
                handleError(error);
            }

        }
    };

    @Override
    public void markLoading(int loadId) {
        super.markLoading(loadId);

        // The load id is passed as the page number to fetch.
        StellarActivities.getActivities(loadId, withMetricChange, earnedMetrics, activitiesListener);
    }

    @Override
    public void loadData() {
        // The first load and a refresh both restart from page 1.
        StellarActivities.refreshActivities(1, withMetricChange, earnedMetrics, activitiesListener);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        getView().showError(error);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        StellarActivities.refreshActivities(1, withMetricChange, earnedMetrics, activitiesListener);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        getView().showError(error);
    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);
        // The cast assumes the data came from activitiesListener, which only passes Activities
        // objects.
        StellarActivities.Model.Activities activities = (StellarActivities.Model.Activities) data;
        getView().appendActivities(activities.getActivities(), activities.getTotalEntries());
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);
        StellarActivities.Model.Activities activities = (StellarActivities.Model.Activities) data;
        getView().showActivities(activities.getActivities(), activities.getTotalEntries());
    }
}
