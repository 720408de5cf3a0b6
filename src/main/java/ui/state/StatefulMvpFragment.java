/*
 * Manages a fragment's three state views and switches between them through StateViews. The
 * presenter's first load starts in onViewCreated, after onCreateView has found the views. The
 * presenter answers through showContent, onDataLoaded, showError or onError. Every startActivity
 * and startActivityForResult call goes through prepareIntent and, when subclasses name shared
 * views, gets a scene-transition bundle.
 */
package ui.state;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import app.media.TransitionHelper;
import app.resource.ViewIds;
import ui.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose layout holds a content_view, an error_view and a loading_view (each optional),
 * and shows one of them at a time. The first load starts once the view is created.
 */
public abstract class StatefulMvpFragment<V extends StatefulMvpView, P extends StatefulPresenter<V>>
        extends MvpFragment<V, P> implements StatefulMvpView {

    protected View rootView;
    protected View contentView;
    protected View errorView;
    protected View loadingView;
    /**
     * True once data has been shown.
     */
    protected boolean dataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Any state view missing from it stays null and is
        // handed to StateViews as such.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        contentView = rootView.findViewById(ViewIds.content_view);
        errorView = rootView.findViewById(ViewIds.error_view);
        loadingView = rootView.findViewById(ViewIds.loading_view);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading shows before the request, so an empty content view is not on screen while the
        // request runs.
        showLoading();
        getPresenter().loadData();
    }

    private void show(View shown) {
        StateViews.show(shown, contentView, errorView, loadingView);
    }

    @Override
    public void showLoading() {
        show(loadingView);
    }

    @Override
    public void showContent() {
        show(contentView);
    }

    @Override
    public void showError() {
        show(errorView);
    }

    @Override
    public void onDataLoaded() {
        // Set here and never cleared in this class, so it stays true through later reloads and
        // errors.
        dataLoaded = true;
        showContent();
    }

    @Override
    public void reload() {
        showLoading();
        getPresenter().loadData();
    }

    /**
     * Shows the error view with the message in its error_message text, when it has one.
     */
    public void onError(String message) {
        // With no error view, or with an error_message that is not a TextView, the message is
        // skipped but the error state is still shown.
        View text = errorView != null ? errorView.findViewById(ViewIds.error_message) : null;
        if (text instanceof TextView) {
            ((TextView) text).setText(message);
        }
        showError();
    }

    /**
     * Views that the started screen takes over in its transition; null for none.
     */
    protected View[] getSharedElements() {
        return null;
    }

    /**
     * Adds what the started screen needs to its intent.
     */
    protected void prepareIntent(Intent intent) {
    }

    @Override
    public void startActivity(Intent intent) {
        // prepareIntent runs before the options are built, so its extras are in place whether or
        // not a transition is used.
        prepareIntent(intent);
        // A null options bundle starts the activity with no scene transition.
        super.startActivity(intent, sharedElementOptions());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        prepareIntent(intent);
        super.startActivityForResult(intent, requestCode, sharedElementOptions());
    }

    /**
     * The scene transition of the shared elements that have a transition name, when detail
     * animations are on; null otherwise.
     */
    @SuppressWarnings("unchecked")
    private Bundle sharedElementOptions() {
        View[] views = getSharedElements();
        // Any one of these drops the transition: no shared views, a detached fragment, or exit
        // animations turned off.
        if (views == null || getActivity() == null || !TransitionHelper.isExitAnimationEnabled(getActivity())) {
            return null;
        }
        List<Pair<View, String>> pairs = new ArrayList<>();
        for (View view : views) {
            // A view without a transition name cannot be matched in the next screen, so it is left
            // out. For example, three views where one is null and one has no name give one pair.
            if (view != null && ViewCompat.getTransitionName(view) != null) {
                pairs.add(Pair.create(view, ViewCompat.getTransitionName(view)));
            }
        }
        // When no view qualifies, the result is null rather than an empty transition.
        return pairs.isEmpty() ? null
                : ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs.toArray(new Pair[0])).toBundle();
    }
}
