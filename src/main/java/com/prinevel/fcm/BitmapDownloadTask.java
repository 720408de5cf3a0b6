/*
 * Downloads one image off the main thread and passes the decoded Bitmap, or null on failure, to a
 * listener on the UI thread. doInBackground reads the URL given to the constructor and ignores its
 * varargs, so execute() needs no arguments.
 */
package com.prinevel.fcm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapDownloadTask extends AsyncTask<String, Void, Bitmap> {
    private OnBitmapLoadedListener listener;
    private String imageUrl;

    public interface OnBitmapLoadedListener {
        public void onBitmapLoaded(Bitmap bitmap);
    }

    public BitmapDownloadTask(String imageUrl, OnBitmapLoadedListener listener) {
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            URLConnection conn = url.openConnection();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, which the
            // listener sees the same way as a network failure.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            // Do nothing, the listener receives null
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        listener.onBitmapLoaded(bitmap);
    }
}
