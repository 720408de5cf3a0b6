package com.prinevel.challenge.ui;

import static com.prinevel.challenge.ui.ChallengeTesting.headings;
import static com.prinevel.challenge.ui.ChallengeTesting.login;
import static com.prinevel.challenge.ui.ChallengeTesting.openPager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class, qualifiers = "w480dp-h2400dp")
public class StellarChallengesPagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        login("jane@plummarket.test", "plum1234");
    }

    @Test
    public void listsTheOpenChallengesAndTheMembersResponses() throws Exception {
        StellarChallengesPagerFragment pager = openPager();
        List<Fragment> pages = pager.getChildFragmentManager().getFragments();

        List<String> challenges = headings(pages.get(0), 5);
        assertTrue(challenges.contains("Rate your last visit"));
        assertTrue(challenges.contains("Show us your harvest"));
        assertFalse(challenges.contains("Share your favorite recipe"));
        assertEquals(List.of("Share your favorite recipe"), headings(pages.get(1), 1));
    }
}
