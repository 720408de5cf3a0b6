package ui.state;

import ui.mvp.MvpView;

/**
 * A screen that shows either its loading view, its content or its error view.
 */
public interface StatefulMvpView extends MvpView {

    /**
     * One state shows at a time, and each call replaces the one before.
     */
    void showLoading();

    void showContent();

    void showError();

    /**
     * Data arrived: the content is shown.
     */
    void onDataLoaded();

    /**
     * Loads the data again.
     */
    void reload();
}
