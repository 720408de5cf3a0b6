/*
 * Checks the two ways into a receipt's details with a signed-in seeded member. One is the orders
 * list, opened by its navigation action. The other is an intent carrying a receipt id, as the
 * points history sends it. The first test binds a row by hand, taps it, checks the order id extra,
 * opens the started intent and waits for the card id and total before reading the screen's text.
 * The second builds the receipt-details intent itself and checks which activity it opens.
 */
package com.evlaro.plummarket.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void theReceiptsListOpensAReceiptWithItsItemsAndTotals() throws Exception {
        // The screen is reached through an action string from NavigationActions rather than a
        // class, so the test also checks that the action resolves.
        Activity receipts = Screens.open(new Intent(NavigationActions.OrdersActions.ordersListAction(RuntimeEnvironment.getApplication())));
        RecyclerView list = receipts.findViewById(R.id.content_view);
        // A header row, then the member's two orders, newest first.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Position 1 is the newest order, just after the header; the view holder is created and
        // bound by hand instead of waiting for a layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.container_view).performClick();

        Intent details = Screens.awaitStarted();
        // A default of 0 makes a missing extra fail this assert instead of throwing.
        assertEquals(500, details.getIntExtra("order_id_key", 0));
        Activity receipt = Screens.open(details);
        // Both the card id and the total arrive asynchronously, so the text is read only once both
        // have content.
        TestBackend.await(() -> ((TextView) receipt.findViewById(R.id.text_view_card_id)).getText().length() > 0);
        TestBackend.await(() -> ((TextView) receipt.findViewById(R.id.text_view_total_amount)).getText().length() > 0);
        String shown = Screens.text(receipt);
        assertTrue(shown, shown.contains("Plum Market Ann Arbor"));
        // The expected text spans several lines, so this checks that labels and amounts appear in
        // this order: a subtotal of 24.47 plus 0.00 tax gives a total of 24.47.
        assertTrue(shown, shown.contains("Subtotal\n$24.47\nTax\n$0.00\nTotal\n$24.47"));
        assertTrue(shown, shown.contains("40012345678"));
        RecyclerView items = receipt.findViewById(R.id.recycler_view_items);
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("Organic apples 3 lb", ((TextView) Screens.bind(items, 0).itemView.findViewById(R.id.text_view_name)).getText().toString());
    }

    @Test
    public void aReceiptInThePointsHistoryOpensTheSameScreen() throws Exception {
        Intent fromHistory = new Intent(NavigationActions.ReceiptActions.receiptDetailsAction(RuntimeEnvironment.getApplication()));
        // The id goes under the same key, with the same 510, that the receipt row of the points
        // history sends.
        fromHistory.putExtra(NavigationActions.RECEIPT_ID_EXTRA, 510);

        Activity receipt = Screens.open(fromHistory);

        assertTrue(receipt instanceof ReceiptDetailsActivity);
        TestBackend.await(() -> Screens.text(receipt).contains("12.72"));
    }
}
