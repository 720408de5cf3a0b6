/*
 * Footer-row adapter like EndlessAdapter, except that on an empty list the loading footer takes
 * the place of the empty-view row instead of following it. While loading is set, one progress or
 * reload row is counted after the items. The flags send no notifications, so callers such as
 * EndlessListFragment set them and then notify. Binding and holder creation are final, leaving
 * subclasses onCreateItemViewHolder and onBindItemViewHolder.
 */
package com.prinevel.uikit.widget.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.corekit.models.data.StellarData;

import java.util.List;

import app.resource.LayoutRes;

public abstract class LoadingAdapter<D extends StellarData, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<D, VH> {


        private boolean loading = false;
        private boolean reloadMore = false;

        public LoadingAdapter(List<D> items) {
            super(items);
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public void setReloadMore(boolean reloadMore) {
            this.reloadMore = reloadMore;
        }

        public boolean isReloadMore() {
            return reloadMore;
        }

        public boolean isLoading() {
            return loading;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            if (isLoading()) {
                // The loading row replaces the empty-view row
                int size = isEmpty() ? 0 : super.getItemCount();
                // Example: an empty list gives 1 row, the footer alone; 4 items give 5.
                count = 1 + size;
            } else {
                count = super.getItemCount();
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // With an empty list the loading row replaces the empty-view row at position 0.
            if (isLoading() && (position >= (isEmpty() ? 0 : super.getItemCount()))) {
                // The reload row appears after a failed load; onBindViewHolder below leaves both
                // kinds of footer unbound.
                return reloadMore ? 444 : 333;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public final void onBindViewHolder(VH holder, int position) {
            // Footer holders carry no data and are left as inflated; all other holders go to
            // BaseListAdapter, which also skips the empty row.
            if ((holder instanceof ProgressViewHolder) || (holder instanceof ReloadViewHolder)) {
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
                vh = new ProgressViewHolder(v);
            } else if (viewType == 444) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes.stellar_layout_reload_more, parent, false);
                vh = new ReloadViewHolder(v);
            } else {
                vh = super.onCreateViewHolder(parent, viewType);
            }
            // Unchecked cast: footer holders are returned as VH, so they must be kept from
            // onBindItemViewHolder.
            return (VH) vh;
        }

        public static class ReloadViewHolder extends RecyclerView.ViewHolder {

            public ReloadViewHolder(View itemView) {
                super(itemView);

            }
        }

        public static class ProgressViewHolder extends RecyclerView.ViewHolder {

            public ProgressViewHolder(View itemView) {
                super(itemView);

            }
        }

    }
