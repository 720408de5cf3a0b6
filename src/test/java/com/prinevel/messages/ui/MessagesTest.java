/*
 * Tests the messages inbox. setUp resets the backend, signs in and opens the list from its action,
 * waiting until three messages are bound, and row binds the view holder at a position. Dismissing
 * asks for confirmation: cancelling keeps all three rows, while confirming removes the message on
 * the server and reloads the inbox. Tapping an offer message must start the offer details with the
 * offer and response ids.
 */
package com.prinevel.messages.ui;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.prinevel.messages.core.StellarMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.resource.ids.ResourceIds;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
        FragmentActivity inbox = Screens.open(new Intent(NavigationActions.MessagesActions.messagesListAction(RuntimeEnvironment.getApplication())));
        list = inbox.findViewById(ResourceIds.content_view);
        // The adapter may be missing or still empty at first, so the wait checks both.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    private MessagesAdapter.MessageViewHolder row(int position) {
        return (MessagesAdapter.MessageViewHolder) Screens.bind(list, position);
    }

    @Test
    public void dismissingAMessageTakesItOutOfTheInbox() throws Exception {
        assertEquals("New coupon for you", row(0).titleView.getText().toString());

        row(0).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        row(0).deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

                // A one-element array lets the callback hand back the total; -1 means no reply
                // yet.
                final int[] left = {-1};
        TestBackend.await(() -> {
            // The dismissal has reached the server once a fresh first page lacks the message.
            StellarMessages.refreshMessages(1, new StellarMessages.MessagesReceivedListener() {
                @Override public void success(StellarMessages.Model.Messages data) { left[0] = data.getTotalEntries(); }
                @Override public void failure(String error) { }
            });
            // Each retry sends a new refresh, and the pause gives it time to answer before its
            // total is read.
            Thread.sleep(200);
            // Two entries, down from three, means the dismissed message is gone on the server.
            return left[0] == 2;
        });
        // The inbox reloads once the dismissal has ended.
        TestBackend.await(() -> "You earned a reward".equals(row(0).titleView.getText().toString()));
    }

    @Test
    public void openingAnOfferMessageOpensTheOffersDetails() throws Exception {
        row(0).itemView.performClick();

        Intent started = Screens.awaitStarted();
        assertEquals(NavigationActions.OfferActions.offerDetailsAction(RuntimeEnvironment.getApplication()), started.getAction());
        assertEquals(1, started.getIntExtra(NavigationActions.OFFER_ID_EXTRA, 0));
        // The tap also passes the message's response id, 700 for the first row.
        assertEquals(700, started.getIntExtra("MESSAGE_RESPONSE_ID", 0));
    }
}
