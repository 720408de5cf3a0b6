/*
 * Checks when LinearEndlessScrollListener asks for another page. It uses a layout manager whose
 * item count and first visible position are both set by hand, so every checkLoadMore call sees the
 * list scrolled to its end.
 */
package com.prinevel.uikit.widget.animation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinearEndlessScrollListenerTest {

    /**
     * A list of the given row count, scrolled to its last row.
     */
    private static class ListAtEnd extends LinearLayoutManager {
        int rows;

        ListAtEnd(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return rows;
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return rows;
        }
    }

    @Test
    public void asksForTheNextPageAtTheEndUntilTheTotalCount() {
        Context context = RuntimeEnvironment.getApplication();
        ListAtEnd list = new ListAtEnd(context);
        RecyclerView view = new RecyclerView(context);
        final List<Integer> pages = new ArrayList<>();
        LinearEndlessScrollListener listener = new LinearEndlessScrollListener(list) {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        };
        listener.setThreshold(25);

        list.rows = 10;
        listener.checkLoadMore(view);
        listener.checkLoadMore(view);
        // A failed page is asked for again.
        listener.setLoadingState(false, false);
        listener.checkLoadMore(view);
        list.rows = 20;
        listener.checkLoadMore(view);
        listener.checkLoadMore(view);
        list.rows = 25;
        listener.checkLoadMore(view);
        listener.checkLoadMore(view);

        // Trace: at 10 rows, the first check asks for page 2 and the second asks for nothing while
        // that load is pending. After the load is marked as failed, page 2 is asked for again. At
        // 20 rows, page 3 is asked for once, even though no load was marked finished. At 25 rows,
        // the count given to setThreshold, nothing more is asked for.
        assertEquals(Arrays.asList(2, 2, 3), pages);
    }
}
