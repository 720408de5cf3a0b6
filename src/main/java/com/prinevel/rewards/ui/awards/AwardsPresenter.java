/*
 * Loads awards for an AwardsView with the arguments "reward" and "awarded", and routes each
 * response by the presenter's loading state. The first load goes through refreshAwards in
 * startLoading, markLoading requests through getAwards with the number it is given, and loadData
 * requests number 1 through getAwards. One shared listener receives every response: a success
 * while loading more appends, any other success replaces the list, and a failure goes to
 * showError, onError or handleError depending on whether a first load, a further load or neither
 * is in progress.
 */
package com.prinevel.rewards.ui.awards;

import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.rewards.core.StellarAwards;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

public class AwardsPresenter<T extends AwardsView> extends EndlessPresenter<T>       {

    // -- RewardAwards
    protected StellarAwards.RewardAwardsReceivedListener awardsListener =
            new StellarAwards.RewardAwardsReceivedListener()     {

        @Override
        public void success(StellarAwards.Model.Awards item) {
            // A null response calls neither handler, so the view is not updated.
            if(item != null) {
                if (isLoadingMore())    onSuccess(item);
                else    showData(item);
            }
        }
        @Override
        public void failure(String s) {
            if(isLoading())
                showError(s);
            else if(isLoadingMore())
                onError(s);
            else
                handleError(s);
        }
    };


    @Override
    public void markLoading(int type) {
        super.markLoading(type);
        StellarAwards.getAwards(type, "reward", "awarded", awardsListener);
    }


    @Override
    public void loadData() {
        StellarAwards.getAwards(1, "reward", "awarded", awardsListener);
    }




    /**
     * Shows the loaded awards in the view,
     * or handles an error when the response has no awards.
     */
    @Override
    public void showData(StellarData data) {
        super.showData(data);
        StellarAwards.Model.Awards list = (StellarAwards.Model.Awards) data;
        // A response without an award list is treated as an error with an empty message.
        if (list.getAwards() != null) {
            getView().showAwards(list.getAwards(), list.getTotalEntries());
        } else {
            handleError("");
        }
    }


    /**
     * Appends the next page of awards to the view.
     */
    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);
        StellarAwards.Model.Awards list =  (StellarAwards.Model.Awards) data;
        // A further load without an award list is ignored, unlike the first load in showData.
        if(list.getAwards() != null) {
            getView().appendAwards(list.getAwards(), list.getTotalEntries());
        }
    }



    /**
     * Update Activity on error.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        getView().showError(error);
    }



    /**
     * Update Activity on error.
     */
    @Override
    public void onError(String error) {
        super.onError(error);
        getView().showError(error);
    }


    // start the load first time
    @Override
    public void startLoading() {
        super.startLoading();
        StellarAwards.refreshAwards(1, "reward", "awarded", awardsListener);
    }
}
