/*
 * Loads orders page by page and routes each response by the loading state of the EndlessPresenter
 * base. A response that arrives while more pages load goes to onSuccess or onError, which append
 * the page or report a page error. Otherwise success goes to showData, which replaces the list,
 * and failure goes to showError during a first load or to handleError. Page 1 is fetched with
 * getOrders in loadData and with refreshOrders in startLoading.
 */
package app.orders;

import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.orders.core.StellarOrders;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

public class OrdersPresenter<T extends OrdersView>
    extends EndlessPresenter<T> {

  private int locationId;
  private String sortBy;
  private String sortDir;

  protected StellarOrders.OrdersReceivedListener ordersListener = new StellarOrders.OrdersReceivedListener() {
    @Override
    public void success(StellarOrders.Model.Orders orders) {
      // A null result is ignored, so neither list method is called.
      if (orders != null) {
        if (isLoadingMore()) {
          onSuccess(orders);
        } else {
          showData(orders);
        }
      }
    }

    @Override
    public void failure(String error) {
      if (isLoading()) {
        showError(error);
      } else if (isLoadingMore()) {
        onError(error);
      } else {
        handleError(error);
      }
    }
  };

  public OrdersPresenter(String sortBy, String sortDir) {
    // Without a location, the id -1 is passed to every request.
    this(-1, sortBy, sortDir);
  }

  public OrdersPresenter(int locationId, String sortBy, String sortDir) {
    this.locationId = locationId;
    this.sortBy = sortBy;
    this.sortDir = sortDir;
  }

  @Override
  public void markLoading(int nextPage) {
    // The super call marks the page as loading before the request is sent, so the response is
    // routed by the isLoadingMore check above.
    super.markLoading(nextPage);
    // For example, nextPage 2 requests the second page with the same location and sort values as
    // page 1.
    StellarOrders.getOrders(nextPage, locationId, sortBy, sortDir, ordersListener);
  }

  @Override
  public void loadData() {
    StellarOrders.getOrders(1, locationId, sortBy, sortDir, ordersListener);
  }

  @Override
  public void onError(String error) {
    super.onError(error);
    getView().showPageError(error);
  }

  @Override
  public void startLoading() {
    super.startLoading();
    StellarOrders.refreshOrders(1, locationId, sortBy, sortDir, ordersListener);
  }

  @Override
  public void showError(String error) {
    super.showError(error);

    getView().showFirstPageError(error);
  }

  @Override
  public void onSuccess(StellarData result) {
    super.onSuccess(result);

    // The cast expects the Orders object that ordersListener passes in.
    StellarOrders.Model.Orders orders = (StellarOrders.Model.Orders) result;
    getView().appendOrders(orders.getOrders(), orders.getTotalEntries());
  }

  @Override
  public void showData(StellarData result) {
    super.showData(result);

    StellarOrders.Model.Orders orders = (StellarOrders.Model.Orders) result;
    getView().showOrders(orders.getOrders(), orders.getTotalEntries());
  }

}
