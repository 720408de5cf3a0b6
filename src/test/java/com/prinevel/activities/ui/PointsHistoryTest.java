package com.prinevel.activities.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.ViewIds;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {

    private Activity history;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
        history = Screens.open(new Intent(RuntimeEnvironment.getApplication(), StellarActivityListActivity.class));
        list = history.findViewById(ViewIds.content_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void searchNarrowsTheListAndAReceiptRowOpensItsReceipt() throws Exception {
        ((SearchView) history.findViewById(ViewIds.activity_search_view)).setQuery("Detroit", true);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        RecyclerView.ViewHolder row = Screens.bind(list, 0);
        row.itemView.findViewById(ViewIds.activity_list_item_container).performClick();

        Intent started = Screens.awaitStarted();
        assertEquals(NavigationActions.ReceiptActions.receiptDetailsAction(history), started.getAction());
        assertEquals(510, started.getIntExtra(NavigationActions.RECEIPT_ID_EXTRA, 0));
    }
}
