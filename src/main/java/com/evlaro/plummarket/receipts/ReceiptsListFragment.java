/*
 * Receipts variant of the orders list fragment. It supplies a ReceiptsAdapter and inserts a null
 * header placeholder at the front of each fresh order list. Because of that extra row, every
 * load-more threshold handed to the base class is raised by one.
 */
package com.evlaro.plummarket.receipts;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.orders.core.StellarOrders;

import app.orders.OrdersAdapter;
import app.orders.OrdersFragment;

import java.util.List;

public class ReceiptsListFragment extends OrdersFragment {

    public static ReceiptsListFragment newInstance() {
        Bundle args = new Bundle();
        ReceiptsListFragment fragment = new ReceiptsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Returns no item decoration for the receipts list.
        return null;
    }

    @Override
    protected OrdersAdapter createAdapter(List<StellarOrders.Model.Order> orders) {
        return new ReceiptsAdapter(orders, this);
    }

    @Override
    public void showOrders(List<StellarOrders.Model.Order> orders, int loadMoreThreshold) {
        // Inserts the header placeholder that ReceiptsAdapter expects at index 0. This mutates the
        // caller's list, so an empty result becomes [null] and the adapter shows the empty header.
        orders.add(0, null);
        super.showOrders(orders, loadMoreThreshold);
        // Shifts the threshold past the header row. For example, 10 becomes 11, so load-more still
        // fires at the same real order.
        setThreshold(loadMoreThreshold + 1);
    }

    @Override
    public void appendOrders(List<StellarOrders.Model.Order> orders, int loadMoreThreshold) {
        super.appendOrders(orders, loadMoreThreshold);
        // Appended pages add no placeholder, but the header is still at index 0, so the same +1
        // offset applies.
        setThreshold(loadMoreThreshold + 1);
    }
}
