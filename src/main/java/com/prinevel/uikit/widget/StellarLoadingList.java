/*
 * RecyclerView that shows a fixed number of copies of one layout with no data bound, as a loading
 * placeholder. configure must run before the list can show anything: it picks a grid or a vertical
 * list, installs an adapter that only inflates the given layout, and adds gaps between rows. Each
 * call to configure adds a further spacing decoration on top of any earlier ones.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.LayoutRes;

public class StellarLoadingList extends RecyclerView {

    public static final int LOADING_ITEM_LAYOUT = LayoutRes.stellar_loading_list_item;

    public StellarLoadingList(Context context) {
        super(context);
    }

    public void configure(Context context, int numItems, int itemViewId, int itemSpacing, boolean isGrid, int gridColumns) {
        LinearLayoutManager layoutManager;
        if (isGrid) {
            // GridLayoutManager extends LinearLayoutManager, so one variable holds either;
            // gridColumns is its span count.
            layoutManager = new GridLayoutManager(context, gridColumns);
        } else {
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(1);
        }
        setLayoutManager(layoutManager);
        setAdapter(new LoadingAdapter(numItems, itemViewId));
        // The item count never changes after configure, so fixed size lets RecyclerView skip
        // laying itself out again when adapter contents change.
        setHasFixedSize(true);

        addItemDecoration(new SpacingItemDecoration(itemSpacing));
    }

    private static class LoadingItemHolder extends RecyclerView.ViewHolder {

        public LoadingItemHolder(View itemView) {
            super(itemView);
        }
    }

    private static class LoadingAdapter extends RecyclerView.Adapter<LoadingItemHolder> {

        private int itemCount;
        private int itemLayout;

        private LoadingAdapter(int itemCount, int itemLayout) {

            this.itemCount = itemCount;
            this.itemLayout = itemLayout;
        }

        @Override
        public int getItemCount() {

            return this.itemCount;
        }

        @Override
        public LoadingItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // still passed so the layout's params are applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            return new LoadingItemHolder(view);
        }

        @Override
        public void onBindViewHolder(LoadingItemHolder holder, int position) {
            // Loading placeholders have no data to bind
        }
    }
}
