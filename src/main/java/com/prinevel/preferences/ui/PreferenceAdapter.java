/*
 * Shows one preference's options in a RecyclerView as single- or multi-select checked rows, and
 * keeps the selection in its own lists. The constructor copies the preference domain's option,
 * user-added and selected lists into items, userItems and selectedItems. filter and refresh
 * rebuild items from the domain list, while removeItem and addUserItem edit both the adapter's
 * lists and the domain's own lists. A row click goes through toggleSelection and then reports the
 * stored value to ItemListener, and long clicks on user-added rows are reported only when the
 * preference is unbounded. When items is empty, a single placeholder row is shown instead.
 */
package com.prinevel.preferences.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;
import app.media.ViewUtils;
import app.resource.ids3.BoolIds;
import app.resources6.DrawableIds;
import app.resource.ids3.LayoutIds;
import app.resource.ids3.ResourceIds;
import app.core.resource.StringIds;
import app.session.StellarSdk;

import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.uikit.widget.StellarCheckedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index in items of the single-select choice, or -1 when none is known. It is recomputed with
     * indexOf whenever items is rebuilt, so it is also -1 when the choice is filtered out.
     */
    int selectedPosition = -1;
    /**
     * Layout resource id for option rows. It also serves as the view type, which
     * onCreateViewHolder compares against to pick the holder class.
     */
    protected int itemLayout;
    protected List<String> items;
    protected List<String> selectedItems;
    protected List<String> userItems;
    protected StellarPreferences.Model.Preference preference;
    /**
     * Read from a boolean resource; when true, tapping the chosen single-select row again clears
     * the choice.
     */
    protected boolean deselectable = false;

    private ItemListener listener;
    private Context context;
    /**
     * Read from a boolean resource; when true, each bound row also loads the image of its matching
     * detail entry.
     */
    public boolean showImages;

    public PreferenceAdapter(Context context, StellarPreferences.Model.Preference preference, ItemListener listener) {
        this.preference = preference;
        this.listener = listener;
        this.context = context;
        this.items = new ArrayList<>();
        this.userItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        deselectable = StellarSdk.getContext().getResources().getBoolean(BoolIds.enable_deselect);
        showImages = StellarSdk.getContext().getResources().getBoolean(BoolIds.enable_show_image_details);

        // Each domain list may be null; a null list leaves the matching adapter list empty instead
        // of failing.
        if (preference.getDomain().getList() != null)
            this.items.addAll(preference.getDomain().getList());

        if (preference.getDomain().getUser() != null)
            this.userItems.addAll(preference.getDomain().getUser());

        if (preference.getDomain().getSelected() != null)
            this.selectedItems.addAll(preference.getDomain().getSelected());


        itemLayout = (preference.isMultiSelect()) ?
                LayoutIds.stellar_layout_preference_multi_select : LayoutIds.stellar_layout_preference_single_select;

        // Only the first selected value counts for single-select; if it is not among the options,
        // indexOf gives -1.
        if (!preference.isMultiSelect() && selectedItems.size() > 0)
            selectedPosition = items.indexOf(selectedItems.get(0));

        // A single-select list that cannot be deselected starts with its first item selected.
        if (!preference.isMultiSelect() && !deselectable && selectedItems.size() == 0 && items.size() > 0) {
            selectedItems.add(items.get(0));
            // The listener hears about this default pick at once, during construction, before any
            // row is bound.
            listener.onItemSelected(items.get(0));
            selectedPosition = items.indexOf(selectedItems.get(0));
        }
    }

    /**
     * Returns the label of the first detail entry whose value equals preferenceData, or the value
     * itself when that label is empty, nothing matches or there are no details. For example, "x"
     * matched by an entry labelled "Extra" gives "Extra", and with an empty label it gives "x".
     */
    private String getLabelFor(String preferenceData) {
        if (preference.getDomain().getListWithDetails() != null &&
                !preference.getDomain().getListWithDetails().isEmpty()) {
            for (int i = 0; i < preference.getDomain().getListWithDetails().size(); i++) {
                String preferenceValue = preference.getDomain().getListWithDetails().get(i).getValue();
                if (preferenceData.equals(preferenceValue)) {
                    if (TextUtils.isEmpty(preference.getDomain().getListWithDetails().get(i).getLabel())) {
                        return preferenceValue;
                    } else {
                        return preference.getDomain().getListWithDetails().get(i).getLabel();
                    }
                }
            }
        }

        return preferenceData;
    }

    /**
     * Rebuilds items from the full domain list, keeping entries that contain query regardless of
     * case under US locale rules; an empty query keeps every entry. The selection lists are
     * untouched, so hidden items stay selected, and query must be non-null whenever the domain
     * list has entries.
     */
    public void filter(String query) {
        items.clear();
        if (preference.getDomain().getList() != null)
        for (String drawer : preference.getDomain().getList()) {
            if (drawer.toLowerCase(Locale.US).contains(query.toLowerCase(Locale.US))) {
                items.add(drawer);
            }
        }
        // If the first selected value was filtered out, the position becomes -1.
        if (!selectedItems.isEmpty()) {
            selectedPosition = items.indexOf(selectedItems.get(0));
        }
        notifyDataSetChanged();
    }


    /**
     * Removes item from the adapter's three lists and, when present, from the domain's own lists,
     * so a later refresh or filter does not bring it back. List.remove drops only the first equal
     * element of each list.
     */
    public void removeItem(String item) {
        items.remove(item);
        userItems.remove(item);
        selectedItems.remove(item);

        if (preference != null && preference.getDomain() != null) {
            if (preference.getDomain().getList() != null)
                preference.getDomain().getList().remove(item);

            if (preference.getDomain().getUser() != null)
                preference.getDomain().getUser().remove(item);

            if (preference.getDomain().getSelected() != null)
                preference.getDomain().getSelected().remove(item);
        }

        // A full rebind also covers the case where items becomes empty and the placeholder row has
        // to appear.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so callers see later toggles.
     */
    public List<String> getSelectedItems() {
        return selectedItems;
    }

    public List<String> getUserItems() {
        return userItems;
    }

    /**
     * With no options the count is 1, for the placeholder row built by EmptyViewHolder.
     */
    @Override

    public int getItemCount() {
        return items.isEmpty() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() ? LayoutIds.stellar_layout_empty_view : itemLayout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row needs no binding because EmptyViewHolder sets its text once.
        if (!items.isEmpty()) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            String text = items.get(position);
            itemHolder.checkedText.setText(getLabelFor(text));
            // The checked state is looked up by value, so it holds across filtering.
            itemHolder.checkedText.setChecked(selectedItems.contains(text));

            // User-added values get an icon at the row's end; the else branch clears it because
            // holders are reused between rows.
            if (userItems.contains(text))
                itemHolder.checkedText.setCompoundDrawables(0, 0, DrawableIds.user_icon, 0);
            else itemHolder.checkedText.setCompoundDrawables(0, 0, 0, 0);

            if (showImages) {
                loadImage(itemHolder.image, text);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        // Any view type other than the option layout is the empty placeholder.
        if (viewType == itemLayout) {
            return new ItemViewHolder(v);
        } else {
            return new EmptyViewHolder(v);
        }
    }

    /**
     * Only the first detail entry whose value matches is loaded. Without a match, the view is
     * hidden.
     */
    private void loadImage(ImageView imageView, String itemName) {
        // Hiding the view first stops a reused row from keeping an earlier image.
        imageView.setVisibility(View.GONE);
        if (preference.getDomain().getListWithDetails() != null &&
                !preference.getDomain().getListWithDetails().isEmpty()) {
            for (int i = 0; i < preference.getDomain().getListWithDetails().size(); i++) {
                if (itemName.equals(preference.getDomain().getListWithDetails().get(i).getValue())) {
                    String imageUrl = preference.getDomain().getListWithDetails().get(i).getImageUrl();

                    imageView.setVisibility(View.VISIBLE);
                    final ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(context);
                    builder.load(imageUrl);
                    builder.placeholderColor(new ColorDrawable(Color.GRAY));
                    builder.fallbackColor(new ColorDrawable(Color.BLACK));
                    builder.centerCrop();
                    builder.into(imageView);
                    break;
                }
            }
        }
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Works like filter with an empty query: every domain option is restored and the selected
     * position is recomputed.
     */
    public void refresh() {
        items.clear();
        if (preference.getDomain().getList() != null)
            items.addAll(preference.getDomain().getList());
        if (!selectedItems.isEmpty()) {
            selectedPosition = items.indexOf(selectedItems.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Multi-select adds or removes just this value. Single-select either clears the current pick,
     * when deselectable and already chosen, or replaces the whole selection with this value and
     * redraws both the old row and the new one.
     */
    private void toggleSelection(int i) {
        String item = items.get(i);
        if (preference.isMultiSelect()) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            notifyItemChanged(i);
        } else {
            if (deselectable && selectedItems.contains(item)) {
                selectedItems.remove(item);
                selectedPosition = -1;
            } else {
                selectedItems.clear();
                selectedItems.add(item);
                // The old row is redrawn before selectedPosition is overwritten, so its check mark
                // is removed.
                notifyItemChanged(selectedPosition);
                selectedPosition = i;
            }
            notifyItemChanged(i);
        }
    }

    /**
     * Appends a typed value to the visible list, the domain list and the domain's user list; both
     * domain lists must be non-null here, unlike in the constructor. When items was empty the
     * count stays 1 while the row type changes from placeholder to option, so a full rebind is
     * used instead of an insert.
     */
    public void addUserItem(String value) {
        boolean wasEmpty = items.isEmpty();
        items.add(value);
        userItems.add(value);
        preference.getDomain().getList().add(value);
        preference.getDomain().getUser().add(value);

        if (wasEmpty)
            notifyDataSetChanged();
        else
            notifyItemInserted(items.size() - 1);
    }

    /**
     * Both callbacks receive stored values, not display labels.
     */
    public interface ItemListener {
        void onItemSelected(String name);

        void onUserItemLongClick(String name);
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public StellarCheckedTextView checkedText;
        private ImageView image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkedText = ViewUtils.findViewOrRoot(itemView, ResourceIds.domain_name_text_view);
            image = ViewUtils.findViewOrRoot(itemView, ResourceIds.domain_image_view);
            checkedText.setOnClickListener(this);

            // A long-press handler is attached only for unbounded preferences.
            if (preference.isUnbounded()) {
                checkedText.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // toggleSelection only sends change notifications, so the layout position read after
            // it still points at the same item.
            toggleSelection(getLayoutPosition());
            // The listener receives the stored value, not the displayed label, as in the
            // constructor path.
            listener.onItemSelected(items.get(getLayoutPosition()));
        }

        @Override
        public boolean onLongClick(View view) {
            String value = items.get(getLayoutPosition());
            // Long presses on other values return false and are not consumed.
            if (userItems.contains(value)) {
                listener.onUserItemLongClick(value);
                return true;
            }

            return false;
        }
    }

    /**
     * Placeholder row for an empty option list; its text comes from a string resource.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView emptyText;

        EmptyViewHolder(View itemView) {
            super(itemView);

            emptyText = ViewUtils.findViewOrRoot(itemView, ResourceIds.empty_list_text_view);
            emptyText.setText(itemView.getResources().getString(StringIds.empty_preference_domain_text));
        }
    }
}
