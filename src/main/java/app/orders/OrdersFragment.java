/*
 * Shows the paged order list. OrdersPresenter delivers the first page through showOrders and later
 * pages through appendOrders, each with the total entry count for the endless-list base. Tapping
 * an order starts the details screen with the order's id under the key OrderDetailsActivity reads.
 * The sort field and direction come from string resources and are fixed when the presenter is
 * created.
 */
package app.orders;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.orders.core.StellarOrders;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.resources4.DrawableIds;
import app.resource.ids2.LayoutIds;
import app.client.ordering.TextIds;
import app.session.NavigationActions.OrdersActions;
import stellar.sdk.analytics.AnalyticsManager.ScreenNameProvider;

import java.util.List;

public class OrdersFragment
    extends EndlessListFragment<OrdersAdapter, OrdersView, OrdersPresenter<OrdersView>>
    implements OrdersView, ScreenNameProvider, OrdersAdapter.OnOrderClickListener {

  public static final String TAG = OrdersFragment.class.getSimpleName();

  protected OrdersAdapter adapter;

  public static OrdersFragment newInstance() {
    return new OrdersFragment();
  }

  @Override
  protected
  @LayoutRes
  int getLayoutResId() {
    return LayoutIds.stellar_fragment_stellar_list;
  }

  protected RecyclerView.ItemDecoration createItemDecoration() {
    // Divider drawn between rows; a subclass may return null to add none.
    return new DrawableDividerDecoration(getActivity(), DrawableIds.line_divider);
  }

  @Override
  public void onOrderClicked(StellarOrders.Model.Order order) {
    Intent orderIntent = new Intent(OrdersActions.ordersDetailsAction(getActivity()));
    // This key must match the one OrderDetailsActivity reads, or the details screen receives -1.
    orderIntent.putExtra("order_id_key", order.getId());
    startActivity(orderIntent);
  }

  protected OrdersAdapter createAdapter(List<StellarOrders.Model.Order> items) {
    return new OrdersAdapter(items, this);
  }

  @Override
  public void showOrders(List<StellarOrders.Model.Order> orders, int totalEntries) {
    // Passes the server's total to the base class before the list changes.
    setThreshold(totalEntries);
    // If the recycler now holds a different adapter, the stale reference is dropped, so a fresh
    // adapter is created and attached instead of updating one that is no longer shown.
    if (adapter != null && recyclerView.getAdapter() != adapter) {
      adapter = null;
    }
    if (adapter == null) {
      // A new adapter also gets the divider. An existing adapter is refilled by clearing and then
      // adding, so a refresh replaces the list instead of extending it.
      adapter = createAdapter(orders);
      recyclerView.setAdapter(adapter);

      // Add decoration
      RecyclerView.ItemDecoration divider = createItemDecoration();
      if (divider != null) {
        recyclerView.addItemDecoration(divider);
      }
    } else {
      adapter.clearItems();
      adapter.addItems(orders);
    }
  }

  @Override
  public void appendOrders(List<StellarOrders.Model.Order> orders, int totalEntries) {
    setThreshold(totalEntries);

    // Appending needs an adapter from an earlier showOrders call; without one, the page is logged
    // and dropped.
    if (adapter != null) {
      adapter.addItems(orders);
    } else {
      Log.e(TAG, "ERROR: Orders Adapter == NULL during Append!");
    }
  }

  @Override
  public
  @StringRes
  int getScreenNameResId() {
    return TextIds.screen_orders_list;
  }

  @Override
  public void showPageError(String error) {
  }

  @Override
  public void showFirstPageError(String error) {
  }

  @Override
  protected OrdersPresenter<OrdersView> createPresenter() {
    // An empty sort resource becomes null, so the presenter receives null instead of an empty
    // string when no sort is set.
    String sortBy =
        !TextUtils.isEmpty(getResources().getString(TextIds.orders_sort_by)) ?
            getResources().getString(TextIds.orders_sort_by) :
            null;
    String sortDir =
        !TextUtils.isEmpty(getResources().getString(TextIds.orders_sort_dir)) ?
            getResources().getString(TextIds.orders_sort_dir) :
            null;
    return new OrdersPresenter<OrdersView>(sortBy, sortDir);
  }
}
