/*
 * Presenter type bound to AnimatedListView, adding nothing to loading behavior.
 */
package com.prinevel.uikit.widget.animation;

import app.mvp.refresh.LoadingPresenter;

public abstract class AnimatedListPresenter<V extends AnimatedListView>
        extends LoadingPresenter<V> {
}
