package ui.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import stellar.sdk.analytics.AnalyticsManager;

/**
 * Activity that shows the layout of getLayoutResId and attaches itself to the presenter of
 * createPresenter.
 */
public abstract class MvpActivity<V extends MvpView, P extends BasePresenter<V>> extends AppCompatActivity
        implements AnalyticsManager.ScreenNameProvider {

    private P presenter;

    protected abstract P createPresenter();

    protected abstract int getLayoutResId();

    public P getPresenter() {
        return presenter;
    }

    /**
     * 0 leaves the screen untracked by name.
     */
    @Override
    public int getScreenNameResId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Made after the layout, so a presenter may read the views.
        presenter = createPresenter();
        // After erasure, this cast checks only MvpView. A subclass that does not implement V fails
        // later, wherever getView() is used as V.
        presenter.attachView((V) this);
    }
}
