/*
 * Binds a survey's answer choices to a RecyclerView in one of three display modes: plain string
 * labels in a list, option objects in a list, or option objects with images in a grid. Options
 * flagged as "other" get an extra free-text field. A click records the position in
 * selectedPosition and toggles it in selectedPositions, where check boxes must pass the
 * maxSelection cap. All rows are then rebound so each holder redraws its checked or selected state
 * from that shared state. Clicks and "other" text edits go to the OnItemSelectedListener, and the
 * typed text lives in one adapter field read back through getOtherText.
 */
package com.prinevel.challenge.ui.challenge_response.multiplechoice;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;
import app.resources6.DrawableIds;
import app.res2.LayoutRes;
import app.res2.MiscStringIds;
import app.res2.ViewIds;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.uikit.widget.StellarCheckedTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultipleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives clicks and "other" text edits; while it is null, clicks change no selection at all.
     */
    private OnItemSelectedListener listener;
    /**
     * Holders are cast by this mode during binding, so holders created under one mode would not
     * bind under another.
     */
    DisplayMode displayMode;
    ChoiceType choiceType;
    Context context;
    /** Default selection to nothing. */
    private int selectedPosition = -1;

    /**
     * Shared by every "other" row: the latest edit in any of them overwrites it.
     */
    private String otherText = "";

    /**
     * Cap for check-box selections; 0 means no cap (see selectPosition).
     */
    private int maxSelection;

    /**
     * Positions are stored as decimal strings, e.g. "3". A click toggles membership, and check-box
     * rows read this list to decide whether they show as checked.
     */
    private List<String> selectedPositions;

    /**
     * When non-empty, takes precedence over labels for both the row count and the row type.
     */
    List<StellarChallenges.Model.Options> options;

    /**
     * Plain string choices, read by LIST_VIEW binding.
     */
    List<String> labels;

    /**
     * A maxSelection of 0 turns the check-box cap off.
     */
    public MultipleChoiceAdapter(Context context, List<StellarChallenges.Model.Options> options, List<String> labels, DisplayMode displayMode, ChoiceType choiceType, int maxSelection) {
        LayoutInflater.from(context);
        this.context = context;
        this.options = options;
        this.displayMode = displayMode;
        this.labels = labels;
        this.choiceType = choiceType;
        this.selectedPositions = new ArrayList<>();
        this.maxSelection = maxSelection;
    }

    /**
     * Adds selectedPosition unless the cap is reached, in which case a toast is shown and nothing
     * changes. With maxSelection 3 and three positions held, a fourth click only toasts. With
     * maxSelection 0 the first condition never holds, so every position is added.
     */
    private void selectPosition() {
        if (this.selectedPositions.size() >= maxSelection && maxSelection != 0) {
            showMaxSelectionToast();
        } else {
            this.selectedPositions.add(Integer.toString(this.selectedPosition));
        }
    }

    @Override
    public int getItemCount() {
        // Options win over labels; with both null or empty the list shows no rows.
        if (options != null && !options.isEmpty()) {
            return options.size();
        } else if (labels != null && !labels.isEmpty()) {
            return labels.size();
        }
        return 0;
    }

    // View type 1 marks the free-text "other" option.
    @Override
    public int getItemViewType(int position) {
        // Label-only adapters always get type 0, since their options are null or empty.
        return (options != null && !options.isEmpty() && options.get(position).isOther()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // option stays null for label-only adapters, so only the LIST_VIEW branch, which reads
        // labels instead, can bind them.
        StellarChallenges.Model.Options option = null;
        if (options != null && !options.isEmpty()) {
            option = options.get(position);
        }
        // The holder's own type decides the cast, matching the holder class chosen in
        // onCreateViewHolder.
        int viewType = holder.getItemViewType();
        switch (this.displayMode){
            case LIST_VIEW:
                if (viewType == 0) {
                    ListViewHolder listViewHolder = (ListViewHolder) holder;
                    // LIST_VIEW rows read labels by position, so labels must be at least as long
                    // as the row count.
                    listViewHolder.toggle.setText(labels.get(position));
                    listViewHolder.toggle.setChecked(selectedPosition == position);
                } else {
                    OtherListViewHolder otherListViewHolder = (OtherListViewHolder) holder;
                    otherListViewHolder.otherText.setHint(labels.get(position));
                    otherListViewHolder.toggle.setChecked(selectedPosition == position);
                }
                break;
            case MULTISURVEY_LIST_VIEW:
                if (viewType == 0) {
                    ListViewHolder listViewHolder = (ListViewHolder) holder;
                    listViewHolder.toggle.setText(option.getLabel());
                    // Radio rows compare with the single selectedPosition; check-box rows search
                    // selectedPositions below.
                    if (this.choiceType.equals(ChoiceType.RADIO_BUTTON)) {
                        listViewHolder.toggle.setChecked(selectedPosition == position);
                    } else if (this.choiceType.equals(ChoiceType.CHECK_BOX)) {
                        // Reset first, because a recycled holder keeps the checked state of the
                        // row it showed before.
                        listViewHolder.toggle.setChecked(false);
                        for (String newPosition : selectedPositions) {
                            if (position == Integer.parseInt(newPosition)) {
                                listViewHolder.toggle.setChecked(true);
                                break;
                            }
                        }
                    }
                } else {
                    OtherListViewHolder otherListViewHolder = (OtherListViewHolder) holder;
                    otherListViewHolder.otherText.setHint(option.getLabel());
                    if (this.choiceType.equals(ChoiceType.RADIO_BUTTON)) {
                        otherListViewHolder.toggle.setChecked(selectedPosition == position);
                    } else {
                        otherListViewHolder.toggle.setChecked(false);
                        for (String newPosition : selectedPositions) {
                            if (position == Integer.parseInt(newPosition)) {
                                otherListViewHolder.toggle.setChecked(true);
                                break;
                            }
                        }
                    }
                }
                break;
            case MULTISURVEY_GRID_VIEW:
                if (viewType == 0) {
                    GridViewHolder gridViewHolder = (GridViewHolder) holder;
                    gridViewHolder.label.setText(option.getLabel());
                    // The image loads on every bind, so a recycled holder gets the new option's
                    // picture.
                    loadImage(this.context, gridViewHolder.image, option.getImageURL());
                    // Type 0 rows come only from options whose isOther() is false, so this sets
                    // the tag to null, clearing any tag left on a recycled view.
                    gridViewHolder.getItemView().setTag(option.isOther() ? "others" : null);
                    if (this.choiceType.equals(ChoiceType.RADIO_BUTTON)) {
                        // Grid rows show a choice through the view's selected state rather than a
                        // checked toggle.
                        if (selectedPosition == position) {
                            gridViewHolder.getItemView().setSelected(true);
                        } else {
                            gridViewHolder.getItemView().setSelected(false);
                        }
                    } else if (this.choiceType.equals(ChoiceType.CHECK_BOX)) {
                        gridViewHolder.getItemView().setSelected(false);
                        for (String newPosition : selectedPositions) {
                            if (position == Integer.parseInt(newPosition)) {
                                gridViewHolder.getItemView().setSelected(true);
                                break;
                            }
                        }
                    }
                } else {
                    OtherGridViewHolder gridViewHolder = (OtherGridViewHolder) holder;
                    gridViewHolder.otherText.setHint(option.getLabel());
                    if (this.choiceType.equals(ChoiceType.RADIO_BUTTON)) {
                        gridViewHolder.getItemView().setSelected(selectedPosition == position);
                    } else {
                        gridViewHolder.getItemView().setSelected(false);
                        for (String newPosition : selectedPositions) {
                            if (position == Integer.parseInt(newPosition)) {
                                gridViewHolder.getItemView().setSelected(true);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (this.displayMode){
            case LIST_VIEW:
                // LIST_VIEW builds only ListViewHolder, which fits label-only adapters whose rows
                // are all type 0.
                View view = inflater.inflate(LayoutRes.stellar_layout_challenge_multiple_choice_toggle_button, parent, false);
                viewHolder = new ListViewHolder(view);
                break;
            case MULTISURVEY_LIST_VIEW:
                // Starts from the single-choice toggle layout, which radio non-other rows keep, as
                // does any other choice type.
                int layoutId = LayoutRes.stellar_layout_challenge_multiple_choice_toggle_button;
                if (this.choiceType.equals(ChoiceType.RADIO_BUTTON)) {
                    layoutId = viewType == 1 ? LayoutRes.stellar_layout_challenge_multiple_choice_others :
                            layoutId;
                    view = inflater.inflate(layoutId, parent, false);
                } else if (this.choiceType.equals(ChoiceType.CHECK_BOX)) {
                    // Check boxes use their own layouts for both plain and "other" rows.
                    layoutId = viewType == 1 ? LayoutRes.stellar_layout_challenge_multiple_choice_multiple_others :
                            LayoutRes.stellar_layout_challenge_multiple_choice_multiple_toggle_button;

                    view = inflater.inflate(layoutId, parent, false);
                } else {
                    view = inflater.inflate(layoutId, parent, false);
                }
                // The holder class follows the row type, not the layout, so every "other" layout
                // must contain the others_edit_text view that OtherListViewHolder looks up.
                viewHolder =  (viewType == 1) ?
                        new OtherListViewHolder(view) :
                        new ListViewHolder(view);

                break;
            case MULTISURVEY_GRID_VIEW:
                // Grid "other" rows use a layout with an edit field.
                if(viewType==1){
                    view = inflater.inflate(LayoutRes.grid_item_multiple_choice_field, parent, false);
                    viewHolder =  new OtherGridViewHolder(view);
                } else{
                    view = inflater.inflate(LayoutRes.grid_item_multiple_choice, parent, false);
                    viewHolder =  new GridViewHolder(view);
                }
                break;
            default:
                // None of the three declared modes reach this branch; it pairs the toggle layout
                // with a GridViewHolder.
                view = inflater.inflate(LayoutRes.stellar_layout_challenge_multiple_choice_toggle_button, parent, false);
                viewHolder =  new GridViewHolder(view);
                break;
        }
        return viewHolder;
    }

    public enum DisplayMode {
        LIST_VIEW,
        MULTISURVEY_LIST_VIEW,
        MULTISURVEY_GRID_VIEW,
    }

    public enum ChoiceType {
        /**
         * The fragment compares these keys with the definition's list type to pick the choice
         * type.
         */
        RADIO_BUTTON("radio_buttons"),
        CHECK_BOX("check_boxes");

        private String key;

        ChoiceType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public String getOtherText(){
        return otherText;
    }

    protected void showMaxSelectionToast() {
        Resources res = context.getResources();
        // The plural form is chosen by maxSelection, and the same number fills the message's
        // format argument.
        String toastMsg = res.getQuantityString(MiscStringIds.max_selection_multiple_choice_message, maxSelection, maxSelection);
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
    }

    public void setOtherText(String other){
        otherText = other;
    }

    protected void loadImage(Context context, ImageView imageView, String imageUrl) {
        // Made visible on each bind before loading.
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(context);
        builder.load(imageUrl);
        // Shows a default grid drawable while loading and gives the loader a black color as its
        // fallback.
        builder.placeholder(ContextCompat.getDrawable(this.context, DrawableIds.grid_default_image));
        builder.fallbackColor(new ColorDrawable(Color.BLACK));
        builder.centerCrop();
        builder.into(imageView);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public StellarCheckedTextView toggle;

        public ListViewHolder(View itemView) {
            super(itemView);
            this.toggle = (StellarCheckedTextView) itemView.findViewById(ViewIds.multiple_choice_toggle_button);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The click is recorded first so that the rebind requested next draws the new
                // choice.
                selectedPosition = getLayoutPosition();
                notifyDataSetChanged();
                // Marks the clicked view as selected so the fragment's label-only handler, which
                // checks isSelected, keeps this choice.
                v.setSelected(true);
                listener.onItemSelected(v, getLayoutPosition(), false);
                // A second click on a held position removes it. Otherwise radio adds the position
                // directly, and check boxes go through the cap in selectPosition.
                if (selectedPositions.contains(Integer.toString(selectedPosition))) {
                    selectedPositions.remove(Integer.toString(selectedPosition));
                } else {
                    if (choiceType.equals(ChoiceType.RADIO_BUTTON)) {
                        selectedPositions.add(Integer.toString(selectedPosition));
                    } else if (choiceType.equals(ChoiceType.CHECK_BOX)) {
                        selectPosition();
                    }
                }
            }
        }
    }

    public class OtherListViewHolder extends ListViewHolder {

        public EditText otherText;

        public OtherListViewHolder(View view) {
            super(view);
            this.otherText = (EditText) view.findViewById(ViewIds.others_edit_text);
            otherText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The text is stored in the shared adapter field before notifying, so the
                    // listener can read it back through getOtherText.
                    setOtherText(editable.toString());
                    // Only a checked "other" row reports edits, flagged as text changes so the
                    // listener can tell them from clicks.
                    if (toggle.isChecked()) {
                        listener.onItemSelected(view, getLayoutPosition(), true);
                    }
                }
            });
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView label;
        public ImageView image;

        public GridViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(ViewIds.text_view_interest);
            image = (ImageView) itemView.findViewById(ViewIds.image_interest);
            itemView.setOnClickListener(this);
        }

        /**
         * Exposes itemView to the bind code, which sets the selected state and tag on it.
         */
        public View getItemView(){
            return this.itemView;
        }

        /**
         * Like the list holder, grid clicks add check-box positions through the maxSelection check.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Unlike the list holder, this does not mark the clicked view selected. Its
                // selected state comes from the rebind, which reads selectedPosition or
                // selectedPositions.
                selectedPosition = getLayoutPosition();
                notifyDataSetChanged();
                listener.onItemSelected(v, getLayoutPosition(), false);
                if (selectedPositions.contains(Integer.toString(selectedPosition))) {
                    selectedPositions.remove(Integer.toString(selectedPosition));
                } else if (choiceType.equals(ChoiceType.CHECK_BOX)) {
                    selectPosition();
                } else {
                    selectedPositions.add(Integer.toString(selectedPosition));
                }
            }
        }
    }

    public class OtherGridViewHolder extends GridViewHolder {

        public EditText otherText;

        public OtherGridViewHolder(View view) {
            super(view);
            this.otherText = (EditText) view.findViewById(ViewIds.others_edit_text);
            otherText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    setOtherText(editable.toString());
                    // Edits are reported only while the row is selected, a state that binding sets
                    // from the shared selection.
                    if (view.isSelected()) {
                        listener.onItemSelected(view, getLayoutPosition(), true);
                    }
                }
            });
        }
    }

    /**
     * Until this is set, clicks register no selection.
     */
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        /**
         * isTextChange is true for edits in an "other" field and false for clicks.
         */
        void onItemSelected(View view, int position, boolean isTextChange);
    }
}
