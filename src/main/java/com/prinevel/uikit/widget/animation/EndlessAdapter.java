/*
 * Adds a trailing footer row to BaseListAdapter for paged loading. While the loading flag is set,
 * one extra row is counted after the base rows; it shows a progress bar, or a reload prompt when
 * reloadMore is set. The setters send no notifications, so the caller must set the flags and then
 * notify the adapter. Binding and holder creation are final here, and subclasses still plug in
 * through onCreateItemViewHolder and onBindItemViewHolder.
 */
package com.prinevel.uikit.widget.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.corekit.models.data.StellarData;

import java.util.List;

import app.resource.LayoutRes;

public abstract class EndlessAdapter<D extends StellarData,
        VH extends RecyclerView.ViewHolder>
        extends BaseListAdapter<D, VH> {


    private boolean loading = false;
    private boolean hasMore;
    private boolean reloadMore;

    public EndlessAdapter(List<D> items) {
        super(items);
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore){
        this.hasMore = hasMore;
    }

    public void setReloadMore(boolean reloadMore){
        this.reloadMore = reloadMore;
    }

    public boolean isReloadMore(){
        return this.reloadMore;
    }

    public boolean isLoading(){
        return this.loading;
    }

    public boolean hasMore(){
        return this.hasMore;
    }


    @Override
    public int getItemCount() {
        int count = 0;
        if (isLoading()) {
            // Example: with an empty list the base count is 1 for the empty row, so loading gives
            // 2 rows, the empty row followed by the footer.
            count = 1 + super.getItemCount();
        } else {
            count = super.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the first position past the base rows; with 5 items and loading set,
        // position 5 is the footer.
        if ((isLoading() && (position >= super.getItemCount()))) {
            return reloadMore ? 444 : 333;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Footer holders carry no data and are left as inflated.
        if ((holder instanceof EndlessProgressViewHolder) || (holder instanceof EndlessReloadViewHolder)) {
        } else {
            super.onBindViewHolder(holder, position);
        }
    }



    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 333) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.stellar_layout_progress_bar, parent, false);
            vh = new EndlessProgressViewHolder(v);
        } else if(viewType == 444) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.stellar_layout_reload_more, parent, false);
            vh = new EndlessReloadViewHolder(v);
        }
        else{
            vh = super.onCreateViewHolder(parent, viewType);
        }
            return (VH)vh;
    }

    public static class EndlessReloadViewHolder extends RecyclerView.ViewHolder {

        public EndlessReloadViewHolder(View itemView) {
            super(itemView);

        }
    }

    public static class EndlessProgressViewHolder extends RecyclerView.ViewHolder {

        public EndlessProgressViewHolder(View itemView) {
            super(itemView);

        }
    }

}
