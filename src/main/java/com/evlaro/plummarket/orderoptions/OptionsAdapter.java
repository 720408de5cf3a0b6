/*
 * Binds a list of options to rows that show only each option's banner, and reports the option of a
 * tapped row to the listener given at construction. The click handler is set once per view holder
 * when it is created, not on every bind, and it looks up the option at click time.
 */
package com.evlaro.plummarket.orderoptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.order.model.Option;
import com.prinevel.uikit.widget.animation.BaseListAdapter;

import java.util.List;

public class OptionsAdapter extends BaseListAdapter<Option, OptionViewHolder> {

    private OptionSelectListener listener;

    public OptionsAdapter(List<Option> options, OptionSelectListener listener) {
        super(options);
        this.listener = listener;
    }

    @Override
    protected OptionViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stellar_list_item_options, parent, false);
        final OptionViewHolder holder = new OptionViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the holder's position when the tap happens, not at creation, gives the
                // option currently shown after the row has been recycled and rebound.
                Option option = getItem(holder.getAdapterPosition());
                listener.onOptionSelected(option);
            }
        });
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(OptionViewHolder holder, int position) {
        Option option = getItem(position);
        // Only the banner is bound; title, URL and flags are used only when the option is tapped.
        holder.loadBannerImage(option.getBannerImageUrl());
    }
}
