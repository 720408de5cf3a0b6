/*
 * Callbacks OrdersPresenter uses to replace or extend the order list, each with the total entry
 * count, and to report first-page or later-page errors.
 */
package app.orders;

import com.prinevel.orders.core.StellarOrders;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface OrdersView
    extends EndlessView {

  void showOrders(List<StellarOrders.Model.Order> orderList, int totalEntries);

  void appendOrders(List<StellarOrders.Model.Order> orderList, int totalEntries);

  void showPageError(String error);

  void showFirstPageError(String error);
}
