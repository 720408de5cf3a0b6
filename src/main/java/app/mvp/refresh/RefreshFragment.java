package app.mvp.refresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.ViewIds;
import ui.state.StatefulMvpFragment;
import app.sound.DialogUtils;

/**
 * This class provides the base implementation for a Fragment that has 'Pull-to-Refresh' functionality.
 * The View that is displayed varies according to the current loading state of the Fragment
 */
public abstract class RefreshFragment<V extends LoadingView,P extends LoadingPresenter<V>>
        extends StatefulMvpFragment<V,P>
        implements SwipeRefreshLayout.OnRefreshListener,LoadingView {


    /**
     * Null when the fragment layout has no swipe_refresh_layout view; every use checks for null.
     */
    protected SwipeRefreshLayout refreshLayout;

    /**
     * reload the data in the fragment
     */
    public final void refresh() {
        // Shows the loading state before asking the presenter to load, so the spinner is up before
        // any result arrives.
        showLoading();
        reload();
    }

    @Override
    public void stopRefreshing(boolean clearError) {
        if(refreshLayout!=null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void reload() {
        getPresenter().startLoading();
    }

    /**
     * A pull on the refresh layout reloads.
     */
    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void showError() {
        super.showError();
        if(refreshLayout !=null){
            // Stays hidden in the error state until showContent makes it visible again.
            refreshLayout.setVisibility(ViewGroup.GONE);
        }
    }

    @Override
    public void showMessage(String msg) {
        //only show this if we didn't load any previous data
        if(!dataLoaded){
            // With no data yet, the message replaces the content as an error screen.
            onError(msg);
        }

        //always show it anyway
        if(errorView !=null){
            // The snackbar is anchored to errorView, so no snackbar appears when the error view is
            // absent.
            DialogUtils.showSnackbar(errorView,msg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        //if we have a refresh layout initialize it
        refreshLayout = rootView.findViewById(ViewIds.swipe_refresh_layout);
        if(refreshLayout!=null) {

            //listen to the refresh event
            refreshLayout.setVisibility(ViewGroup.GONE);
            refreshLayout.setOnRefreshListener(this);
        }

        //hook on an error listener to the error view
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view retries: the presenter is marked loading and the loading
                // state is shown.
                getPresenter().startLoading();
                RefreshFragment.this.showLoading();
            }
        });

        return rootView;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if(refreshLayout !=null){
            refreshLayout.setVisibility(ViewGroup.GONE);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        if(refreshLayout !=null){
            refreshLayout.setVisibility(ViewGroup.VISIBLE);
        }
    }
}
