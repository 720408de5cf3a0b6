/*
 * Builds chooser Intents that let the user either pick existing media or capture a new photo or
 * video with an installed app. For each base Intent, every activity that can handle it gets its
 * own copy. Capture copies carry an EXTRA_OUTPUT Uri that points at a file in the app's external
 * files storage. The output file's path is stored in SharedPreferences, so getSavedAttachment can
 * read it back after the camera app returns. Each chooser uses the last resolved Intent as its
 * main target and offers the rest as initial intents.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.resource.StringValueRes;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class CameraIntents {

    /**
     * Returns one copy of intentSetup per activity that can handle it, each restricted to that
     * activity's package. The list is empty when nothing matches.
     */
    private static List<Intent> resolveIntents(Context activity, Intent intentSetup) {
        List<Intent> intents = new ArrayList<>();
        PackageManager packageManager = activity.getPackageManager();

        List<ResolveInfo> res = packageManager.queryIntentActivities(intentSetup, 0);
        for (ResolveInfo resInfo : res) {
            String packageName = resInfo.activityInfo.packageName;
            // Copying leaves the shared base Intent unchanged, so the entries differ only by
            // package.
            Intent intent = new Intent(intentSetup);
            intent.setPackage(packageName);

            intents.add(intent);
        }
        return intents;
    }
    /**
     * Pins each copy to its exact component and passes the file's content Uri as EXTRA_OUTPUT.
     */
    private static List<Intent> resolveIntentsWithFile(Context activity, Intent intentSetup, File file) {
        List<Intent> intentsForDialog = new ArrayList<>();
        PackageManager packMan = activity.getPackageManager();
        List<ResolveInfo> res = packMan.queryIntentActivities(intentSetup, 0);
        for (ResolveInfo info : res) {
            final String packageName = info.activityInfo.packageName;
            Intent intent = new Intent(intentSetup);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                    activity.getString(StringValueRes.app_provider), file));
            // Runs once per resolved activity and stores the same path each time. When no activity
            // matches, the path is not saved at all.
            saveAttachmentPath(activity, file.getAbsolutePath());
            intentsForDialog.add(intent);
        }
        return intentsForDialog;
    }

    /**
     * Same as resolveIntentsWithFile, but passes the given Uri as EXTRA_OUTPUT and saves no path.
     */
    private static List<Intent> resolveIntentsWithUri(Context activity, Intent intentSetup, Uri file) {
        List<Intent> intentsForDialog = new ArrayList<>();
        PackageManager packMan = activity.getPackageManager();
        List<ResolveInfo> res = packMan.queryIntentActivities(intentSetup, 0);
        for (ResolveInfo info : res) {
            final String packageName = info.activityInfo.packageName;
            Intent intent = new Intent(intentSetup);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intent.setPackage(packageName);
            // The Uri goes in exactly as given, so a plain file Uri from the fallback in
            // createImageIntent reaches the camera app unchanged.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
            intentsForDialog.add(intent);
        }
        return intentsForDialog;
    }

    private static File createVideoFile(Context context) {
        // Uses an Attachments folder in the app's own Movies storage, which the FileProvider shares.
        String imagePath =
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                + File.separator + String.format("%s", "Attachments") + File.separator;

        File path = new File(imagePath);
        path.mkdirs();
        // The millisecond timestamp gives each call a distinct name, VID_ followed by the current
        // epoch milliseconds.
        String fileName = "VID_" + System.currentTimeMillis();

        return new File(path, fileName + ".mp4");
    }


    /**
     * File.createTempFile inserts a unique part between prefix and suffix, so two calls within the
     * same second still get different files, and it creates the empty file on disk. It throws
     * IOException when the file cannot be created.
     */
    private static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "stellar_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the file
        String mCurrentPhotoPath = image.getAbsolutePath();
        // The path is saved before any Uri is built, so it is stored even if the camera is never
        // launched.
        saveAttachmentPath(context, mCurrentPhotoPath);
        return image;
    }

    /**
     * Creates the photo's target file and a shareable Uri for it, then builds the image chooser.
     * If the file cannot be created, the Uri stays null and the capture intents carry no
     * EXTRA_OUTPUT. If FileProvider rejects the file, a plain file Uri is used instead.
     */
    public static Intent createImageIntent(Context context) {
        File fileForPhoto = null;
        try {
            fileForPhoto = createImageFile(context);
        } catch (IOException ignored) {

        }

        Uri attachmentUri = null;
        if (fileForPhoto != null) {
            try {
                attachmentUri = FileProvider.getUriForFile(context,
                        context.getString(StringValueRes.app_provider), fileForPhoto);
            } catch (Exception e) {
                e.printStackTrace();
                attachmentUri = Uri.fromFile(fileForPhoto);
            }
        }

        return createImageChooser(context, attachmentUri);
    }

    /**
     * Writes the path under one fixed key, so each call replaces the previous path. commit writes
     * synchronously and returns whether the write succeeded.
     */
    static boolean saveAttachmentPath(Context context, String cameraImageUri) {
        SharedPreferences prefs = context.getSharedPreferences("pref_camera_uri", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("newsfeed_attachment", cameraImageUri);
        return editor.commit();

    }

    public static String getSavedAttachment(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref_camera_uri", Context.MODE_PRIVATE);
        // Returns an empty string when no path has been saved.
        return prefs.getString("newsfeed_attachment", "");
    }


    /**
     * Pick intents are added before capture intents, so when a camera app exists the chooser's
     * main target is the last capture handler. Returns null when no activity handles either
     * action. Only the folder is created for the video; the file itself is left for the capturing
     * app to write.
     */
    public static Intent createVideoIntent(Context context) {
        List<Intent> cameraIntents = new ArrayList<>();

        final Intent allowedVideoPickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        final Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        File fileForVideo = createVideoFile(context);
        //Video Intents
        cameraIntents.addAll(resolveIntents(context, allowedVideoPickIntent));
        cameraIntents.addAll(resolveIntentsWithFile(context, captureIntent, fileForVideo));

        Intent mainIntent = null;
        final int size = cameraIntents.size();
        if (size > 0) {
            // Removing the last entry keeps it out of EXTRA_INITIAL_INTENTS, so it is not listed
            // twice. With a single entry, the initial-intents array is empty.
            mainIntent = cameraIntents.remove(size - 1);
            Intent chooserIntent = Intent.createChooser(mainIntent, context.getString(StringValueRes.choose_attachment_source));

            Parcelable[] intentArray = cameraIntents.toArray(new Parcelable[0]);
            return chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        }

        return null;
    }


    /**
     * Uses the same chooser scheme as createVideoIntent, for images. A null cameraImageUri gives
     * capture intents without an output Uri; otherwise every capture handler receives that Uri.
     */
    public static Intent createImageChooser(Context context, Uri cameraImageUri) {
        List<Intent> cameraIntents = new ArrayList<>();

        final Intent allowedImagePickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        final Intent captureIntentImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //Image Intents
        cameraIntents.addAll(resolveIntents(context, allowedImagePickIntent));
        if (cameraImageUri == null) {
            cameraIntents.addAll(resolveIntents(context, captureIntentImage ));
        } else {
            cameraIntents.addAll(resolveIntentsWithUri(context, captureIntentImage, cameraImageUri));
        }


        Intent mainIntent = null;
        final int size = cameraIntents.size();
        if (size > 0) {
            mainIntent = cameraIntents.remove(size - 1);
            Intent chooserIntent = Intent.createChooser(mainIntent, context.getString(StringValueRes.choose_attachment_source));

            Parcelable[] intentArray = cameraIntents.toArray(new Parcelable[0]);
            return chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        }

        return null;
    }


}
