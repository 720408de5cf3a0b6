package ui.mvp;

/**
 * Holds the view its screen attached; subclasses report results through getView().
 */
public abstract class BasePresenter<V> {

    /**
     * Null until attachView is called. Nothing here ever clears it.
     */
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
