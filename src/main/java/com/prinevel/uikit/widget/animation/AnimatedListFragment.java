/*
 * Base list fragment that puts loaded content in a RecyclerView with a vertical
 * LinearLayoutManager and animates it. When content first becomes visible, the list fades in, and
 * it can also slide up from below the screen. Before it starts another activity, it builds a
 * window exit transition that slides the visible rows around a selected position. onAttach reads
 * the exit-animation flag from private preferences, and onCreateView sets up recyclerView and
 * layoutManager. startActivity and startActivityForResult then call prepareExitTransition, which
 * uses up transitionPosition.
 */
package com.prinevel.uikit.widget.animation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ui.R;
import app.mvp.refresh.RefreshFragment;

import com.prinevel.uikit.widget.StellarLoadingView;

public abstract class AnimatedListFragment<V extends AnimatedListView, P extends AnimatedListPresenter<V>>
        extends RefreshFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, AnimatedListView {

    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    /**
     * Adapter position of the selected row that splits the exit animation, where -1 means no
     * selection; prepareExitTransition resets it to -1, so each setting drives one transition.
     */
    protected int transitionPosition = -1;
    private boolean exitAnimationEnabled;
    private String exitAnimationKey;
    private boolean exitAnimationDefault;

    protected RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Set in onAttach from the stored preference, falling back to the boolean resource default.
     */
    protected boolean isExitAnimationEnabled() {
        return exitAnimationEnabled;
    }

    /**
     * Prepares the exit transition of the list items when another activity
     * is started from the list screen
     */
    protected void prepareExitTransition() {
        // Window transitions and transition groups need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isExitAnimationEnabled()) {
            if (transitionPosition == -1) {
                return;
            }

            // Clears flags left by an earlier call, so rows recycled since then are not still
            // marked as transition groups.
            clearTransitionGroups(getView());

            int start = transitionPosition;
            transitionPosition = -1;

            int first;
            int last;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                first = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                last = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            } else {
                // Other managers give first == last == start, so both loops are skipped and no
                // rows are targeted.
                first = start;
                last = start;
            }

            //create an out transition for everything above the selected view
            Slide topSlide1 = new Slide(Gravity.TOP);
            Slide bottomSlide1 = new Slide(Gravity.BOTTOM);
            // Example: first = 2 and start = 5 target rows 2, 3 and 4.
            if (first != start) { //if it doesn't start at the beginning
                for (int i = first; i < start; i++) {
                    // A position that is not laid out gives null, which the instanceof check skips
                    // along with non-group views.
                    View view = getLayoutManager().findViewByPosition(i);
                    if (view instanceof ViewGroup) {
                        ((ViewGroup) view).setTransitionGroup(true);

                        // Each row above the selection is added to both slides; only topSlide1
                        // feeds the exit transition.
                        topSlide1.addTarget(view);
                        bottomSlide1.addTarget(view);
                    }
                }
            }

            Slide topSlide2 = new Slide(Gravity.BOTTOM);
            Slide bottomSlide2 = new Slide(Gravity.TOP);
            if (last != start) { //if it doesn't end at the end
                // Example: start = 5 and last = 8 target rows 6, 7 and 8; the selected row itself
                // is never targeted.
                for (int i = start + 1; i <= last; i++) {
                    View view = getLayoutManager().findViewByPosition(i);
                    if (view instanceof ViewGroup) {
                        ((ViewGroup) view).setTransitionGroup(true);

                        topSlide2.addTarget(view);
                        bottomSlide2.addTarget(view);
                    }
                }
            }

            TransitionSet outTransition = new TransitionSet();
            TransitionSet returnTransition = new TransitionSet();
            // A slide joins the set only when it has targets, because a transition with no targets
            // applies to every view in the scene.
            if (topSlide1.getTargets() != null && topSlide1.getTargets().size() > 0) {
                outTransition.addTransition(topSlide1);
                // Clearing propagation removes Slide's per-view start delay, so all targeted rows
                // move together.
                topSlide1.setPropagation(null);
                returnTransition.addTransition(bottomSlide1);
                bottomSlide1.setPropagation(null);
            }
            if (topSlide2.getTargets() != null && topSlide2.getTargets().size() > 0) {
                outTransition.addTransition(topSlide2);
                topSlide2.setPropagation(null);
                returnTransition.addTransition(bottomSlide2);
                bottomSlide2.setPropagation(null);
            }
            outTransition.setDuration(800);
            returnTransition.setDuration(800);
            // These settings go on the hosting activity's window, so the next activity launch uses
            // them.
            getActivity().getWindow().setExitTransition(outTransition);
            getActivity().getWindow().setReturnTransition(null);
            getActivity().getWindow().setAllowReturnTransitionOverlap(true);
        }
    }

    // Recursively resets the transition group flag of the view hierarchy
    private void clearTransitionGroups(View view) {
        // Views that are not groups end the recursion.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                vg.setTransitionGroup(false);
            }
            for (int i = 0; i < vg.getChildCount(); ++i) {
                clearTransitionGroups(vg.getChildAt(i));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        exitAnimationDefault = context.getResources().getBoolean(R.bool.list_exit_animation_enabled);
        exitAnimationKey = context.getResources().getString(R.string.list_exit_animation_enabled_key);

        // The stored preference overrides the resource default when present.
        SharedPreferences preferences = context.getSharedPreferences("animation_preferences", Context.MODE_PRIVATE);
        exitAnimationEnabled = preferences.getBoolean(exitAnimationKey, exitAnimationDefault);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // contentView is set by the superclass's onCreateView, which must run first.
        if (contentView instanceof RecyclerView) {
            recyclerView = (RecyclerView) contentView;
        }

        // A new manager is made each time the view is created, replacing any earlier one.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void showContent() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // If the content is already showing, only the error and loading views are hidden, so a
        // refresh does not replay the entry animation.
        if (contentView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            // Without the spinner setting, the list appears at once with no animation.
            if (StellarLoadingView.isSpinnerEnabled(getContext())) {
                boolean enterAnimationEnabled = getResources().getBoolean(R.bool.list_enter_animation_enabled);

                // Starting fully transparent lets both branches fade to alpha 1 over 600 ms.
                recyclerView.setAlpha(0.0f);

                if (enterAnimationEnabled) {
                    Point screenSize = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);

                    // Starts the list one screen height below its place, then slides it up to zero
                    // while it fades in.
                    recyclerView.setTranslationY(screenSize.y);

                    recyclerView.animate().translationY(0).setDuration(600).alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                } else {
                    recyclerView.animate().setDuration(600).alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                }
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The exit transition must be on the window before the launch reads it.
        prepareExitTransition();
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same order as startActivity, so result-returning launches animate too.
        prepareExitTransition();
        super.startActivityForResult(intent, requestCode);
    }
}
