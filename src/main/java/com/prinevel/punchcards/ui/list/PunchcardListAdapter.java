/*
 * Binds each punchcard instance from the list held by EndlessAdapter to one row. It fills a
 * punch-count label, a progress bar, an optional heading and an optional expiry line. A row is
 * built by inflating one layout and looking up its child views once in the view holder. Binding
 * sets the visibility of the heading and expiry views on every pass, so a recycled row never shows
 * stale content. A tap anywhere on the row's container sends the instance at that row's current
 * position to the listener given to the constructor.
 */
package com.prinevel.punchcards.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DateHelper;
import app.media.ViewUtils;
import app.resource.ids4.LayoutResources;
import app.resource.ids4.ResourceIds;
import app.sdk.punchcards.StringResources;
import com.prinevel.punchcards.core.StellarPunchcards;
import com.prinevel.uikit.widget.animation.EndlessAdapter;

import java.util.List;
import java.util.TimeZone;

/**
 * Adapter used to display punchcards in a list view
 */

public class PunchcardListAdapter extends EndlessAdapter<StellarPunchcards.Model.PunchcardInstance, PunchcardListAdapter.PunchcardViewHolder> {

    /**
     * Used only to read string resources and to format the expiry date, so it must stay valid
     * while rows are being bound.
     */
    private Context context;

    public interface OnPunchcardClickListener{
        void onPunchcardClick(StellarPunchcards.Model.PunchcardInstance punchcardInstance);
    }
    /**
     * Called from every row's container click, with no null check on this field.
     */
    private OnPunchcardClickListener listener;

    /**
     * The results list is handed to EndlessAdapter, which owns the items that getItem, addItems
     * and clearItems work on.
     */
    public PunchcardListAdapter(Context context, List<StellarPunchcards.Model.PunchcardInstance> results, OnPunchcardClickListener listener) {
        super(results);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected PunchcardViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent);
    }

    @Override
    protected void onBindItemViewHolder(PunchcardViewHolder viewHolder, int position) {
        // Position is a data position handed in by EndlessAdapter, so the instance comes from the
        // base adapter's item list.
        StellarPunchcards.Model.PunchcardInstance instance = getItem(position);

        // set progress details
        int maxCount = instance.getRequiredPunches();
        // Punches already earned; the same two numbers drive the label, its accessibility text and
        // the progress bar.
        int progress = instance.getPunches();

        // set text
        String punchCountText = String.format(context.getResources().getString(StringResources.num_of_punches_format), progress, maxCount);

        // set content description
        String punchCountDesc = context.getResources().getString(StringResources.punch_count_text_description, progress, maxCount);
        // The label text and the spoken content description are built from different resources, so
        // screen readers need not read the raw formatted label.
        viewHolder.punchCountView.setText(punchCountText);
        // adjust font size here!
        float size = getTextSizeForCount(punchCountText.length());
        // Longer labels get smaller text so they fit the row, e.g. a 5-character label gives size
        // 18 and a 10-character label gives 8.
        viewHolder.punchCountView.setTextSize(size);
        viewHolder.punchCountView.setContentDescription(punchCountDesc);
        // Max is set before progress so the progress is not clamped to a recycled row's old max.
        viewHolder.progressBar.setMax(maxCount);
        viewHolder.progressBar.setProgress(progress);

        // set the heading
        String heading = instance.getHeading();
        // Both a null and an empty heading hide the view; a non-empty heading is set as HTML
        // markup, not plain text.
        if(!TextUtils.isEmpty(heading)){
            ViewUtils.setHtmlText(viewHolder.headingView, heading);
            viewHolder.headingView.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.headingView.setVisibility(View.GONE);
        }

        // set the expiration
        StellarPunchcards.Model.PunchcardType punchcardType = instance.getPunchcardType();
        // With no punchcard type the validity view is hidden.
        if(punchcardType != null) {
            // set the expiration
            if(punchcardType.getExpirationDate() != null){
                // The expiry date is formatted in the device's current default time zone, so the
                // same date can display differently on devices in other zones.
                String formattedValidity = DateHelper.formatDateWithZone(context, punchcardType.getExpirationDate(), TimeZone.getDefault().getID());
                // The formatted date is inserted into the expiry_label resource, which must
                // therefore contain a format specifier.
                String expiryLabel = String.format(context.getString(StringResources.expiry_label), formattedValidity);
                viewHolder.validityView.setText(expiryLabel);
                viewHolder.validityView.setVisibility(View.VISIBLE);
            }
            else{
                // A type without an expiration date hides the line as well, so a recycled row does
                // not keep an earlier card's expiry.
                viewHolder.validityView.setVisibility(View.GONE);
            }
        }
        else {
            viewHolder.validityView.setVisibility(View.GONE);
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
     * the layout's own layout params are applied.
     */
    protected PunchcardViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.stellar_list_item_punchcard, parent, false);
        return new PunchcardViewHolder(view);
    }

    /**
     * Maps the label's character count to a size, which setTextSize(float) treats as sp: up to 4
     * gives 20, 5 gives 18, 6 gives 15, 7 gives 12, 8 gives 10, 9 gives 9, 10–11 give 8, 12–13
     * give 7 and 14 or more give 6.
     */
    private float getTextSizeForCount(int count){
        if(count > 13){
            return 6;
        }
        else if(count > 11){
            return 7;
        }
        else if(count > 9){
            return 8;
        }
        else if(count > 8){
            return 9;
        }
        else if(count > 7){
            return 10;
        }
        else if(count > 6){
            return 12;
        }
        else if(count > 5){
            return 15;
        }
        else if(count > 4){
            return 18;
        }
        return 20;
    }

    /**
     * Inner (non-static) class, so click handlers can reach the adapter's listener and getItem;
     * child views are looked up once per inflated row.
     */
    public class PunchcardViewHolder extends RecyclerView.ViewHolder {
        public TextView punchCountView;
        public TextView headingView;
        public TextView validityView;
        public ProgressBar progressBar;
        public View container;

        public PunchcardViewHolder(View view){
            super(view);
            punchCountView = (TextView)ViewUtils.findViewOrRoot(view, ResourceIds.text_view_punch_count);
            headingView = (TextView)ViewUtils.findViewOrRoot(view, ResourceIds.text_view_heading);
            validityView = (TextView)ViewUtils.findViewOrRoot(view, ResourceIds.text_view_validity);
            progressBar = (ProgressBar)ViewUtils.findViewOrRoot(view, ResourceIds.progress_bar_punch_count);
            container = ViewUtils.findViewOrRoot(view, ResourceIds.punchcard_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the callback gets the item the row currently shows.
                    listener.onPunchcardClick(getItem(getLayoutPosition()));
                }
            });
        }
    }
}
