package com.prinevel.uikit.widget.animation;

import com.prinevel.corekit.models.data.StellarData;

/**
 * Tracks a page request so the view hears about its outcome once.
 */
public abstract class EndlessPresenter<V extends EndlessView> extends AnimatedListPresenter<V> {

    private boolean loading2;

    private void finishLoading(boolean success){
        // Results arriving with no pending request do not call onLoadFinished.
        if(loading2) {
            loading2 = false;
            getView().onLoadFinished(success);
        }
    }

    public void markLoading(int page){
        // The page number is not stored here.
        loading2 = true;
    }

    public void onError(String message) {
        getView().showMessage(message);
        finishLoading(false);
    }

    public boolean isLoading2() {
        return loading2;
    }

    /**
     * The view gets onDataLoaded before onLoadFinished.
     */
    public void onSuccess(StellarData data) {
        getView().onDataLoaded();
        finishLoading(true);
    }

}
