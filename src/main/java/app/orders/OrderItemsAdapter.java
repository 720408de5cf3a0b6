/*
 * Binds an order's line items to rows that show the name, the signed amount, the base price with
 * quantity and optional weight, and a coupon line. The Context is captured from the parent in
 * onCreateViewHolder and then used by binding and by formatPrice, so both depend on a holder
 * having been created first; RecyclerView creates holders before binding them. Prices are
 * formatted with the currency format supplied by the activity.
 */
package app.orders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.orders.core.StellarOrders;

import app.media.ViewUtils;
import app.resource.ids2.LayoutIds;
import app.resource.ids2.ResourceIds;
import app.client.ordering.TextIds;

import java.util.List;

public class OrderItemsAdapter
    extends RecyclerView.Adapter<OrderItemsAdapter.ItemViewHolder> {

  /**
   * Null until the first onCreateViewHolder call, then kept for the adapter's lifetime.
   */
  protected Context context;

  /**
   * The caller's list is stored, not copied, so the item count and positions follow that list.
   */
  protected List<StellarOrders.Model.Item> items;
  protected int currencyFormatResId;

  public OrderItemsAdapter(List<StellarOrders.Model.Item> items, @StringRes int currencyFormatResId) {
    this.items = items;
    this.currencyFormatResId = currencyFormatResId;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    StellarOrders.Model.Item item = getItem(position);

    // Set up Item name first
    if (!TextUtils.isEmpty(item.getDescription())) {
      // The description is rendered as HTML through ViewUtils; a null or empty description hides
      // the name view.
      ViewUtils.setHtmlText(holder.nameView, item.getDescription());
      holder.nameView.setVisibility(View.VISIBLE);
    } else {
      holder.nameView.setVisibility(View.GONE);
    }

    // Set up the Amount
    if (item.getAmount() < 0) {
      holder.amountView.setText(
          String.format(context.getString(TextIds.negative_amount_format), formatPrice(Math.abs(item.getAmount()))));
    } else {
      holder.amountView.setText(formatPrice(item.getAmount()));
    }

    // Whole quantities print without decimals and others with two, so 3.0 gives 3, 1.25 gives 1.25
    // and 0.5 gives 0.50.
    String quantity = item.getQuantity() % 1 == 0 ? String.valueOf((int) item.getQuantity()) :
        String.format("%.2f", item.getQuantity());
    // Set up the Base Price, with Weight, if applicable
    if (item.getWeight() > 0) {
      String baseMessage = item.getBasePrice() < 0 ?
          context.getString(TextIds.negative_base_price_with_weight) :
          context.getString(TextIds.base_price_with_weight);

      String basePrice = formatPrice(Math.abs(item.getBasePrice()));
      holder.basePriceView.setText(
          String.format(baseMessage, quantity, item.getWeight(), basePrice));
    } else {
      String baseMessage = item.getBasePrice() < 0 ?
          context.getString(TextIds.negative_base_price_without_weight) :
          context.getString(TextIds.base_price_without_weight);

      String basePrice = formatPrice(Math.abs(item.getBasePrice()));
      holder.basePriceView.setText(String.format(baseMessage, quantity, basePrice));
    }

    // Coupon items themselves don't show the coupon line
    if (item.getKind().equalsIgnoreCase("coupon")) {
      holder.couponView.setVisibility(View.GONE);
    } else {
      // Set up the Coupon section, if applicable
      if (item.getDiscount() > 0) {
        holder.couponView.setText(
            String.format(context.getString(TextIds.coupon), formatPrice(item.getDiscount())));
        holder.couponView.setVisibility(View.VISIBLE);
      } else {
        holder.couponView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (context == null) {
      context = parent.getContext();
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stellar_list_item_order_item, parent, false);
    return new ItemViewHolder(view);
  }

  /**
   * Uses the stored context, so it must not be called before a view holder has been created.
   */
  protected String formatPrice(double price) {
    return context.getString(currencyFormatResId, price);
  }

  protected class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView basePriceView;
    public TextView amountView;
    public TextView couponView;

    public ItemViewHolder(View itemView) {
      super(itemView);

      nameView = (TextView) itemView.findViewById(ResourceIds.text_view_name);
      basePriceView = (TextView) itemView.findViewById(ResourceIds.text_view_base_price);
      amountView = (TextView) itemView.findViewById(ResourceIds.text_view_amount);
      couponView = (TextView) itemView.findViewById(ResourceIds.text_view_coupon);
    }
  }

  public StellarOrders.Model.Item getItem(int position) {
    return items.get(position);
  }
}
