package com.prinevel.profile.ui.membershipcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarMembershipCardFragmentTest {

    /** The app hosts the SDK's card fragment in a screen of its own. */
    public static class HostActivity extends AppCompatActivity {
    }

    @Test
    public void theCardShowsTheMembersIdTierAndQrCode() throws Exception {
        // Reset before signing in, so the sign-in and the card below run against the backend as
        // reset.
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");

        // commitNow adds the fragment at once, so its views exist for the lookups below, though
        // the member's data still arrives later.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StellarMembershipCardFragment()).commitNow();

        TextView memberId = host.findViewById(R.id.membership_card_member_id);
        // Wait on the suffix only, then assert the full labelled text; the tier is read without a
        // wait, so it must be shown by the time the id is.
        TestBackend.await(() -> memberId.getText().toString().endsWith("PM100001"));
        assertEquals(host.getString(R.string.membership_card_id_label) + ": PM100001", memberId.getText().toString());
        TextView tier = host.findViewById(R.id.membership_card_tier);
        assertEquals(host.getString(R.string.membership_card_tier_label) + ": silver", tier.getText().toString());
        ImageView qrCode = host.findViewById(R.id.membership_card_qr_code);
        // The QR drawable gets its own wait rather than relying on the text having loaded.
        TestBackend.await(() -> qrCode.getDrawable() != null);
        assertNotNull(qrCode.getDrawable());
    }
}
