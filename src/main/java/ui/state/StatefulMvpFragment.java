package ui.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource.ViewIds;
import ui.mvp.MvpFragment;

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
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        contentView = rootView.findViewById(ViewIds.content_view);
        errorView = rootView.findViewById(ViewIds.error_view);
        loadingView = rootView.findViewById(ViewIds.loading_view);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoading();
        getPresenter().loadData();
    }

    private void show(View shown) {
        setVisible(contentView, shown);
        setVisible(errorView, shown);
        setVisible(loadingView, shown);
    }

    private static void setVisible(View view, View shown) {
        if (view != null) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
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
    public void onError2(String message) {
        View text = errorView != null ? errorView.findViewById(ViewIds.error_message) : null;
        if (text instanceof TextView) {
            ((TextView) text).setText(message);
        }
        showError();
    }
}
