/*
 * Robolectric tests for StellarMembershipCardFragment, hosted in a bare AppCompatActivity. Each
 * test resets the TestBackend and signs in, then adds the fragment with commitNow so its views
 * exist before lookup. Card data and the QR image load asynchronously, so each check waits on
 * TestBackend.await first. The second test starts the host with a mode extra, then follows the
 * banner label's click to the camera chooser and checks the output URI's scheme.
 */
package com.prinevel.profile.ui.membershipcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.challenge.ui.ChallengeTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarMembershipCardFragmentTest {

    /** The app hosts the SDK's card fragment in a screen of its own. */
    public static class HostActivity extends AppCompatActivity {
    }

    @Test
    public void theCardShowsTheMembersIdTierAndQrCode() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; a plain commit would leave the views
        // missing for the lookups below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StellarMembershipCardFragment()).commitNow();

        TextView memberId = host.findViewById(R.id.membership_card_member_id);
        // The member id arrives after the fragment is shown, so the text is polled until it ends
        // with the expected id.
        TestBackend.await(() -> memberId.getText().toString().endsWith("PM100001"));
        // The shown text is the resource label, a colon and space, then the id.
        assertEquals(host.getString(R.string.membership_card_id_label) + ": PM100001", memberId.getText().toString());
        TextView tier = host.findViewById(R.id.membership_card_tier);
        assertEquals(host.getString(R.string.membership_card_tier_label) + ": silver", tier.getText().toString());
        ImageView qrCode = host.findViewById(R.id.membership_card_qr_code);
        // The QR drawable is set later than the text, so it gets its own wait.
        TestBackend.await(() -> qrCode.getDrawable() != null);
        assertNotNull(qrCode.getDrawable());
    }

    @Test
    public void aBannerPhotoGoesToTheCameraAsAContentUri() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
        // Sets up a camera handler for the image-capture action before the banner click.
        ChallengeTesting.installCamera(MediaStore.ACTION_IMAGE_CAPTURE);
        // The host is started with membership_card_mode set to 2, and the test waits for the
        // banner label to become visible before using it.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class).putExtra("membership_card_mode", 2);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, edit).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StellarMembershipCardFragment()).commitNow();
        View addBanner = host.findViewById(R.id.membership_card_banner_label);
        TestBackend.await(() -> addBanner.getVisibility() == View.VISIBLE);

        addBanner.performClick();

        // The click starts a chooser for a result; its first initial intent is the capture
        // request.
        Intent chooser = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The camera must be given a content-scheme URI in EXTRA_OUTPUT.
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
