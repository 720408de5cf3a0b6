/*
 * Linear-only form of the same page trigger. checkLoadMore runs on each scroll callback and calls
 * onLoadMore with the next page number when the last position is visible and the count is below
 * the threshold.
 */
package com.prinevel.uikit.widget.animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearEndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager linearManager;
    private int threshold;
    private boolean loading = false;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private int currentPage = 1; // The last page requested

    public LinearEndlessScrollListener(LinearLayoutManager linearManager) {
        this.linearManager = linearManager;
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
            currentPage = currentPage - 1;
        }
    }

    public void checkLoadMore(RecyclerView recyclerView){
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = linearManager.getItemCount();
        int firstVisibleItem = linearManager.findFirstVisibleItemPosition();

        if (loading) {
            // A growth of only 1 is the footer row itself, so loading stays set until real items
            // arrive or the threshold is reached.
            if (totalItemCount - previousTotal > 1 || totalItemCount >= threshold) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // End has been reached
        else if (totalItemCount < threshold && visibleItemCount + firstVisibleItem >= totalItemCount && totalItemCount < threshold) {
            // Example: with 20 items, a first visible position of 15 and 5 children give 20 >= 20,
            // so page 2 is requested and 20 becomes previousTotal.
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
            previousTotal = totalItemCount;
        }
    }
}
