/*
 * Builds slide transitions for Lollipop and later and starts activities with shared-element scene
 * animations. The four start methods differ only in the launcher (activity or fragment) and in
 * whether a result is requested. Each one turns the given views into (view, transition name) pairs
 * through one private helper before building the options bundle. A separate preference lookup
 * decides whether the details exit animation runs, and falls back to a resource default when
 * nothing is stored.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.resource.BoolRes;
import app.resource.StringValueRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for creating scene transitions.  Also used for executing transitions with shared elements.
 *
 * @see android.transition.Transition
 */
public final class TransitionHelper {

    /**
     * Returns a set of two slides: one targets topViewId with the default Slide edge, and the
     * other targets bottomViewId and slides from the top. Before Lollipop it returns null, so
     * callers must check for null before applying it.
     */
    public static Transition buildSlideTransition(View view, int topViewId, int bottomViewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TransitionSet set = new TransitionSet();
            Transition topSlide = new Slide();
            topSlide.addTarget(topViewId);
            set.addTransition(topSlide);

            Transition bottomSlide = new Slide(Gravity.TOP);
            bottomSlide.addTarget(bottomViewId);

            // When a root view is given, the top view is made a transition group so that a
            // ViewGroup slides as one block instead of its children animating separately. A null
            // root only skips this step.
            if (view != null) {
                View top = view.findViewById(topViewId);

                if (top instanceof ViewGroup) {
                    ((ViewGroup) top).setTransitionGroup(true);
                }
            }

            set.addTransition(bottomSlide);
            return set;
        } else {
            return null;
        }
    }

    /**
     * Builds scene-transition options from the shared views and starts the activity. The launched
     * activity must give its views the same transition names for the shared elements to match.
     */
    public static void startActivityWithSharedElements(Activity context, Intent intent, View... viewsToShare) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, toSharedElementPairs(viewsToShare));
        context.startActivity(intent, options.toBundle());
    }

    /**
     * Same as the method above, but the result is delivered to this activity under requestCode.
     */
    public static void startActivityForResultWithSharedElements(Activity context, Intent intent, int requestCode, View... viewsToShare) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, toSharedElementPairs(viewsToShare));
        context.startActivityForResult(intent, requestCode, options.toBundle());
    }

    /**
     * Builds the options from the fragment's host activity but starts through the fragment, so the
     * fragment stays the launcher.
     */
    public static void startFragmentWithSharedElements(Fragment context, Intent intent, View... viewsToShare) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context.getActivity(), toSharedElementPairs(viewsToShare));
        context.startActivity(intent, options.toBundle());
    }

    /**
     * The result comes back to the fragment under requestCode, while the animation options come
     * from its host activity.
     */
    public static void startFragmentForResultWithSharedElements(Fragment context, Intent intent, int requestCode, View... viewsToShare) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context.getActivity(), toSharedElementPairs(viewsToShare));
        context.startActivityForResult(intent, requestCode, options.toBundle());
    }

    /**
     * Pairs each view with its current transition name in argument order. No views gives an empty
     * array.
     */
    private static Pair[] toSharedElementPairs(View[] viewsToShare) {
        List<Pair> pairs = new ArrayList<>();
        for (View view : viewsToShare) {
            Pair pair = Pair.create(view, ViewCompat.getTransitionName(view));
            pairs.add(pair);
        }
        return pairs.toArray(new Pair[pairs.size()]);
    }

    /**
     * Reads a boolean from the private "animation_preferences" file under a key taken from string
     * resources. When no value is stored there, the boolean resource supplies the answer.
     */
    public static boolean isExitAnimationEnabled(Context context) {
        boolean defaultValue = context.getResources().getBoolean(BoolRes.details_exit_animation_enabled);
        String key = context.getResources().getString(StringValueRes.details_exit_animation_enabled_key);
        SharedPreferences sharedPrefs = context.getSharedPreferences("animation_preferences", Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean(key, defaultValue);
    }

}
