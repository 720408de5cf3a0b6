package ui.state;

import com.prinevel.corekit.models.data.StellarData;

import ui.mvp.BasePresenter;

/**
 * Presenter whose view switches between loading, content and error. The screen calls loadData
 * once its view exists.
 */
public abstract class StatefulPresenter<V extends StatefulMvpView> extends BasePresenter<V> {

    /**
     * Requests the first data; subclasses that load on creation override it.
     */
    public void loadData() {
    }

    /**
     * load and reload both only call loadData, so overriding loadData changes all three.
     */
    public void load() {
        loadData();
    }

    public void reload() {
        loadData();
    }

    public void handleDataLoaded(StellarData data) {
        getView().onDataLoaded();
    }

    /**
     * The first load failed: the view shows its error state.
     */
    public void handleError(String message) {
        getView().showError();
    }
}
