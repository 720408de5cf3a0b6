/*
 * Callbacks the details presenter uses to show a fetched order or an error message.
 */
package app.orders;

import com.prinevel.orders.core.StellarOrders;

import ui.state.StatefulMvpView;

public interface OrderDetailsView
    extends StatefulMvpView {

  void showOrder(StellarOrders.Model.Order order);

  void showError(String error);
}
