/*
 * Builds a single-choice option list from a challenge's response settings. The constructor reads
 * the first entry of the attributes array, copies its domain list into allItems and visibleItems,
 * and preselects one value. filter and showAllItems rebuild visibleItems from allItems but never
 * touch selectedItems, so a choice hidden by a filter stays selected. Row taps go through the view
 * holder, which replaces the selection with the tapped item and rebinds every row to refresh the
 * check marks.
 */
package com.evlaro.plummarket.preference;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.evlaro.plummarket.R;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.uikit.widget.StellarCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the options of a challenge's first attribute with a single selection
 */
public class PreferenceOptionAdapter extends RecyclerView.Adapter<PreferenceOptionAdapter.OptionViewHolder> {
    private Context context;
    List<String> visibleItems = new ArrayList<>();
    List<String> selectedItems = new ArrayList<>();
    List<String> allItems = new ArrayList<>();

    public PreferenceOptionAdapter(StellarChallenges.Model.Challenge model, OptionSelectionListener listener) {
        JsonArray domain = model.getResponseSettingJson().getAsJsonArray("attributes");

        // An empty attributes array leaves all three lists empty: no rows are shown and
        // getSelectedItems returns an empty list.
        if (domain.size() > 0) {
            JsonObject attributes = domain.get(0).getAsJsonObject();
            JsonObject domainAttributes = attributes.getAsJsonObject("domain");
            JsonArray list = domainAttributes.getAsJsonArray("list");

            int itemCount = list.size();
            if (itemCount > 0) {
                selectedItems.clear();
                for (int i = 0; i < itemCount; i ++) {
                    visibleItems.add(list.get(i).getAsString());
                    allItems.add(list.get(i).getAsString());
                }
            }
            // Preselects the stored value, or the first option
            JsonPrimitive attributeString = attributes.getAsJsonPrimitive("value");
            // A stored value that is not empty is selected as is, even if it is not in the list. A
            // missing or empty value selects the first option instead. For example, value "Elm"
            // selects Elm, while value "" selects list[0].
            if (attributeString != null && !TextUtils.isEmpty(attributeString.getAsString())) {
                selectedItems.add(attributeString.getAsString());
            }
            else {
                selectedItems.add(list.get(0).getAsString());
            }
        }
    }



    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        holder.checkedTextView.setText(visibleItems.get(position));

        // Check state is matched by string, so two list entries with the same text are checked
        // together.
        holder.checkedTextView.setChecked(selectedItems.contains(visibleItems.get(position)));
    }

    public void showAllItems() {
        visibleItems.clear();
        visibleItems.addAll(allItems);
        notifyDataSetChanged();
    }

    public void clearSelection()
    {
        // After this call getSelectedItems is empty until the next tap.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public List<String> getSelectedItems()
    {
        // Returns the adapter's own list, not a copy, so later taps change what a caller holds.
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflation.
        if (this.context == null)
            this.context = parent.getContext();

        View itemView = LayoutInflater.from(context).inflate(R.layout.stellar_list_item_domain, parent, false);
        return new OptionViewHolder(itemView);
    }

    public void filter(String filter)
    {
        visibleItems.clear();

        for (String option: allItems)
        {
            // Case-insensitive substring match: the filter "oak" keeps "Oak Street" and "Broken
            // Oaks".
            if (option.toLowerCase().contains(filter.toLowerCase()))
            {
                visibleItems.add(option);
            }
        }

        notifyDataSetChanged();
    }

    public interface OptionSelectionListener {

    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public StellarCheckedTextView checkedTextView;

        public OptionViewHolder(View itemView) {
            super(itemView);

            checkedTextView = (StellarCheckedTextView) itemView.findViewById(R.id.preference_store) ;
            checkedTextView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Only one option can be selected at a time
            if (!selectedItems.contains(visibleItems.get(getLayoutPosition())))
            {
                selectedItems.clear();

                selectedItems.add(visibleItems.get(getLayoutPosition()));
            }

            // Rebinding every row clears the check mark on the previously selected item.
            notifyDataSetChanged();
        }
    }
}
