package ui.state;

import android.view.View;

/**
 * Shows one of a stateful screen's content, error and loading views and hides the others; a
 * layout may lack any of them.
 */
final class StateViews {

    private StateViews() {
    }

    /**
     * A null shown hides every view, and null entries in views are skipped.
     */
    static void show(View shown, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
