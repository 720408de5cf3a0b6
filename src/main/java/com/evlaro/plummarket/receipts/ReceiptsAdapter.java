/*
 * Adapts the shared orders list to receipts by putting a header row at position 0 and restyling
 * each order row. It relies on ReceiptsListFragment placing a null entry at index 0 of the list,
 * so a list of size one means there are no real orders and the empty header is shown. Header rows
 * get their own holders and are skipped at bind time. Other rows get the base binding, then a
 * reformatted date and a transaction-id font.
 */
package com.evlaro.plummarket.receipts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.TypefaceCache;
import com.prinevel.orders.core.StellarOrders;

import app.orders.OrdersAdapter;
import app.session.SessionApplication;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReceiptsAdapter extends OrdersAdapter {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
    /**
     * Kept as the same list reference handed to the base adapter, so its size sees the header
     * placeholder and every later change.
     */
    private List<StellarOrders.Model.Order> orders;

    public ReceiptsAdapter(List<StellarOrders.Model.Order> orders, OnOrderClickListener listener) {
        super(orders, listener);
        this.orders = orders;
    }

    @Override
    public int getItemViewType(int position) {
        // With only the placeholder present (size 1), the single row is the empty-state header
        // (1002). Otherwise position 0 is the plain header (1001), and every other position uses
        // the base type.
        if (orders.size() == 1) {
            return 1002;
        } else if (position == 0) {
            return 1001;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected OrderViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1002) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_list_header_empty, parent, false);
            return new EmptyHeaderViewHolder(view);
        } else if (viewType == 1001) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header, parent, false);
            return new HeaderViewHolder(view);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(OrderViewHolder holder, int position) {
        // Header positions hold the null placeholder, so they must return before getItem or the
        // base binding touches an order.
        if (getItemViewType(position) == 1001 || getItemViewType(position) == 1002)
            return;

        super.onBindItemViewHolder(holder, position);

        StellarOrders.Model.Order order = getItem(position);

        if (order.getOrderedAt() != null) {
            // Replaces whatever date the base binding wrote with the receipt's 12-hour format.
            holder.orderedDateView.setText(dateFormat.format(order.getOrderedAt()));
            holder.orderedDateView.setVisibility(View.VISIBLE);
        } else {
            holder.orderedDateView.setVisibility(View.INVISIBLE);
        }

        // The font is set on every bind, so recycled holders always carry it.
        holder.transactionIdView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one,
                SessionApplication.getInstance()));
    }

    class HeaderViewHolder extends OrderViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);

            AppCompatTextView headerView = (AppCompatTextView) itemView.findViewById(R.id.header);

            // Clears the click listener on the base container so tapping the header opens no
            // order.
            container.setOnClickListener(null);
        }
    }

    class EmptyHeaderViewHolder extends OrderViewHolder {
        EmptyHeaderViewHolder(View itemView) {
            super(itemView);

            AppCompatTextView headerView = (AppCompatTextView) itemView.findViewById(R.id.header);
            AppCompatTextView emptyListTextView = (AppCompatTextView) itemView.findViewById(R.id.empty_list_text_view);

            // Same as the plain header: the empty-state row is not clickable.
            container.setOnClickListener(null);
        }

    }

}
