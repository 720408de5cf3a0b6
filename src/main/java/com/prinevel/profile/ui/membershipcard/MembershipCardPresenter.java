/*
 * Backs the membership card screen by keeping a banner URL and a tier label in a private
 * preferences file and pushing them to the view. When a stored value is missing or empty, it calls
 * clearBanner or refreshTier on the view instead. saveSelection writes both values together.
 * loadData starts a profile fetch whose outcome profileListener forwards to setProfile or
 * showProfileError. launchImagePicker opens one chooser that offers gallery images and every
 * camera app, and it gives the view the camera output Uri before any result returns.
 */
package com.prinevel.profile.ui.membershipcard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.prinevel.profile.core.StellarNewProfile;

import app.resource.StringValueRes;
import app.session.StellarSdk;
import com.appbase.res.Strings;
import ui.state.StatefulPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MembershipCardPresenter<T extends MembershipCardView> extends StatefulPresenter<T> {

    /**
     * loadBanner and loadTier read these keys and saveSelection writes them, so renaming a key
     * leaves values stored under the old name unread.
     */
    private static final String KEY_BANNER = "membership_card_banner";
    private static final String KEY_TIER_LABEL = "memberhip_card_tier_label";

    protected SharedPreferences preferences;
    /**
     * Passed to StellarNewProfile.getProfile in loadData; a failure sends its error string to
     * showProfileError and a success sends the profile to setProfile.
     */
    protected StellarNewProfile.ProfileReceivedListener profileListener = new StellarNewProfile.ProfileReceivedListener() {
        @Override
        public void failure(String error) {
            getView().showProfileError(error);
        }

        @Override
        public void success(StellarNewProfile.Model.Profile profile) {
            getView().setProfile(profile);
        }
    };

    public MembershipCardPresenter() {
        // The preferences come from StellarSdk's context rather than from a view, so they can be
        // opened in the constructor before any view is attached.
        preferences = StellarSdk.getContext().getSharedPreferences("membership_card_preferences", Context.MODE_PRIVATE);
    }

    public void loadBanner(){
        // The empty default makes a missing key and a stored empty string behave the same: both
        // lead to clearBanner.
        String url = preferences.getString(KEY_BANNER, "");

        if(!TextUtils.isEmpty(url)){
            getView().setBannerUrl(url);
        }else{
            getView().clearBanner();
        }
    }

    public void loadTier(){

        // A missing or empty label calls refreshTier, which in the fragment makes updateTier fall
        // back to the default tier label.
        String tierLabel = preferences.getString(KEY_TIER_LABEL, "");
        if(!TextUtils.isEmpty(tierLabel)){
            getView().setTierLabel(tierLabel);
        }else{
            getView().refreshTier();
        }
    }

    /**
     * Both values go through one editor and are applied together with apply(), which writes in the
     * background; a null value passed to putString removes that key, so a later loadBanner reads
     * "" and clears the banner.
     */
    public void saveSelection(String bannerUrl, String tierLabel){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_BANNER, bannerUrl);
        editor.putString(KEY_TIER_LABEL, tierLabel);
        editor.apply();
    }

    @Override
    public void loadData() {
        // Only starts the fetch; the result arrives later through profileListener.
        StellarNewProfile.getProfile(profileListener);
    }

    public void launchImagePicker(Fragment fragment, int requestCode) {

        // Captured photos go to a MC_BANNER folder in the app's own DCIM folder, which the app's
        // FileProvider shares. The timestamped name keeps each capture from overwriting an earlier
        // one.
        final File root = new File(StellarSdk.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
                + File.separator +"MC_BANNER" + File.separator);
        // Creates the folder when it is absent and leaves an existing folder as it is.
        root.mkdirs();
        final String filename = "IMG_"+ System.currentTimeMillis() + ".jpg";
        // Camera apps get a content Uri from the app's FileProvider; a file Uri can't leave the app.
        final Uri photo = FileProvider.getUriForFile(StellarSdk.getContext(),
                StellarSdk.getContext().getString(StringValueRes.app_provider), new File(root, filename));

        // One capture intent per camera app, each writing to the same photo file
        List<Intent> intents = new ArrayList<Intent>();
        // The base capture intent is used only to query the package manager for every activity
        // that can take a photo; each match then gets its own explicit copy.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam =
                StellarSdk.getContext().getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo res : listCam) {
            String pckgName = res.activityInfo.packageName;
            final Intent intentCam = new Intent(intent);
            // Pinning the component and package makes each copy open exactly one camera activity,
            // so each one appears as its own entry in the chooser.
            intentCam.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intentCam.setPackage(pckgName);
            intentCam.putExtra(MediaStore.EXTRA_OUTPUT, photo);
            intents.add(intentCam);
        }

        // The chooser's main intent asks for any image through GET_CONTENT, limited to local
        // content; the camera intents are added beside it as EXTRA_INITIAL_INTENTS.
        Intent selector = new Intent();
        selector.setType("image/*");
        selector.setAction(Intent.ACTION_GET_CONTENT);
        selector.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        final Intent chooser = Intent.createChooser(selector, fragment.getResources().getString(Strings.select_source));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));

        // Opens a gallery chooser that also offers the camera apps
        fragment.startActivityForResult(chooser, requestCode);

        // The Uri is stored on the view before the result comes back because a camera app writing
        // to EXTRA_OUTPUT may return no data; onActivityResult then uses this string as the photo.
        getView().setPendingImageUri(photo.toString());
    }
}
