/*
 * Tracks whether a page load is pending, so that only a result for a page marked through
 * markLoading is passed back to the view through onLoadFinished. Other successes and errors still
 * reach onDataLoaded or showMessage.
 */
package com.prinevel.uikit.widget.animation;

import com.prinevel.corekit.models.data.StellarData;

public abstract class EndlessPresenter<V extends EndlessView> extends AnimatedListPresenter<V> {

    private boolean loadingMore;

    private void finishLoading(boolean success){
        if(loadingMore) {
            loadingMore = false;
            getView().onLoadFinished(success);
        }
    }

    public void markLoading(int page){
        loadingMore = true;
    }

    public void onError(String message) {
        getView().showMessage(message);
        finishLoading(false);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void onSuccess(StellarData data) {
        getView().onDataLoaded();
        finishLoading(true);
    }

}
