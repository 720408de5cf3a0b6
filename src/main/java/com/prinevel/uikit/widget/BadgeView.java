/*
 * A TextView drawn as a red rounded bubble with bold white 11sp text, which adds itself to the
 * given Toolbar when constructed and starts hidden. The corner position and margins live in
 * fields, and applyLayout writes them into the Toolbar.LayoutParams set by the constructor.
 * setBadgePosition and setBadgeMargin each store their values and call applyLayout again, while
 * show and hide only switch visibility.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * A small count bubble drawn over a corner of its target toolbar; hidden until show.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;

    private int position = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, Toolbar target) {
        super(context);
        // Converts dp to pixels: at density 2.0 the 8 dp radius becomes 16 px and the 5 dp padding
        // 10 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        // GONE, unlike INVISIBLE, takes no space in the toolbar until show.
        setVisibility(GONE);
        // Must come before applyLayout, which casts getLayoutParams to Toolbar.LayoutParams and
        // would find none earlier.
        target.addView(this, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyLayout();
    }

    /**
     * One of the POSITION_ constants.
     */
    public void setBadgePosition(int position) {
        this.position = position;
        applyLayout();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
        applyLayout();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void applyLayout() {
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) getLayoutParams();
        // TOP_LEFT and BOTTOM_LEFT give START, every other value END; with vertical below, a value
        // outside the constants lands at the bottom right.
        int horizontal = position == POSITION_TOP_LEFT || position == POSITION_BOTTOM_LEFT ? Gravity.START : Gravity.END;
        int vertical = position == POSITION_TOP_LEFT || position == POSITION_TOP_RIGHT ? Gravity.TOP : Gravity.BOTTOM;
        params.gravity = horizontal | vertical;
        // Margins are in pixels, and each value applies to both opposite sides.
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        // Setting the params again makes the toolbar lay the badge out at its new place.
        setLayoutParams(params);
    }
}
