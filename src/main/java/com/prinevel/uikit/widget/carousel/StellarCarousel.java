/*
 * Compound view that inflates a ViewPager and an indicator row and hands both to a
 * CarouselController, to which its public methods delegate. Every constructor ends in the
 * three-argument one, so the controller exists before any other call. Detaching from the window
 * stops the auto scroll timer.
 */
package com.prinevel.uikit.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resource.LayoutRes;
import app.resource.ViewIds;

public class StellarCarousel extends RelativeLayout {

    private CarouselController controller;
    private LinearLayout indicatorLayout;
    public ViewPager viewPager;

    public StellarCarousel(Context context) {

        this(context, null);
    }

    private void initViews() {
        inflate(getContext(), LayoutRes.stellar_carousel_widget, this);
        viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        indicatorLayout = (LinearLayout) findViewById(ViewIds.page_indicator_linear_layout);

        controller = new CarouselController(getContext(), viewPager, indicatorLayout);
    }

    /**
     * Call after the adapter's page count changes so the dot row matches it.
     */
    public void refreshIndicators() {
        controller.buildIndicators();
    }

    public int getCurrentItem() {
        return controller.getCurrentItem();
    }

    public ViewPager getViewPager() {

        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {

        controller.setAdapter(adapter);
        // setup(false) switches auto scroll off, so setAutoScroll(true) only takes effect when
        // called after this method.
        controller.setup(false);

        // Reset the active page to the first item
        viewPager.setCurrentItem(0, true);
    }

    public void setAutoScroll(boolean autoScroll) {
        controller.setAutoScroll(autoScroll);
    }

    public void setCarouselSwipeListener(CarouselSwipeListener listener) {

        if(controller != null) {
            controller.setSwipeListener(listener);
        }
    }

    public void setCurrentItem(int position) {
        controller.setCurrentItem(position);
    }

    /**
     * The carousel leaves its window when its screen is destroyed; its auto scroll timer ends then.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching does not restart ticking; a later setAdapter or page selection does.
        controller.stopAutoScroll();
    }

    public StellarCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StellarCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * onSwipe gets true when a touch on the pager starts and false when it is released or
     * cancelled.
     */
    public interface CarouselSwipeListener {
        void onSwipe(boolean moving);
    }
}
