/*
 * Endless-scrolling list fragment that can switch between the linear layout manager and a grid of
 * getSpanCount columns. A single GridEndlessScrollListener is told which manager is active, so its
 * position checks match the visible layout. Its onLoadMore adds or reuses the EndlessAdapter
 * footer and marks the page as pending on the presenter. Results come back through onLoadFinished,
 * which updates the footer, rolls the page back on failure and, after a success, checks again a
 * moment later in case the new page still does not fill the screen.
 */
package com.prinevel.uikit.widget.animation;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sound.DialogUtils;

public abstract class GridEndlessListFragment<A extends EndlessAdapter, V extends EndlessView,
        P extends EndlessPresenter<V>> extends AnimatedListFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, EndlessView {

    /**
     * Set only through setGridMode; setThreshold reads it to choose a layout manager.
     */
    private boolean gridMode;
    protected GridLayoutManager gridLayoutManager;
    protected GridEndlessScrollListener endlessListener;

    @Override
    public void showMessage(String msg) {
        if(rootView != null){
            DialogUtils.showSnackbar(rootView, msg);
        }
    }

    protected int getSpanCount(){
        return 2;
    }

    public boolean isGridMode(){
        return this.gridMode;
    }

    @Override
    public void stopRefreshing(boolean stop) {
        super.stopRefreshing(stop);
        if(endlessListener != null && stop){
            endlessListener.reset();
            endlessListener.checkLoadMore(recyclerView);
        }
    }

    public void setThreshold(int threshold){
        if(endlessListener != null){
            endlessListener.setThreshold(threshold);
            // In grid mode the grid layout is used only while there is more to load
            if(isGridMode()) {
                // A threshold of zero or less stops the listener from ever requesting a page,
                // since the item count can never fall below it.
                if (threshold > 0) {
                    recyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    recyclerView.setLayoutManager(layoutManager);
                }
            }
        }
        else{
            Log.e("StellarEndlessList", "Endless Scroll Listener is NULL!");
        }
    }

    @Override
    public void onLoadFinished(final boolean success) {
        EndlessAdapter adapter = (EndlessAdapter) recyclerView.getAdapter();
        if(adapter != null && endlessListener != null) {
            adapter.setLoading(!success);
            adapter.setReloadMore(!success);
            adapter.notifyDataSetChanged();
            endlessListener.setLoadingState(false, success);
        }
        // Rechecks 200 ms later, after the change notified above has been applied to the layout. A
        // failed load is not rechecked, so the reload row waits for the next scroll.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(endlessListener != null && success) {
                    endlessListener.checkLoadMore(recyclerView);
                }
            }
        }, 200);
    }


    /**
     * Switches the layout manager and keeps the listener's gridMode in step, so it reads positions
     * from the manager actually in use.
     */
    public void setGridMode(boolean gridMode){
        this.gridMode = gridMode;
        if(gridMode){
            recyclerView.setLayoutManager(gridLayoutManager);
        }else{
            recyclerView.setLayoutManager(layoutManager);
        }
        endlessListener.setGridMode(gridMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Created here, after super.onCreateView, so setGridMode, setThreshold and
        // configureSpanSizeLookup must be called only after the view exists.
        gridLayoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        endlessListener = new GridEndlessScrollListener(layoutManager, gridLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                EndlessAdapter adapter = (EndlessAdapter) recyclerView.getAdapter();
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

    /**
     * The lookup asks the given adapter for each position's type on demand, so footer changes are
     * picked up without installing it again; pass the same adapter the list shows.
     */
    public void configureSpanSizeLookup(final A adapter){
        // The progress row spans two columns, every other row one
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return viewType != 333 ? 1 : 2;
            }
        });
    }
}
