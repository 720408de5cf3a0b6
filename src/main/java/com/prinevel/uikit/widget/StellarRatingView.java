/*
 * A horizontal row of equally weighted image items whose first rating items are selected.
 * rebuildItems creates the items from totalItems, backgroundDrawable and minimumRating and sets
 * the rating to 0. selectUpTo is the only code that changes the selection. Taps on items at or
 * above the minimum call selectUpTo and then notify the listener, while setRating and
 * setMinimumRating change the selection without notifying it. The attribute constructors build the
 * items at once, but the one-argument constructor creates none until setTotalItem is called.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resource.DrawableRes;
import app.resource.StringRes;
import app.resource.StyleableRes;

import java.util.ArrayList;
import java.util.List;

public class StellarRatingView extends LinearLayout {

    // defaults
    private static final int defaultBackgroundDrawable = DrawableRes.rating_bar_gold;

    public interface OnRatingChangedListener {
        void onRatingChanged(int rating);
    }

    /**
     * This stays 0 with the one-argument constructor, so its items get no image.
     */
    private int backgroundDrawable;
    private int totalItems;
    /**
     * The number of selected items, from 0 to totalItems. It is set only by rebuildItems and
     * selectUpTo.
     */
    private int rating;
    private int minimumRating;
    private List<ImageView> itemViews = new ArrayList<ImageView>();
    private Context context;
    private OnRatingChangedListener listener;

    public StellarRatingView(Context context) {
        super(context);
        this.context = context;
        this.rating = 0;
        this.minimumRating = 0;
    }

    public int getMinimumRating() {
        return this.minimumRating;
    }

    public int getRating() {
        return rating;
    }

    public int getTotalItems() {
        return totalItems;
    }

    /**
     * Rebuilding sets the rating to 0 and leaves items below the new minimum without click
     * listeners, so the check below passes whenever the minimum is above 0. For example, a minimum
     * of 2 ends with items 0 and 1 selected and a rating of 2.
     */
    public void setMinimumRating(int rating) {
        this.minimumRating = rating;
        rebuildItems();
        // reset rating on the fly
        if (this.rating < minimumRating) {
            this.selectUpTo(minimumRating - 1);
        }
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        this.listener = listener;
    }

    /**
     * rating must not exceed totalItems. A value of 0 clears every item, and the current value is
     * a no-op, so it does not trigger the toggle in selectUpTo.
     */
    public void setRating(int rating) {
        if (rating != this.rating) {
            this.selectUpTo(rating - 1);
        }
    }

    /**
     * Rebuilding sets the rating to 0 and does not select the minimum again.
     */
    public void setTotalItem(int items) {
        totalItems = items;
        rebuildItems();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.rating_view);
        try {
            backgroundDrawable = a.getResourceId(StyleableRes.rating_view_background_drawable, defaultBackgroundDrawable);
            totalItems = a.getInteger(StyleableRes.rating_view_total_item, 0);
            minimumRating = a.getInteger(StyleableRes.rating_view_minimum_rating, 0);
        } finally {
            a.recycle();
        }

        setOrientation(HORIZONTAL);
        // Builds the items and raises the rating to the minimum, as a later setMinimumRating does.
        setMinimumRating(minimumRating);
    }

    public StellarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StellarRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void rebuildItems() {
        rating = 0;
        removeAllViews();
        itemViews.clear();
        // A weight of 1 for every item splits the row's width evenly.
        LinearLayout.LayoutParams localLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F);
        Resources resources = context.getResources();
        for (int i = 0; i < totalItems; i++) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(localLayoutParams);
            iv.setImageResource(backgroundDrawable);
            final int _i = i;
            // Items below the minimum get no click listener, so tapping cannot take the rating
            // under it.
            if (i > minimumRating - 1) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectUpTo(_i);
                        if (listener != null) {
                            listener.onRatingChanged(rating);
                        }
                    }
                });
            }
            // The quantity and its argument are the 1-based position; for example, the third item
            // uses quantity 3.
            iv.setContentDescription(resources.getQuantityString(StringRes.rating_image_description, i + 1, i + 1));
            itemViews.add(iv);
            addView(iv);
        }
    }

    /**
     * Sets rating to index + 1, selects items 0 through index and clears the rest; an index of -1
     * clears everything. If index is the last item of the old rating, that item is flipped and the
     * rating drops by one. For example, with rating 3, tapping item 2 leaves items 0 and 1
     * selected and a rating of 2. index must be below totalItems.
     */
    private void selectUpTo(int index) {
        int oldRating = this.rating;
        int ratingTo = index;
        this.rating = index + 1;

        for (int i = 0; i <= ratingTo; i++) {
            ImageView element = itemViews.get(i);
            // Tapping the currently rated item again toggles it
            if (i == ratingTo && i == oldRating - 1) {
                element.setSelected(!element.isSelected());
                this.rating--;
            } else {
                // send event to the accessibility framework about the change
                element.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

                element.setSelected(true);
            }
        }

        // Reset the rest
        for (int i = ratingTo + 1; i < totalItems; i++) {
            ImageView element = itemViews.get(i);
            element.setSelected(false);
        }
    }

}
