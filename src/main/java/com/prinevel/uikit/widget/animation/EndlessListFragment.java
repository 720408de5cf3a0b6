/*
 * List fragment that loads further pages as the user scrolls, using a LinearEndlessScrollListener
 * on the linear layout manager and a LoadingAdapter footer row. When the listener sees the end of
 * the list, onLoadMore shows the progress row and tells the presenter which page is pending. The
 * presenter later calls onLoadFinished, which either removes the footer or turns it into a reload
 * row and rolls the listener's page back. A finished refresh resets the listener to page 1 and
 * checks at once whether more is needed.
 */
package com.prinevel.uikit.widget.animation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sound.DialogUtils;

public abstract class EndlessListFragment<A extends LoadingAdapter,
        V extends EndlessView, P extends EndlessPresenter<V>>
        extends AnimatedListFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, EndlessView {

    protected LinearEndlessScrollListener endlessListener;

    @Override
    public void showMessage(String msg) {
        if(rootView != null){
            DialogUtils.showSnackbar(rootView, msg);
        }
    }

    @Override
    public void stopRefreshing(boolean stop) {
        super.stopRefreshing(stop);
        // Checking right after the reset means a first page too short to fill the screen still
        // leads to the next request, without waiting for a scroll.
        if(endlessListener != null && stop){
            endlessListener.reset();
            endlessListener.checkLoadMore(recyclerView);
        }
    }

    public void setThreshold(int threshold){
        if(endlessListener != null){
            endlessListener.setThreshold(threshold);
        }
        else{
            Log.e("StellarEndlessList", "Endless Scroll Listener is NULL!");
        }
    }

    @Override
    public void onLoadFinished(final boolean success) {
        LoadingAdapter adapter = (LoadingAdapter) recyclerView.getAdapter();
        if(adapter != null && endlessListener != null) {
            // Success drops the footer; failure keeps it and sets reloadMore so it turns into the
            // reload row. notifyDataSetChanged is used because the last row may either disappear
            // or change type.
            adapter.setLoading(!success);
            adapter.setReloadMore(!success);
            adapter.notifyDataSetChanged();
            endlessListener.setLoadingState(false, success);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        endlessListener = new LinearEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                LoadingAdapter adapter = (LoadingAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    boolean rowExists = adapter.isReloadMore();
                    if(rowExists){
                        adapter.setReloadMore(false);
                    }
                    adapter.setLoading(true);
                    // The extra row is the last one; after a failed load it already exists and
                    // only changes from the reload row to the progress row.
                    if (rowExists) {
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    } else {
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    }
                    getPresenter().markLoading(page);
                }
            }
        };
        recyclerView.addOnScrollListener(endlessListener);
        return view;
    }
}
