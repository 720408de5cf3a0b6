package com.evlaro.plummarket.event;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.evlaro.plummarket.offers.OffersTestSupport;
import com.prinevel.offers.ui.OfferDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class EventListFragmentTest {

    @Before
    public void setUp() throws Exception {
        OffersTestSupport.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void eventsListShowsTheEventOffersAndOpensTheirDetails() throws Exception {
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.content_view);

        TestBackend.await(() -> OffersTestSupport.rowTexts(list, R.id.name_text_view).size() == 1);
        assertEquals(Arrays.asList("Friday wine tasting"), OffersTestSupport.rowTexts(list, R.id.name_text_view));

        list.getChildAt(0).findViewById(R.id.container_view).performClick();
        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra(OfferDetailsActivity.offerIdExtra, -1));

        EventDetailsActivity detailsActivity = Robolectric.buildActivity(EventDetailsActivity.class, details).setup().get();
        TextView heading = detailsActivity.findViewById(R.id.heading_text_view);
        TestBackend.await(() -> "Friday wine tasting".equals(heading.getText().toString()));
        assertEquals(View.VISIBLE, detailsActivity.findViewById(R.id.validity_text_view).getVisibility());
        assertEquals(View.INVISIBLE, detailsActivity.findViewById(R.id.url_button).getVisibility());
    }
}
