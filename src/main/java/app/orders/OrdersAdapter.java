/*
 * Lists orders in a LoadingAdapter, showing each order's transaction id and order date, and
 * reports taps on a row to an OnOrderClickListener. Binding stores the bound order on its holder,
 * so a click reports the order currently shown in that row, even after the row is recycled. The
 * Context used for strings and dates is taken from the parent when the first holder is created.
 */
package app.orders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.orders.core.StellarOrders;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.media.DateHelper;
import app.resource.ids2.LayoutIds;
import app.resource.ids2.ResourceIds;
import app.client.ordering.TextIds;

import java.util.List;

public class OrdersAdapter
    extends LoadingAdapter<StellarOrders.Model.Order, OrdersAdapter.OrderViewHolder> {

  public interface OnOrderClickListener {
    void onOrderClicked(StellarOrders.Model.Order order);
  }

  protected Context context;
  /**
   * May be null; clicks are then ignored.
   */
  protected OnOrderClickListener listener;

  public OrdersAdapter(
      List<StellarOrders.Model.Order> orders,
      OnOrderClickListener listener) {
    super(orders);

    this.listener = listener;
  }

  @Override
  protected OrderViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    if (context == null) {
      context = parent.getContext();
    }

    // Create View and return OrderViewHolder
    View view = LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds.stellar_list_item_orders, parent, false);

    return new OrderViewHolder(view);
  }

  @Override
  protected void onBindItemViewHolder(OrderViewHolder holder, int position) {
    StellarOrders.Model.Order order = getItem(position);

    // Set Order in ViewHolder
    holder.order = order;

    // Transaction ID, if any
    if (!TextUtils.isEmpty(order.getTransactionId())) {
      // Uses the same transaction label as the details screen title; a missing id hides the view,
      // so a recycled row does not keep an old id.
      holder.transactionIdView.setText(context.getString(TextIds.transaction_id_label, String.valueOf(order.getTransactionId())));
      holder.transactionIdView.setVisibility(View.VISIBLE);
    } else {
      holder.transactionIdView.setVisibility(View.GONE);
    }

    // Ordered Date
    if (order.getOrderedAt() != null) {
      // Uses the same date_format template as the details screen; a null date hides the view.
      String formattedDate = DateHelper.formatDate(context, order.getOrderedAt());
      String formattedTime = DateHelper.formatTime(context, order.getOrderedAt());

      holder.orderedDateView.setText(String.format(context.getString(TextIds.date_format), formattedDate, formattedTime));
      holder.orderedDateView.setVisibility(View.VISIBLE);
    } else {
      holder.orderedDateView.setVisibility(View.GONE);
    }
  }

  public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public StellarOrders.Model.Order order;

    public View container;
    public TextView transactionIdView;
    public TextView orderedDateView;

    public OrderViewHolder(View view) {
      super(view);

      container = view.findViewById(ResourceIds.container_view);
      transactionIdView = (TextView) view.findViewById(ResourceIds.text_view_transaction_id);
      orderedDateView = (TextView) view.findViewById(ResourceIds.text_view_ordered_date);

      // The whole container is the tap target, not the individual text views.
      container.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onOrderClicked(order);
      }
    }
  }
}
