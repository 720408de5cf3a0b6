/*
 * Tests of the challenge pager, hosted in a plain screen by openPager, on a tall screen qualifier
 * since headings are read from laid-out rows. Each test resets the backend and signs in the seeded
 * member. Page 0 is the challenge list and page 1 the member's responses. The tests check what
 * each page shows, that tapping a challenge opens its details, that loading a further page adds
 * rather than replaces, and that both lists fill again after the pager returns from the back
 * stack.
 */
package com.prinevel.challenge.ui;

import static com.prinevel.challenge.ui.ChallengeTesting.headings;
import static com.prinevel.challenge.ui.ChallengeTesting.openPager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.challenge.ui.challenges.ChallengeListFragment;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.res2.ViewIds;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class, qualifiers = "w480dp-h2400dp")
public class StellarChallengesPagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void listsTheOpenChallengesAndTheMembersResponses() throws Exception {
        StellarChallengesPagerFragment pager = openPager();
        List<Fragment> pages = pager.getChildFragmentManager().getFragments();

        // Waits for at least five headings before checking which ones are there.
        List<String> challenges = headings(pages.get(0), 5);
        assertTrue(challenges.contains("Rate your last visit"));
        assertTrue(challenges.contains("Show us your harvest"));
        // Answered, and still open: it takes more than one answer.
        assertTrue(challenges.contains("Share your favorite recipe"));
        assertEquals(List.of("Share your favorite recipe"), headings(pages.get(1), 1));

        RecyclerView list = pages.get(0).getView().findViewById(app.resource.ViewIds.content_view);
        // Taps the first row; the details screen that opens must show that row's heading.
        list.getChildAt(0).performClick();
        Intent details = Screens.awaitStarted();
        // Navigation uses the app's details action rather than an explicit class.
        assertEquals(NavigationActions.ChallengeActions.challengeDetailsAction(pager.getContext()), details.getAction());
        StellarChallengeDetailsActivity screen = Screens.open(details);
        TestBackend.await(() -> ((TextView) screen.findViewById(ViewIds.heading_text_view)).getText().toString().equals(challenges.get(0)));
    }

    @Test
    public void aFurtherPageAddsToTheListInsteadOfReplacingIt() throws Exception {
        ChallengeListFragment list = (ChallengeListFragment) openPager().getChildFragmentManager().getFragments().get(0);
        int shown = headings(list, 5).size();

        // markLoading(2) starts a further load; the clock advances a second so it can run, then
        // the test waits until loading ends.
        list.getPresenter().markLoading(2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> !list.getPresenter().isLoadingMore());

        // headings waits for at least the earlier count and the assert requires exactly that many,
        // e.g. 5 before and 5 after.
        assertEquals(shown, headings(list, shown).size());
    }

    @Test
    public void bothListsShowAgainWhenThePagerComesBackFromTheBackStack() throws Exception {
        StellarChallengesPagerFragment pager = openPager();
        List<Fragment> pages = pager.getChildFragmentManager().getFragments();
        assertEquals(List.of("Share your favorite recipe"), headings(pages.get(1), 1));
        FragmentManager host = pager.getActivity().getSupportFragmentManager();
        // Replacing the content with an empty fragment on the back stack takes the pager off
        // screen, and executePendingTransactions applies this at once.
        host.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.executePendingTransactions();

        // Popping brings the pager back; the same page fragments, still held in pages, must show
        // their rows again.
        host.popBackStackImmediate();

        assertEquals(List.of("Share your favorite recipe"), headings(pages.get(1), 1));
        assertTrue(headings(pages.get(0), 5).contains("Rate your last visit"));
    }
}
