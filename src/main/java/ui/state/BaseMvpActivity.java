/*
 * Base for screens driven by a StatefulPresenter. onCreate finds the toolbar and the three state
 * views by id, applies an optional window transition, lets subclasses fill shared views and shows
 * the loading view. onPostCreate then asks the presenter for data. The presenter answers through
 * showContent, showError or onDataLoaded, each of which hands StateViews the view to show along
 * with all three state views. reload shows the loading view again and repeats the request.
 */
package ui.state;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.resource.ViewIds;
import ui.mvp.MvpActivity;

/**
 * Activity with an optional toolbar (set as action bar, with an up button, titled by
 * getTitleResource) whose layout shows a content_view, an error_view or a loading_view. The first
 * load starts once onCreate has run.
 */
public abstract class BaseMvpActivity<V extends StatefulMvpView, P extends StatefulPresenter<V>>
        extends MvpActivity<V, P> implements StatefulMvpView {

    protected Toolbar toolbar;
    protected View contentView;
    protected View errorView;
    protected View loadingView;

    /**
     * The string id of the title; 0 keeps the activity's label.
     */
    public int getTitleResource() {
        return 0;
    }

    /**
     * The window's enter and return transition; null for none.
     */
    protected Transition createSharedElementTransition() {
        return null;
    }

    /**
     * Fills the shared views before the content loads, so the transition has something to show.
     */
    protected void prepareSharedElements() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // setSupportActionBar has just run, so getSupportActionBar is set at this point.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getTitleResource() != 0) {
            setTitle(getTitleResource());
        }
        contentView = findViewById(ViewIds.content_view);
        errorView = findViewById(ViewIds.error_view);
        loadingView = findViewById(ViewIds.loading_view);
        // Window transitions exist only from Lollipop on, so on older versions the subclass hook
        // is not called at all.
        Transition transition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? createSharedElementTransition() : null;
        if (transition != null) {
            getWindow().setEnterTransition(transition);
            getWindow().setReturnTransition(transition);
        }
        prepareSharedElements();
        // The loading view stays up until the presenter answers from the load started in
        // onPostCreate.
        showLoading();
    }

    /**
     * Runs after the subclasses' onCreate, so their views exist when results arrive.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getPresenter().loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like back instead of navigating to a parent screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(View shown) {
        // Views missing from the layout are passed along as null.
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
        showContent();
    }

    @Override
    public void reload() {
        // Showing loading first hides the old content or error while the new request runs.
        showLoading();
        getPresenter().loadData();
    }
}
