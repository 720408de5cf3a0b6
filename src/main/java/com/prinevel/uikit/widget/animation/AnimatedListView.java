/*
 * View contract for animated lists, adding nothing to LoadingView.
 */
package com.prinevel.uikit.widget.animation;

import app.mvp.refresh.LoadingView;

public interface AnimatedListView extends LoadingView {

}
