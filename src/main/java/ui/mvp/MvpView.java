package ui.mvp;

/**
 * A screen that a presenter reports to.
 */
public interface MvpView {
}
