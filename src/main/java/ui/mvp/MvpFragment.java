package ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import stellar.sdk.analytics.AnalyticsManager;

/**
 * Fragment that inflates the layout of getLayoutResId and attaches itself to the presenter of
 * createPresenter.
 */
public abstract class MvpFragment<V extends MvpView, P extends BasePresenter<V>> extends Fragment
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * The presenter is made here, after onCreateView, where subclasses read the arguments it needs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a new view is created, for example on return from the back stack. Each
        // run replaces the presenter and any state it held.
        presenter = createPresenter();
        presenter.attachView((V) this);
    }
}
