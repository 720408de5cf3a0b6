/*
 * Callbacks a presenter uses to show messages and end page loads.
 */
package com.prinevel.uikit.widget.animation;

public interface EndlessView extends AnimatedListView {

    void showMessage(String msg);

    void onLoadFinished(boolean result);
}
