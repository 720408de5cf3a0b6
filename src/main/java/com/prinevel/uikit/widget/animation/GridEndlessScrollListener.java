/*
 * Scroll listener that asks for the next page when the last item comes into view. It reads counts
 * and positions from either a linear or a grid layout manager, depending on gridMode. A loading
 * flag blocks new requests until the item count has grown past the footer row or reached the
 * threshold. setLoadingState lets the caller clear that flag and undo the page number after a
 * failure.
 */
package com.prinevel.uikit.widget.animation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridEndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager linearManager;
    private GridLayoutManager gridManager;
    /**
     * Upper bound on the item count: no page is requested once the count reaches it, and with the
     * default of 0 none is ever requested.
     */
    private int threshold;
    private boolean loading = false;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private int currentPage = 1; // The last page requested

    private boolean gridMode;

    public GridEndlessScrollListener(LinearLayoutManager linearManager, GridLayoutManager gridManager) {
        this.linearManager = linearManager;
        this.gridManager = gridManager;
    }

    public void reset(){
        currentPage = 1;
        previousTotal = 0;
    }

    public void setThreshold(int value){
        this.threshold = value;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        checkLoadMore(recyclerView);
    }

    public void setLoadingState(boolean state, boolean wasSuccessful){
        this.loading = state;
        if(!wasSuccessful){
            // Rolls the page back so the next request asks for the same page again; for example,
            // page 3 fails, currentPage returns to 2 and the next trigger asks for 3.
            currentPage = currentPage - 1;
        }
    }

    public void checkLoadMore(RecyclerView recyclerView){
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount;
        int firstVisibleItem;
        if(!gridMode) {
            totalItemCount = linearManager.getItemCount();
            firstVisibleItem = linearManager.findFirstVisibleItemPosition();
        }
        else{
            totalItemCount = gridManager.getItemCount();
            firstVisibleItem = gridManager.findFirstVisibleItemPosition();
        }

        if (loading) {
            if (totalItemCount - previousTotal > 1 || totalItemCount >= threshold) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // End has been reached
        else if (totalItemCount < threshold && visibleItemCount + firstVisibleItem >= totalItemCount && totalItemCount < threshold) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
            previousTotal = totalItemCount;
        }
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }
}
