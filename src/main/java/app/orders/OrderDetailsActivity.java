/*
 * Shows one order's receipt. The presenter is built from the order id in the launching intent; it
 * fetches the order and calls showOrder, which fills the header and totals, sets the optional rows
 * and hands the line items to an OrderItemsAdapter in the recycler. Optional rows (points, place,
 * date, tip, service charge, item count, discount) are hidden with GONE when their value is absent
 * or not positive, and each value row is shown or hidden together with its label.
 * getCurrencyFormatResId and createItemsAdapter are overridable hooks, and the same currency
 * format is used for both the totals and the item rows.
 */
package app.orders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.orders.core.StellarOrders;

import app.media.DateHelper;
import app.media.ViewUtils;
import app.resource.ids2.LayoutIds;
import app.resource.ids2.ResourceIds;
import app.resource.ids2.StringIds;
import app.client.ordering.TextIds;
import app.sound.DialogUtils;
import ui.state.BaseMvpActivity;

import java.util.List;

public class OrderDetailsActivity
    extends BaseMvpActivity<OrderDetailsView, OrderDetailsPresenter<OrderDetailsView>>
    implements OrderDetailsView {

  /**
   * View references are looked up once in onCreate and are null before it; showOrder relies on
   * them being set.
   */
  protected RecyclerView itemsRecyclerView;
  protected LinearLayoutManager layoutManager;
  protected OrderItemsAdapter itemsAdapter;

  protected TextView earnedPointsView;
  protected TextView placeNameView;
  protected TextView orderedDateView;
  protected TextView storeRegisterView;
  protected TextView taxView;
  protected TextView subtotalView;
  protected TextView totalAmountView;
  protected TextView tipLabelView;
  protected TextView tipView;
  protected TextView serviceChargeLabelView;
  protected TextView serviceChargeView;
  protected TextView itemCountLabelView;
  protected TextView totalItemCountView;
  protected TextView overallDiscountLabelView;
  protected TextView overallDiscountView;

  @Override
  protected @LayoutRes int getLayoutResId() {
    return LayoutIds.stellar_activity_order_details;
  }

  @Override
  protected OrderDetailsPresenter createPresenter() {
    // Reads the id under the same key that OrdersFragment writes; when the extra is missing the id
    // is -1, and that value is passed to the presenter unchanged.
    int orderId = getIntent().getIntExtra("order_id_key", -1);
    return new OrderDetailsPresenter<>(orderId);
  }

  @Override
  protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    itemsRecyclerView = (RecyclerView) findViewById(ResourceIds.recycler_view_items);
    // Fixed size lets the recycler skip re-measuring itself when the adapter contents change;
    // nested scrolling is off, so the list does not take part in nested scrolling with an
    // enclosing scrolling parent.
    itemsRecyclerView.setHasFixedSize(true);
    itemsRecyclerView.setNestedScrollingEnabled(false);
    layoutManager = new LinearLayoutManager(this);
    itemsRecyclerView.setLayoutManager(layoutManager);

    earnedPointsView = (TextView) findViewById(ResourceIds.text_view_earned_points);
    placeNameView = (TextView) findViewById(ResourceIds.text_view_place_name);
    orderedDateView = (TextView) findViewById(ResourceIds.text_view_ordered_date);
    storeRegisterView = (TextView) findViewById(ResourceIds.text_view_store_register_num);
    taxView = (TextView) findViewById(ResourceIds.text_view_tax);
    subtotalView = (TextView) findViewById(ResourceIds.text_view_subtotal);
    totalAmountView = (TextView) findViewById(ResourceIds.text_view_total_amount);
    tipLabelView = (TextView) findViewById(ResourceIds.text_view_tip_label);
    tipView = (TextView) findViewById(ResourceIds.text_view_tip);
    serviceChargeLabelView = (TextView) findViewById(ResourceIds.text_view_service_charge_label);
    serviceChargeView = (TextView) findViewById(ResourceIds.text_view_service_charge);
    itemCountLabelView = (TextView) findViewById(ResourceIds.text_view_item_count_label);
    totalItemCountView = (TextView) findViewById(ResourceIds.text_view_total_item_count);
    overallDiscountLabelView =
        (TextView) findViewById(ResourceIds.text_view_overall_discount_label);
    overallDiscountView = (TextView) findViewById(ResourceIds.text_view_overall_discount);
  }

  @Override
  public void showError(String error) {
    DialogUtils.showSnackbarWithSound(
        ViewUtils.findView(this, android.R.id.content),
        error,
        true);
  }

  @Override
  public void showOrder(StellarOrders.Model.Order order) {
    // The title is replaced only when a transaction id exists; otherwise the toolbar keeps the
    // title it already had.
    if (!TextUtils.isEmpty(order.getTransactionId())) {
      String transactionId = getString(TextIds.transaction_id_label, String.valueOf(order.getTransactionId()));
      toolbar.setTitle(transactionId);
    }

    if (order.getMetricAmount() > 0) {
      // The count, truncated to int, picks the plural form, while the float is the format
      // argument, so 2.5 points selects the form for 2 but can still print 2.5; zero or negative
      // amounts hide the row.
      String points = getResources().getQuantityString(
          StringIds.points,
          (int) order.getMetricAmount(),
          (float) order.getMetricAmount());
      earnedPointsView.setText(String.format(getResources().getString(TextIds.earned), points));

      earnedPointsView.setVisibility(View.VISIBLE);
    } else {
      earnedPointsView.setVisibility(View.GONE);
    }

    // A new adapter is built on every showOrder call and replaces the previous one; it gets the
    // same currency format as the totals below.
    itemsAdapter = createItemsAdapter(order.getItems(), getCurrencyFormatResId());
    itemsRecyclerView.setAdapter(itemsAdapter);

    // Set Place Name, if any
    if (order.getPlace() != null && !TextUtils.isEmpty(order.getPlace().getLabel())) {
      placeNameView.setText(order.getPlace().getLabel());

      placeNameView.setVisibility(View.VISIBLE);
    } else {
      placeNameView.setVisibility(View.GONE);
    }

    // Order Store#Register Number
    String store = !TextUtils.isEmpty(order.getPlaceIntegrationId()) ? order.getPlaceIntegrationId() : "";
    String register = !TextUtils.isEmpty(order.getTerminalName()) ? order.getTerminalName() : "";
    storeRegisterView.setText(
        String.format(
            getResources().getString(TextIds.store_register_number),
            store,
            register));

    // Ordered Date/Timestamp
    if (order.getOrderedAt() != null) {
      // Date and time are formatted separately and joined through the date_format template; a null
      // timestamp hides the row instead of showing an empty one.
      String formattedDate = DateHelper.formatDate(this, order.getOrderedAt());
      String formattedTime = DateHelper.formatTime(this, order.getOrderedAt());

      orderedDateView.setText(String.format(getString(TextIds.date_format), formattedDate, formattedTime));
      orderedDateView.setVisibility(View.VISIBLE);
    } else {
      orderedDateView.setVisibility(View.GONE);
    }

    // Subtotal, tax and total are always shown, even when zero; tip, service charge and item count
    // appear only when greater than zero, each together with its label.
    subtotalView.setText(String.format(getString(getCurrencyFormatResId()), order.getSubtotal()));
    taxView.setText(String.format(getString(getCurrencyFormatResId()), order.getTax()));
    if (order.getTipAmount() > 0) {
      tipView.setText(String.format(getString(getCurrencyFormatResId()), order.getTipAmount()));

      tipView.setVisibility(View.VISIBLE);
      tipLabelView.setVisibility(View.VISIBLE);
    } else {
      tipView.setVisibility(View.GONE);
      tipLabelView.setVisibility(View.GONE);
    }

    if (order.getServiceCharge() > 0) {
      serviceChargeView.setText(String.format(getString(getCurrencyFormatResId()), order.getServiceCharge()));

      serviceChargeView.setVisibility(View.VISIBLE);
      serviceChargeLabelView.setVisibility(View.VISIBLE);
    } else {
      serviceChargeView.setVisibility(View.GONE);
      serviceChargeLabelView.setVisibility(View.GONE);
    }

    if (order.getOverallItemCount() > 0) {
      totalItemCountView.setText(String.valueOf(order.getOverallItemCount()));
      itemCountLabelView.setVisibility(View.VISIBLE);
      totalItemCountView.setVisibility(View.VISIBLE);
    } else {
      itemCountLabelView.setVisibility(View.GONE);
      totalItemCountView.setVisibility(View.GONE);
    }
    totalAmountView.setText(String.format(getString(getCurrencyFormatResId()), order.getTotalAmount()));

    // Any non-zero discount is shown, whether the model reports it as negative or positive, so -3
    // and 3 produce the same text.
    if (order.getOverallDiscount() != 0) {
      // Discount is shown as an absolute value
      overallDiscountView.setText(String.format(getString(getCurrencyFormatResId()), Math.abs(order.getOverallDiscount())));
      overallDiscountView.setVisibility(View.VISIBLE);
      overallDiscountLabelView.setVisibility(View.VISIBLE);
    } else {
      overallDiscountView.setVisibility(View.GONE);
      overallDiscountLabelView.setVisibility(View.GONE);
    }
  }

  /**
   * Hook for subclasses to supply a different adapter; it receives the currency format so item
   * prices match the totals.
   */
  protected OrderItemsAdapter createItemsAdapter(List<StellarOrders.Model.Item> items, @StringRes int currencyFormatResId) {
    return new OrderItemsAdapter(items, currencyFormatResId);
  }

  /**
   * Single source of the currency format string; it is used for every money value on this screen
   * and passed to the item adapter.
   */
  protected @StringRes
  int getCurrencyFormatResId() {
    return TextIds.currency_format;
  }
}
