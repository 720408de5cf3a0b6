/*
 * Runs a paged carousel on a ViewPager: a row of indicator dots, timed auto-advance, fixed-length
 * page animation and touch tracking. A Timer ticks on its own thread and posts autoScrollRunnable
 * to the handler, which moves to the next page unless auto scroll is off or a finger is down.
 * Every page selection restarts that timer, so the interval counts from the last change.
 * setAdapter must come before setup or buildIndicators, which read the adapter's count, and
 * stopAutoScroll ends the ticking.
 */
package com.prinevel.uikit.widget.carousel;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resource.DimenRes;
import app.resource.DrawableRes;

import com.prinevel.uikit.widget.carousel.StellarCarousel.CarouselSwipeListener;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class CarouselController {

    private class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {

        private LinearLayout indicatorLayout;
        private int lastPosition = 0;

        public IndicatorPageListener(LinearLayout indicatorLayout) {

            super();
            this.indicatorLayout = indicatorLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {

            if (autoScrollTimer != null) // Reset the auto scroll interval timer
                autoScrollTimer.cancel();

            startAutoScroll(); // Restart auto scroll interval timer

            if (indicatorLayout != null) {
                // getChildAt returns null for an index with no dot, as when buildIndicators added
                // none for a single page, hence the null checks.
                ImageView itemImg = (ImageView) indicatorLayout.getChildAt(position);
                if(itemImg != null)
                    itemImg.setImageResource(DrawableRes.stellar_page_indicator_selected);

                ImageView lastItemImg = (ImageView) indicatorLayout.getChildAt(lastPosition);
                if(lastItemImg != null) {
                    lastItemImg.setImageResource(DrawableRes.stellar_page_indicator);
                }

                lastPosition = position;
            }
        }
    }

    private class FixedDurationScroller extends Scroller {

        private final int duration;

        public FixedDurationScroller(Context context, int duration) {

            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        /**
         * ViewPager passes a duration based on distance and fling speed; with this override every
         * page change takes scrollDuration, 700 ms unless changed.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {

            // Keep a fixed duration, ignore the supplied duration
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {

            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    private Runnable autoScrollRunnable = new Runnable() {

        @Override
        public void run() {

            int currentPage = viewPager.getCurrentItem();
            // With auto scroll off the timer still ticks; each tick just returns here.
            if (!autoScrollEnabled) {
                return;
            }

            // A tick that lands while a finger is down is skipped, not delayed; the timer keeps
            // its rhythm and the next tick tries again.
            if (!touching) {
                // Wraps from the last page to the first: with 3 pages the ticks go 0, 1, 2, 0.
                if (currentPage == (adapter.getCount() - 1)) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(currentPage + 1);
                }
            } else {
                Log.d("AutoScroll", "Stopped by touch");
            }
        }
    };
    private Context context;
    private PagerAdapter adapter;
    private int scrollDuration = 700;
    private int autoScrollInterval;
    private Timer autoScrollTimer;
    private boolean autoScrollEnabled = false;
    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    /**
     * Bound to the Looper of the thread that builds the controller; timer ticks are posted here so
     * pager calls run on that thread, not the timer's.
     */
    final Handler handler = new Handler();
    private int indicatorMarginDp = 5;
    private CarouselSwipeListener swipeListener;
    private boolean touching;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        float downX = 0, upX = 0;
        float touchSlop = 5;
        boolean pressed = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:
                    pressed = false;
                    dispatchSwipe(false);
                    upX = event.getX();
                    touching = false;
                    // Example: down at x 100 and up at x 103 give a delta of -3, whose size is
                    // under the 5 px slop, so the release counts as a tap and performClick runs.
                    float deltaX = downX - upX;
                    if (Math.abs(deltaX) < touchSlop) {
                        v.performClick();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    pressed = true;
                    dispatchSwipe(true);
                    downX = event.getX();
                    touching = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A MOVE seen without a preceding DOWN starts the touch here, so the swipe
                    // callback and the pause flag still switch on.
                    if (!pressed) {
                        pressed = true;
                        dispatchSwipe(true);
                        downX = event.getX();
                        touching = true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    dispatchSwipe(false);
                    touching = false;
                    break;
                default:
                    break;
            }

            // Returning false leaves every event to the ViewPager, so its own swiping keeps
            // working.
            return false;
        }
    };

    private void dispatchSwipe(boolean moving) {

        if (swipeListener != null) {
            swipeListener.onSwipe(moving);
        }
    }



    public CarouselController(Context context, ViewPager viewPager , LinearLayout indicatorLayout) {

        this.context = context;
        this.indicatorLayout = indicatorLayout;

        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new IndicatorPageListener(indicatorLayout));

        this.viewPager.setOnTouchListener(touchListener);

        // Read as an integer resource and used as milliseconds for both the first delay and the
        // period of the timer.
        autoScrollInterval = context.getResources().getInteger(DimenRes.auto_scroll_duration);
    }

    private void startAutoScroll() {

        // Each call makes a new Timer without cancelling the old one, so callers cancel first, as
        // setup and onPageSelected do.
        autoScrollTimer = new Timer();
        TimerTask autoScrollTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's background thread, so it only posts; the runnable
                // does the pager work on the handler's thread.
                handler.post(autoScrollRunnable);
            }
        };
        autoScrollTimer.schedule(autoScrollTask, autoScrollInterval, autoScrollInterval);
    }

    public void setup(boolean postInit) {

        setAutoScroll(postInit);

        buildIndicators();

        installScroller();

        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        startAutoScroll();
    }

    public void buildIndicators() {

        // Build the page item indicators
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 5 dp at density 2.0 gives 10 px on each side of every dot.
        int margin_px = (int) (indicatorMarginDp * scale);
        int count = adapter.getCount();

        indicatorLayout.removeAllViews();

        // Old dots are removed first, so a single page or an empty adapter ends with no dots at
        // all.
        if(count <= 1) {
            return;
        }

        for (int i = 0; i < count; i++) {
            ImageView itemImg = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin_px;
            params.rightMargin = margin_px;
            itemImg.setLayoutParams(params);
            if (i == viewPager.getCurrentItem()) {
                itemImg.setImageResource(DrawableRes.stellar_page_indicator_selected);
            } else {
                itemImg.setImageResource(DrawableRes.stellar_page_indicator);
            }
            indicatorLayout.addView(itemImg);
        }

        indicatorLayout.invalidate();
    }

    private void installScroller() {

        Scroller scroller = new FixedDurationScroller(context, scrollDuration);

        // Swap the pager's internal scroller so page changes use a fixed duration
        try {
            Class<?> viewpager = ViewPager.class;
            // Replaces the pager's private mScroller field by reflection; if the field is missing
            // or blocked, the exception is swallowed and the pager keeps its default animation.
            Field scroll = viewpager.getDeclaredField("mScroller");
            scroll.setAccessible(true);
            scroll.set(viewPager, scroller);
        } catch (Exception ignored) {
        }
    }

    public int getCurrentItem() {

        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    public void setAdapter(PagerAdapter adapter) {

        // The field is updated even when the pager rejects the adapter below, so buildIndicators
        // counts pages from this adapter either way.
        this.adapter = adapter;
        try {
            viewPager.setAdapter(adapter);
        } catch(IllegalStateException e) {
            Log.d("IllegalStateException","Suppressed exception: " + e.getMessage());
        }
    }

    public void setSwipeListener(CarouselSwipeListener listener) {
        swipeListener = listener;
    }

    public void setAutoScroll(boolean autoScroll) {
        // Only flips the flag the runnable checks on each tick; it neither starts nor stops the
        // timer.
        autoScrollEnabled = autoScroll;
    }

    /**
     * Ends the auto scroll timer, whose thread would otherwise keep posting to the pager.
     */
    public void stopAutoScroll() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        // Also drops a tick already posted but not yet run. A later page selection or setup starts
        // a fresh timer.
        handler.removeCallbacks(autoScrollRunnable);
    }

}
