/*
 * Fetches one order by id and forwards the outcome to the details view. On success the view
 * switches to its content state and shows the order; on failure it switches to its error state and
 * shows the message.
 */
package app.orders;

import com.prinevel.orders.core.StellarOrders;

import ui.state.StatefulPresenter;

public class OrderDetailsPresenter<T extends OrderDetailsView>
    extends StatefulPresenter<T>  {

  protected int orderId;

  protected StellarOrders.OrderReceivedListener resultListener = new StellarOrders.OrderReceivedListener() {
    @Override
    public void success(StellarOrders.Model.Order order) {
      getView().showContent();
      getView().showOrder(order);
    }

    @Override
    public void failure(String error) {
      getView().showError();
      getView().showError(error);
    }
  };

  public OrderDetailsPresenter(int orderId) {
    this.orderId = orderId;
  }

  @Override
  public void loadData() {
    StellarOrders.refreshOrderById(orderId, resultListener);
  }
}
