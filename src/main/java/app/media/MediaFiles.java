package app.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import app.upload.FilePart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns picked or taken media into files that can be uploaded.
 */
public final class MediaFiles {

    /**
     * The largest upload the server takes, in bytes.
     */
    static final long UPLOAD_LIMIT = 50L * 1024 * 1024;

    /**
     * The limit is 50 × 1024 × 1024 = 52,428,800 bytes. A total of exactly that passes, and one
     * byte more exceeds it. No parts give 0.
     */
    public static boolean totalExceedsLimit(FilePart... parts) {
        long total = 0;
        for (FilePart part : parts) {
            total += part.getSize();
        }
        return total > UPLOAD_LIMIT;
    }

    /**
     * One part per existing file, typed by its extension (image/jpeg when unknown).
     */
    public static List<FilePart> processFiles(Context context, File[] files) {
        List<FilePart> parts = new ArrayList<>();
        for (File file : files) {
            // Null and missing files are skipped, so the list can be shorter than the array.
            if (file != null && file.exists()) {
                // getFileExtensionFromUrl works on a URL string, so the path goes through a file
                // Uri first. An unknown extension yields null here.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
                parts.add(new FilePart(type != null ? type : "image/jpeg", file));
            }
        }
        return parts;
    }

    /**
     * The path of a file or media Uri; content without a path is copied to the cache. Null when it
     * cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        // A file Uri carries its path directly, so no resolver query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // DATA is the file path the media store records. Other providers may lack the column or
        // throw on it.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Not a media Uri: its content is copied below.
        }
        // Reached when the query throws, returns no row or returns no path.
        return copyUriToCache(context, uri);
    }

    /**
     * Copies the content of the Uri into the cache; null when it cannot be read.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        // When no extension is known for the content's type, the file is named with .jpg.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(context.getCacheDir(), "attachment_" + System.currentTimeMillis() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read signals the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Decodes the image of the Uri and saves it as a PNG in the cache; null when it is no image.
     */
    public static String uriToBitmapPath(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream gives null for data that is not an image.
            Bitmap bitmap = in != null ? BitmapFactory.decodeStream(in) : null;
            File file = bitmap != null ? saveBitmapToCache(context, bitmap) : null;
            return file != null ? file.getAbsolutePath() : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Null when the file cannot be written.
     */
    public static File saveBitmapToCache(Context context, Bitmap bitmap) {
        // PNG is lossless, so the quality of 90 that save passes has no effect on it.
        return save(bitmap, Bitmap.CompressFormat.PNG, new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".png"));
    }

    /**
     * Saves a JPEG in the app's pictures folder (the cache when there is none); null when it
     * cannot be written.
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap) {
        // getExternalFilesDir returns null when shared storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return save(bitmap, Bitmap.CompressFormat.JPEG, new File(dir != null ? dir : context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
    }

    private static File save(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 out of 100 applies to JPEG only.
            bitmap.compress(format, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
