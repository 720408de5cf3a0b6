package com.prinevel.challenge.ui;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.home.HomeFragment;
import com.evlaro.plummarket.home.HomeListFragment;
import com.google.gson.Gson;
import com.prinevel.challenge.ui.challenge_response.StellarChallengeResponseActivity;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;
import com.prinevel.offers.core.StellarOffers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.CameraIntents;
import app.res2.ViewIds;

/** A seeded member's session and the screens and dialogs the challenge jobs go through. */
public final class ChallengeTesting {

    private ChallengeTesting() {
    }

    /** The details screen as a home offer tap opens it, once the challenge shows. */
    public static ActivityController<StellarChallengeDetailsActivity> openDetails(int challengeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StellarChallengeDetailsActivity.class);
        intent.putExtra(StellarChallengeDetailsActivity.EXTRA_CHALLENGE_ID, challengeId);
        return showDetails(intent);
    }

    public static ActivityController<StellarChallengeDetailsActivity> showDetails(Intent intent) throws Exception {
        ActivityController<StellarChallengeDetailsActivity> controller = Robolectric.buildActivity(StellarChallengeDetailsActivity.class, intent).setup();
        TestBackend.await(() -> ((TextView) controller.get().findViewById(ViewIds.heading_text_view)).length() > 0);
        return controller;
    }

    /** The home list of the main screen, where the member taps offers. */
    public static HomeListFragment home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment tab = Screens.fragment(main.getSupportFragmentManager(), HomeFragment.class);
        return (HomeListFragment) tab.getChildFragmentManager().findFragmentById(R.id.home_list_fragment);
    }

    /** Taps a home offer that links to the challenge and opens the screen it starts. */
    public static StellarChallengeDetailsActivity tapChallengeOffer(HomeListFragment home, int challengeId) throws Exception {
        home.onOfferClick(new Gson().fromJson("{id: 1, type: 'coupon', internal_url: 'challenge://" + challengeId + "'}", StellarOffers.Model.Offer.class));
        return showDetails(Screens.awaitStarted()).get();
    }

    /** Taps Enter on the details screen and opens the response screen its intent names. */
    public static StellarChallengeResponseActivity enter(StellarChallengeDetailsActivity details) throws Exception {
        details.findViewById(ViewIds.enter_button).performClick();
        return Screens.open(Shadows.shadowOf(details).getNextStartedActivityForResult().intent);
    }

    /** Hosts the SDK's challenge pager (list and my responses) in a plain screen. */
    public static StellarChallengesPagerFragment openPager() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StellarChallengesPagerFragment pager = new StellarChallengesPagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        TestBackend.await(() -> pager.getChildFragmentManager().getFragments().size() == 2);
        return pager;
    }

    /** The headings that a list of the pager shows once it holds at least `count` rows. */
    public static List<String> headings(Fragment list, int count) throws Exception {
        List<String> headings = new ArrayList<>();
        TestBackend.await(() -> {
            headings.clear();
            ViewGroup recycler = list.getView() == null ? null : list.getView().findViewById(app.resource.ViewIds.content_view);
            if (recycler != null) headings.addAll(Screens.texts(recycler, ViewIds.heading_text_view));
            return headings.size() >= count;
        });
        return headings;
    }

    /** Lets the member's camera app answer `action` once the app holds the camera permissions. */
    public static void installCamera(String action) {
        Application application = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        Shadows.shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(action), camera);
        // FileProvider keeps the folders of its first use; each test here has folders of its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Takes a picture through the photo screen's upload: a camera app answers the chooser. */
    public static void takePhoto(Activity screen) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        installCamera(MediaStore.ACTION_IMAGE_CAPTURE);
        screen.findViewById(ViewIds.upload_photo_layout).performClick();
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(CameraIntents.getSavedAttachment(application));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null);
    }

    /** Records a clip through the video screen's upload: the camera app gives back its file. */
    public static void recordVideo(Activity screen) throws Exception {
        installCamera(MediaStore.ACTION_VIDEO_CAPTURE);
        screen.findViewById(ViewIds.upload_video_layout).performClick();
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        File clip = new File(screen.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
    }

    /** Records a clip with a camera app that writes to the Uri it is given and gives back no data. */
    public static void recordVideoToTheGivenUri(Activity screen) throws Exception {
        installCamera(MediaStore.ACTION_VIDEO_CAPTURE);
        screen.findViewById(ViewIds.upload_video_layout).performClick();
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        Files.write(new File(CameraIntents.getSavedAttachment(screen)).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null);
    }

    /** Waits for the latest dialog to be an alert other than `previous` and gives it back. */
    public static AlertDialog awaitDialog(Dialog previous) throws Exception {
        return Screens.awaitDialog(dialog -> dialog == ShadowDialog.getLatestDialog() && dialog != previous);
    }

    /** Taps a dialog button; the dialog delivers the click through the main looper. */
    public static void tap(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean enabled(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view.isEnabled();
    }
}
