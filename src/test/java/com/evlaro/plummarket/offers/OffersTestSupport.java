package com.evlaro.plummarket.offers;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlaro.plummarket.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The SDK's own offer fragments, which the app offers but doesn't show, get a plain FragmentActivity;
 * the app's offer tabs open from the launcher (Screens.tab).
 */
public final class OffersTestSupport {

    /** Adds the fragment and, as the main pager does for the shown tab, marks it visible. */
    public static <F extends Fragment> F host(F fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // Set before setup() so the theme is in place when the activity creates its views.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        idle();
        return fragment;
    }

    /**
     * Runs the tasks queued on the main looper, so work posted by the commit or the visibility
     * hint has run before callers look.
     */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
