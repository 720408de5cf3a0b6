package app.mvp.refresh;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.ViewIds;
import ui.state.BaseMvpActivity;
import app.sound.DialogUtils;

/**
 * This class provides the base implementation for an Activity that has 'Pull-to-Refresh' functionality.
 * The View that is displayed varies according to the current loading state of the Activity
 *
 */
public abstract class RefreshActivity<V extends LoadingView,P extends LoadingPresenter<V>>
        extends BaseMvpActivity<V,P>
        implements SwipeRefreshLayout.OnRefreshListener,LoadingView {

    /**
     * Null when the layout has no view with the swipe_refresh_layout id; every use below checks
     * for null first.
     */
    protected SwipeRefreshLayout refreshLayout;


    /**
     * Only ends the spinner; clearError is not used here.
     */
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
            // The refresh layout stays hidden in the error state and is shown again only by
            // showContent.
            refreshLayout.setVisibility(ViewGroup.GONE);
        }
    }

    @Override
    public void showMessage(String msg) {
        // A message is shown only if the base class has a content view to anchor the snackbar.
        if(contentView !=null){
            DialogUtils.showSnackbar(contentView,msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, which is expected to set the content view.
        refreshLayout = findViewById(ViewIds.swipe_refresh_layout);
        //if we have a refresh layout initialize it
        if(refreshLayout!=null) {

            //listen to the refresh event
            refreshLayout.setVisibility(ViewGroup.GONE);
            // Starts hidden so nothing can be pulled before content has loaded once.
            refreshLayout.setOnRefreshListener(this);
        }

        //hook on an error listener to the error view
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping starts a load in the presenter first, then switches the screen to the
                // loading state.
                getPresenter().startLoading();
                RefreshActivity.this.showLoading();
            }
        });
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
