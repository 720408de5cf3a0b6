package app.mvp.refresh;

import ui.state.StatefulMvpView;

/**
 * This interface defines the functions of a view whose data can be refreshed
 */
public interface LoadingView extends StatefulMvpView {
    /**
     * Stop showing the loading refresh animation in the view
     */
    void stopRefreshing(boolean clearError);

    /**
     * Show an error message to the user
     * @param msg the error message to show
     */
    void showMessage(String msg);
}
