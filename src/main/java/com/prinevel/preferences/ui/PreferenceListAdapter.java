/*
 * Feeds a RecyclerView with one row per preference, showing its label and its selected values
 * joined by commas, and hands the tapped row's preference to Callback.showPreferenceDetails. The
 * adapter keeps its own ArrayList, filled by element copies in the constructor and in addItems, so
 * later changes to a caller's list do not alter the rows. clearItems and addItems both end with
 * notifyDataSetChanged, which redraws every row from that list.
 */
package com.prinevel.preferences.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.preferences.core.StellarPreferences;

import app.resource.ids3.LayoutIds;
import app.resource.ids3.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the preferences, each with its chosen values; a tap opens the preference's choices.
 */
public class PreferenceListAdapter extends RecyclerView.Adapter<PreferenceListAdapter.PreferenceViewHolder> {

    private Callback callback;
    private List<StellarPreferences.Model.Preference> preferences = new ArrayList<>();

    public PreferenceListAdapter(Callback callback, List<StellarPreferences.Model.Preference> preferences) {
        this.callback = callback;
        // Copies the elements rather than keeping the caller's list; a null list throws here.
        this.preferences.addAll(preferences);
    }

    public void clearItems() {
        preferences.clear();
        // Without this notice the RecyclerView would keep drawing rows and positions for items
        // that are gone.
        notifyDataSetChanged();
    }

    public void addItems(List<StellarPreferences.Model.Preference> items) {
        preferences.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return preferences.size();
    }

    @Override
    public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stellar_list_item_preferences, parent, false);
        return new PreferenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder, int position) {
        StellarPreferences.Model.Preference preference = preferences.get(position);
        holder.labelView.setText(preference.getLabel());
        // A null domain or a null selection shows an empty value; a selection of "Email" and "SMS"
        // shows "Email, SMS".
        List<String> selected = preference.getDomain() != null ? preference.getDomain().getSelected() : null;
        holder.valueView.setText(selected != null ? TextUtils.join(", ", selected) : "");
    }

    public interface Callback {
        void showPreferenceDetails(StellarPreferences.Model.Preference preference);

        void updatePreference(String preferenceName, String selectedValue);
    }

    /**
     * Inner rather than static, so the click listener can reach the adapter's callback and list.
     */
    class PreferenceViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;
        private TextView valueView;

        PreferenceViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(ResourceIds.preference_label);
            // This view receives the joined selected values in onBindViewHolder, not the
            // preference's name.
            valueView = itemView.findViewById(ResourceIds.preference_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition gives NO_POSITION while the row is being removed or
                    // relaid out; reading the list at -1 would throw.
                    if (position != RecyclerView.NO_POSITION) {
                        callback.showPreferenceDetails(preferences.get(position));
                    }
                }
            });
        }
    }
}
