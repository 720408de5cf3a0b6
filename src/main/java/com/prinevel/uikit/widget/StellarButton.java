/*
 * A button that applies a fixed theme and drops clicks arriving too soon after the last accepted
 * one. The window defaults to one second, and one constructor lets the caller set a different
 * window.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatButton;
import app.resource.StyleRes;

public class StellarButton extends AppCompatButton {

    private long clickDelay = 1000L;
    private long lastClickTime;

    public StellarButton(Context context) {
        super(new ContextThemeWrapper(context, StyleRes.StellarButtonTheme));
    }

    public StellarButton(Context context, long clickDelay) {
        super(new ContextThemeWrapper(context, StyleRes.StellarButtonTheme));
        this.clickDelay = clickDelay;
    }

    public StellarButton(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, StyleRes.StellarButtonTheme), attrs);
    }


    // Ignores clicks that arrive within clickDelay milliseconds of the last accepted one.
    @Override
    public boolean performClick() {
        // Zero means no click has been accepted yet. The gap must be strictly greater than the
        // delay, so with 1000 ms a click exactly 1000 ms later is rejected and returns false.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > clickDelay) {
            lastClickTime = System.currentTimeMillis();
            return super.performClick();
        }

        return false;
    }
}
