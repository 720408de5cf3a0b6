/*
 * An app bar with a transparent background, set up from XML attributes. Only when attributes are
 * given does it inflate stellar_toolbar under the theme from toolbarStyle, or StellarToolbarStyle
 * if that is unset. It then sets a non-empty title and inflates optional layouts inside the
 * toolbar and inside the app bar. The one-argument constructor passes null attributes, so that bar
 * has no children.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resource.LayoutRes;
import app.resource.StyleRes;
import app.resource.StyleableRes;
import app.resource.ViewIds;

public class StellarToolbar extends AppBarLayout {

    public StellarToolbar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public StellarToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        setBackgroundColor(Color.TRANSPARENT);
        if (attrs != null) {
            final TypedArray attArr = context.obtainStyledAttributes(attrs, StyleableRes.StellarToolbar);

            try {
                // -1 marks an unset resource attribute, here and in the two checks below.
                int mayOverrideStyle = attArr.getResourceId(StyleableRes.StellarToolbar_toolbarStyle, -1);
                mayOverrideStyle = mayOverrideStyle == -1 ? StyleRes.StellarToolbarStyle : mayOverrideStyle;

                ContextThemeWrapper ctx = new ContextThemeWrapper(context, mayOverrideStyle);
                // Only this inflation uses the themed context; the two optional layouts below use
                // the plain context.
                inflate(ctx, LayoutRes.stellar_toolbar, this);

                // The stellar_toolbar layout must contain a Toolbar with this id, or the title and
                // child-layout steps below fail.
                final Toolbar toolbar = findViewById(ViewIds.toolbar);

                final String title = attArr.getString(StyleableRes.StellarToolbar_toolbarTitle);
                if (!TextUtils.isEmpty(title)) {
                    toolbar.setTitle(title);
                }

                final int childLayout = attArr.getResourceId(StyleableRes.StellarToolbar_toolbarChildLayout, -1);
                if (childLayout != -1) {
                    // Its views are added inside the Toolbar itself.
                    inflate(context, childLayout, toolbar);
                }

                final int linearLayout = attArr.getResourceId(StyleableRes.StellarToolbar_childLayout, -1);
                if (linearLayout != -1) {
                    // Its views are added to the app bar after the inflated toolbar.
                    inflate(context, linearLayout, this);
                }
            } finally {
                attArr.recycle();
            }
        }
    }

}
