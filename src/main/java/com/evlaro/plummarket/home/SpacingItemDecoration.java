/*
 * Adds a gap of spacing pixels above every item except the first and below the last one.
 */
package com.evlaro.plummarket.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = spacing;
        }

        // With a single item, position 0 gets only the bottom gap.
        int lastPosition = parent.getAdapter().getItemCount() - 1;
        if ((parent.getChildAdapterPosition(view) == lastPosition)) {
            outRect.bottom = spacing;
        }
    }
}
