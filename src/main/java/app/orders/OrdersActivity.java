/*
 * Shows the orders list screen. onCreate sets the layout, sets up the toolbar, titles it from
 * getTitleResource, and puts an OrdersFragment in the orders_fragment container on first creation
 * only.
 */
package app.orders;

import android.os.Bundle;

import app.R;
import app.base.BaseActivity;
import app.client.ordering.TextIds;

/**
 * Orders list screen: a toolbar over the container that addListFragment fills.
 */
public class OrdersActivity extends BaseActivity {

    /**
     * Gives the same id as getScreenNameResId, so the visible title and the screen name stay the
     * same string unless one of them is overridden.
     */
    public int getTitleResource() {
        return TextIds.screen_orders_list;
    }

    @Override
    public int getScreenNameResId() {
        return TextIds.screen_orders_list;
    }

    /**
     * Uses replace rather than add, so whatever fragment is already in the container is removed
     * and the container never holds two lists.
     */
    public void addListFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.orders_fragment, OrdersFragment.newInstance())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stellar_activity_orders);
        setUpToolbar();
        setTitle(getTitleResource());
        // After recreation the fragment manager restores the earlier fragment on its own, so the
        // list is added only when there is no saved state; otherwise the restored one would be
        // swapped for a fresh instance and its state lost.
        if (savedInstanceState == null) {
            addListFragment();
        }
    }
}
