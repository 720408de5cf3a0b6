package com.prinevel.content.ui;

import ui.state.StatefulMvpView;

/**
 * View contract for a single static file shown in a web view.
 */
public interface StaticFileView extends StatefulMvpView {

    /**
     * Show an error message.
     * @param error error message to display
     */
    void showError(String error);

    /**
     * Load a new page in the content view web view.
     * @param url URL to load in the web view
     */
    void showUrl(String url);
}
