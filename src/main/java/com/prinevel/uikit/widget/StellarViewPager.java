/*
 * A ViewPager whose swiping can be switched off at runtime. Both touch hooks check pagingEnabled
 * first, so a disabled pager never hands touches to ViewPager and reports them as unconsumed. An
 * IllegalArgumentException thrown by ViewPager's own touch handling is logged and also counts as
 * unconsumed.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class StellarViewPager extends ViewPager {

    private static final String TAG = StellarViewPager.class.getSimpleName();

    // state holders
    private boolean pagingEnabled = true;

    public StellarViewPager(Context context) {
        super(context);
    }

    public StellarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only allow swiping between pages while paging is enabled
        boolean consumed = false;
        try {
            consumed = pagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
        return consumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only allow swiping between pages while paging is enabled
        boolean consumed = false;
        try {
            consumed = pagingEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
        return consumed;
    }

    public void setPagingEnabled(boolean enabled) {
        // This takes effect from the next touch event. Page changes made in code are not affected,
        // because only the touch hooks read it.
        this.pagingEnabled = enabled;
    }
}
