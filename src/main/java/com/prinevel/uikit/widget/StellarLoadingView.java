/*
 * Fills itself with a loading placeholder chosen once, at construction. A private shared
 * preference gives the default for the useSpinner attribute, and styled attributes override the
 * other defaults. If the spinner is enabled, the spinner layout is inflated. Otherwise the type
 * attribute picks either the details layout or a StellarLoadingList configured as a list or a
 * grid, with the item count, item layout, spacing and column count passed to configure.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.resource.DimenIds;
import app.resource.LayoutRes;
import app.resource.StyleableRes;

public class StellarLoadingView extends RelativeLayout {

    /**
     * Chosen by the ordinal of the type attribute: 0 is List, 1 is Grid and 2 is Detail.
     */
    private enum LoadingType {
        List,
        Grid,
        Detail
    }

    // defaults
    private static final int defaultDetailsLayout = LayoutRes.stellar_loading_details;
    private static final LoadingType defaultType = LoadingType.List;

    public StellarLoadingView(Context context) {
        super(context);
        initView(context, null);
    }

    public StellarLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public StellarLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // see if any custom attributes were defined
        boolean isSpinnerEnabled = isSpinnerEnabled(context);
        int listItemLayout = StellarLoadingList.LOADING_ITEM_LAYOUT;
        int detailsLayout = defaultDetailsLayout;
        int itemPadding = context.getResources().getDimensionPixelSize(DimenIds.loading_list_item_margin);
        // The default type is stored as its ordinal, 0, to match the integer attribute.
        int listType = defaultType.ordinal();
        int listItemCount = 6;
        int gridColumnCount = 2;

        // Each getter below falls back to the local value set above when its attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.loading_view);
        try {
            listItemCount = a.getInteger(StyleableRes.loading_view_listItemCount, listItemCount);
            listItemLayout = a.getResourceId(StyleableRes.loading_view_listItemLayout, listItemLayout);
            detailsLayout = a.getResourceId(StyleableRes.loading_view_detailsLayout, detailsLayout);
            // The attribute is read as a pixel size, and the default is a pixel size from the
            // dimension resource.
            itemPadding = a.getDimensionPixelSize(StyleableRes.loading_view_listSeparatorHeight, itemPadding);
            listType = a.getInteger(StyleableRes.loading_view_type, listType);
            isSpinnerEnabled = a.getBoolean(StyleableRes.loading_view_useSpinner, isSpinnerEnabled);
            gridColumnCount = a.getInteger(StyleableRes.loading_view_gridColumnCount, gridColumnCount);
        } finally {
            a.recycle();
        }

        // The spinner takes precedence over the type attribute; the type is only looked at when
        // the spinner is disabled.
        if (isSpinnerEnabled) {
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(LayoutRes.stellar_loading_spinner, this, true);
        } else {
            // listType indexes LoadingType.values(), so the attribute must be 0, 1 or 2.
            if (LoadingType.values()[listType] == LoadingType.Detail) {
                LayoutInflater inflater = LayoutInflater.from(context);
                inflater.inflate(detailsLayout, this, true);
            } else {
                StellarLoadingList list = new StellarLoadingList(context);
                setViewToMatchParent(list);
                // The grid flag is true only for type 1; type 0 gives a plain list.
                list.configure(context,listItemCount, listItemLayout, itemPadding, LoadingType.values()[listType] == LoadingType.Grid, gridColumnCount);
                addView(list);
            }
        }
    }

    private void setViewToMatchParent(View v) {
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(params);
    }

    /**
     * Reads the boolean "use_spinner_key" from the private "animation_preferences" store, takes
     * true when it is unset, and returns the value unchanged. initView uses the result as the
     * default for useSpinner.
     */
    public static boolean isSpinnerEnabled(Context context) {
        Context appContext = context;
        SharedPreferences prefs = appContext.getSharedPreferences("animation_preferences", Context.MODE_PRIVATE);
        boolean isDisabled = prefs.getBoolean("use_spinner_key", true); // default is true
        return isDisabled;
    }

}
