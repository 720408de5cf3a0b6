/*
 * Robolectric tests of the Coupons tab against TestBackend, with a test member signed in during
 * setUp. They cover the category spinner, clipping from the list and from the details screen, the
 * tab buttons, and opening a coupon whose internal url has no id. The helpers find rows by their
 * name text, read the member's clipped offers straight from the backend, and search a view tree
 * for a text. tearDown finishes any requests still open, so they do not spill into the next test.
 */
package com.evlaro.plummarket.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.google.gson.Gson;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.ui.OfferDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class CouponsPagerFragmentTest {
    private CouponsPagerFragment pager;
    private ViewPager viewPager;
    private RecyclerView all;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @After
    public void tearDown() throws Exception {
        TestBackend.finishRequests();
    }

    /** Opens the Coupons tab from the launcher; the first page of its pager lists all coupons. */
    private void openCoupons() throws Exception {
        pager = Screens.tab(1, CouponsPagerFragment.class);
        viewPager = pager.getView().findViewById(R.id.view_pager);
        // The page's content_view is the RecyclerView of coupon rows.
        all = viewPager.getChildAt(0).findViewById(R.id.content_view);
    }

    /**
     * Waits for the four coupons and for the list's loads to end: a load still running when a clip
     * is tapped would rebuild the row from the server's old state.
     */
    private void awaitLoadedCoupons() throws Exception {
        // The all-coupons list is the pager's first child fragment, whose presenter flags are
        // polled.
        CouponsListFragment list = (CouponsListFragment) pager.getChildFragmentManager().getFragments().get(0);
        TestBackend.await(() -> Screens.rowTexts(all, R.id.name_text_view).size() == 4
                && !list.getPresenter().isLoading() && !list.getPresenter().isLoadingMore());
    }

    static View row(RecyclerView list, String heading) {
        List<String> headings = Screens.rowTexts(list, R.id.name_text_view);
        // The row index is the heading's place in rowTexts. An unknown heading gives -1, and
        // getChildAt then returns null.
        return list.getChildAt(headings.indexOf(heading));
    }

    static String clipped() throws Exception {
        // The raw backend response for the member's clipped offers; callers check it for an id by
        // substring.
        return TestBackend.callAsMember("GET", "api/offers_with_responses?clip_status=clipped");
    }

    static boolean shows(View view, String text) {
        // Depth-first search: true when this view or any descendant is a TextView with exactly
        // this text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void categorySpinnerFiltersTheCoupons() throws Exception {
        openCoupons();
        Spinner categories = viewPager.getChildAt(0).findViewById(R.id.spinner_coupons);
        // The rows and the spinner's adapter load separately, so the test waits for both.
        TestBackend.await(() -> Screens.rowTexts(all, R.id.name_text_view).size() == 4 && categories.getAdapter() != null);

        // Index 0 is "All", as the clip test shows, so index 2 is the second real category.
        assertEquals("Bakery", categories.getAdapter().getItem(2).toString());
        // Open requests are finished before the selection, so the filtered load is the one whose
        // result is awaited.
        TestBackend.finishRequests();
        categories.setSelection(2);
        TestBackend.await(() -> Screens.rowTexts(all, R.id.name_text_view).equals(Arrays.asList("Free baguette")));
    }

    @Test
    public void refusedClipInTheListShowsTheClipFailureMessage() throws Exception {
        openCoupons();
        awaitLoadedCoupons();
        // Used on another device after the list loaded: the server refuses the clip with code 4037.
        assertTrue(TestBackend.callAsMember("POST", "api/offers/3/respond").startsWith("200"));

        // The row still offers the clip, so this tap sends a clip that the server refuses.
        row(all, "20% off deli sandwiches").findViewById(R.id.button_clip).performClick();
        String message = pager.getString(R.string.clip_failure_message);
        // The message can appear anywhere in the window, so the whole decor view is searched.
        TestBackend.await(() -> shows(pager.getActivity().getWindow().getDecorView(), message));
        // The trailing comma keeps id 3 from matching ids such as 30 or 31.
        assertFalse(clipped().contains("\"id\":3,"));
    }

    @Test
    public void memberClipsACouponFindsItInClippedAndUnclipsItFromItsDetails() throws Exception {
        openCoupons();
        awaitLoadedCoupons();
        // The four coupons in the order the backend returns them.
        assertEquals(Arrays.asList("$5 reward", "$2 off organic apples", "Free baguette", "20% off deli sandwiches"),
                Screens.rowTexts(all, R.id.name_text_view));
        Spinner categories = viewPager.getChildAt(0).findViewById(R.id.spinner_coupons);
        TestBackend.await(() -> categories.getAdapter() != null);
        assertEquals("All", categories.getAdapter().getItem(0).toString());
        // Five entries: "All" plus four categories.
        assertEquals(5, categories.getAdapter().getCount());

        ImageView clip = row(all, "$2 off organic apples").findViewById(R.id.button_clip);
        assertFalse(clip.isSelected());
        // An enabled clip control shows in full, also once a clip has ended.
        assertEquals(255, clip.getImageAlpha());
        clip.performClick();
        // A clip button that is enabled again is the sign that its request has ended.
        TestBackend.await(() -> row(all, "$2 off organic apples").findViewById(R.id.button_clip).isEnabled());
        assertTrue(row(all, "$2 off organic apples").findViewById(R.id.button_clip).isSelected());
        // getAlpha is the view's own alpha, not the image alpha checked before the click.
        assertEquals(1f, row(all, "$2 off organic apples").findViewById(R.id.button_clip).getAlpha(), 0f);
        assertTrue(clipped().contains("\"id\":1,"));

        // The clipped page lists the new clip next to the coupon that was already clipped.
        pager.getView().findViewById(R.id.second_tab_button).performClick();
        RecyclerView clippedList = viewPager.getChildAt(1).findViewById(R.id.content_view);
        TestBackend.await(() -> Screens.rowTexts(clippedList, R.id.name_text_view)
                .equals(Arrays.asList("$2 off organic apples", "Free baguette")));

        // Tapping the row's container starts the details activity, which is read back from the
        // shadow.
        row(clippedList, "$2 off organic apples").findViewById(R.id.container_view).performClick();
        Intent intent = Shadows.shadowOf(pager.getActivity()).getNextStartedActivity();
        assertEquals(CouponOfferDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(OfferDetailsActivity.offerIdExtra, -1));

        CouponOfferDetailsActivity details = CouponOfferDetailsActivityTest.open(intent, "$2 off organic apples");
        View clipControl = details.findViewById(R.id.favorite_button);
        assertTrue(clipControl.isSelected());
        assertEquals(View.VISIBLE, details.findViewById(R.id.clipped_banner_text_view).getVisibility());

        clipControl.performClick();
        // The server state is awaited first, then the control being enabled again, before its look
        // is checked.
        TestBackend.await(() -> !clipped().contains("\"id\":1,"));
        TestBackend.await(clipControl::isEnabled);
        assertFalse(clipControl.isSelected());
        assertEquals(View.GONE, details.findViewById(R.id.clipped_banner_text_view).getVisibility());
    }

    @Test
    public void theFirstTabShowsAllCouponsAgainAfterASwipeToClipped() throws Exception {
        openCoupons();
        // Moves to the clipped page as a swipe would, without its tab button.
        viewPager.setCurrentItem(1);
        pager.getView().findViewById(R.id.first_tab_button).performClick();
        assertEquals(0, viewPager.getCurrentItem());
    }

    @Test
    public void aCouponWhoseInternalUrlNamesNoIdOpensByItsOwnId() throws Exception {
        openCoupons();
        CouponsListFragment list = Screens.child(pager, CouponsListFragment.class);
        // Parsed from lenient JSON. The internal url has no numeric id, so the intent has to carry
        // the offer's own id, 2.
        list.onCouponClicked(new Gson().fromJson("{id: 2, type: 'coupon', internal_url: 'offer://free_baguette'}", StellarOffers.Model.Offer.class));
        Intent intent = Shadows.shadowOf(pager.getActivity()).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra(OfferDetailsActivity.offerIdExtra, -1));
    }
}
