/*
 * Draws a drawable as a separator between RecyclerView items and reserves room for it.
 * getItemOffsets leaves a gap the size of the drawable before each item after the first, and
 * onDraw paints the drawable just after each attached child. A vertical LinearLayoutManager gets
 * horizontal strips; any other orientation gets vertical strips. Both paths ask getOrientation, so
 * with a layout manager that is not a LinearLayoutManager, onDraw, and getItemOffsets for items
 * past the first, throw IllegalStateException.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable serves every child: its bounds are moved to each child's slot just before it is
     * drawn.
     */
    private Drawable divider;

    public DrawableDividerDecoration(Context context, int dividerResId) {

        divider = ContextCompat.getDrawable(context, dividerResId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Orientation 1 is vertical: dividers run horizontally below each item
        if (getOrientation(parent) == 1) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * Draws one vertical strip to the right of each attached child, spanning the parent's padded
     * height. Strip width is taken from the drawable's intrinsic width.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            // Intrinsic width is used as the strip width here, matching the left offset reserved
            // in getItemOffsets.
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with bottom 100, bottom margin 4 and a drawable 2 px tall gets a
            // strip from y 104 to 106, the space the next item reserved as its top offset.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears outRect to zero, so the first item and any early return get no
        // offset.
        super.getItemOffsets(outRect, view, parent, state);
        if(divider == null) {
            return;
        }
        // Covers position 0 and RecyclerView.NO_POSITION (-1), which is returned for views not
        // currently bound to an adapter position.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (getOrientation(parent) == 1) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    /**
     * GridLayoutManager passes this check as a LinearLayoutManager subclass; the returned
     * orientation is 1 for vertical and 0 for horizontal.
     */
    private int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    }
}
