/*
 * Base RecyclerView adapter over a list of data items that shows one full-height empty-view row
 * whenever the list is null or empty. Subclasses supply holders and binding through
 * onCreateItemViewHolder and onBindItemViewHolder. The RecyclerView callbacks route to those only
 * for real rows, while the empty row is built and skipped here. The add, remove and clear methods
 * edit the list and send the matching change notifications.
 */
package com.prinevel.uikit.widget.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.corekit.models.data.StellarData;

import java.util.List;

import app.resource.LayoutRes;
import app.resource.StringValueRes;
import app.resource.ViewIds;

public abstract class BaseListAdapter<D extends StellarData, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Stored as passed in, not copied, so changes made through this adapter also appear in the
     * caller's list.
     */
    private List<D> items;
    /**
     * Read only when the empty row's holder is created, so setEmptyText must come before that row
     * is inflated to take effect.
     */
    private int emptyTextRes = StringValueRes.empty_list_text;

    public BaseListAdapter(List<D> items) {
        this.items = items;
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);

    public void addItems(List<D> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * An out-of-range index or an empty list returns null and sends no notification.
     */
    protected D removeItem(int index) {
        D data = null;
        if (items.size() > 0 && index >= 0 && index < items.size()) {
            data = items.remove(index);
            notifyItemRemoved(index);
        }

        return data;
    }

    public void clearItems() {
        int oldSize = items.size();
        items.clear();
        notifyItemRangeRemoved(0, oldSize);

    }
    protected boolean isEmpty(){
        return this.items == null || this.items.isEmpty();
    }
    @Override
    public int getItemCount() {
        // A single empty-view row is shown when there are no items
        return isEmpty() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(isEmpty()){
            // While empty, getItemCount is 1, so position 0 is the only one that gets this type.
            return 0x6f;
        }else{
            // All item rows share type 0, so onCreateItemViewHolder receives 0 unless a subclass
            // overrides this method.
            return 0x00;
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if((holder instanceof EmptyViewHolder) || isEmpty()){
            return;
        }else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if(viewType == 0x6f ) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.stellar_layout_empty_view, parent, false);
            // Makes the empty row take the whole height of the list instead of the height given in
            // the layout file.
            v.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            TextView tv = (TextView) v.findViewById(ViewIds.empty_list_text_view);
            tv.setText(this.emptyTextRes);
            vh = new EmptyViewHolder(v);
        }
        else{
            vh = onCreateItemViewHolder(parent, viewType);
        }
        // Unchecked cast: the EmptyViewHolder is handed back as VH, which is why onBindViewHolder
        // filters it out before calling subclasses.
        return (VH)vh;
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder{

        public EmptyViewHolder(View itemView) {
            super(itemView);


        }
    }


    protected D getItem(int index) {
        return items.get(index);
    }

    public void setEmptyText(int resId){
        this.emptyTextRes = resId;
    }
}
