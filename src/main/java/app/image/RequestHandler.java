/*
 * Sets the contract for turning a Request into image data: a subclass answers canHandle and, from
 * load, returns a Result with either a decoded Bitmap or a raw InputStream plus its LoadedFrom
 * tag. The static helpers drive a two-pass decode: createDecodeOptions builds options, a
 * bounds-only decode fills outWidth and outHeight, calculateInSampleSize derives a sample size and
 * clears the bounds flag, and a second decode yields pixels.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.net.NetworkInfo;

import app.media.ImageLoader;

import java.io.IOException;
import java.io.InputStream;

public abstract class RequestHandler {
    /**
     * Immutable load outcome that never holds both a bitmap and a stream, nor neither.
     */
    public static final class Result {
        private final int exifRotation;
        private final Bitmap bitmap;
        private final ImageLoader.LoadedFrom loadedFrom;
        private final InputStream stream;

        int getExifRotation() {
            return this.exifRotation;
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        public InputStream getStream() {
            return this.stream;
        }

        public Result(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
            // The public constructors pass null for the other slot and a rotation of 0, so only
            // the package-private constructor can record a nonzero rotation.
            this(Utils.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        public Result(InputStream stream, ImageLoader.LoadedFrom loadedFrom) {
            this(null, Utils.checkNotNull(stream, "stream == null"), loadedFrom, 0);
        }

        public ImageLoader.LoadedFrom getLoadedFrom() {
            return this.loadedFrom;
        }

        Result(Bitmap bitmap, InputStream stream, ImageLoader.LoadedFrom loadedFrom, int exifRotation) {
            int i = 0;
            // exactly one of bitmap and stream must be given
            if (((stream == null ? 0 : 1) ^ (bitmap != null ? 1 : 0)) != 0) {
                i = 1;
            }
            // Bitmap given and stream null gives 0 ^ 1 = 1, accepted; both null or both given
            // gives 0, so construction fails with AssertionError.
            if (i == 0) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.stream = stream;
            this.loadedFrom = Utils.checkNotNull(loadedFrom, "loadedFrom == null");
            this.exifRotation = exifRotation;
        }
    }

    public abstract boolean canHandle(Request request);

    public abstract Result load(Request request, int i) throws IOException;

    /**
     * Null options, which createDecodeOptions returns when nothing is requested, count as not
     * bounds-only.
     */
    static boolean isJustDecodeBounds(Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    int getRetryCount() {
        return 0;
    }

    boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        return false;
    }

    boolean supportsConcurrency() {
        return false;
    }

    /**
     * Returns null when neither bounds-only nor a config is requested, so the decoder uses its
     * defaults and no bounds pass happens.
     */
    static Options createDecodeOptions(Request data) {
        boolean calculateSize = data.onlyBounds();
        boolean hasConfig = data.config != null;
        Options options = null;
        if (calculateSize || hasConfig) {
            options = new Options();
            options.inJustDecodeBounds = calculateSize;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    /**
     * Reads outWidth and outHeight, so it only makes sense after a bounds-only decode has filled
     * them.
     */
    static void calculateInSampleSize(int reqWidth, int reqHeight, Options options, Request request) {
        calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
    }

    static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, Options options, Request request) {
        int sampleSize = 1;
        if (!(height <= reqHeight && width <= reqWidth)) {
            double heightRatio;
            // With no height target only the width ratio counts, although the local is named
            // heightRatio.
            if (reqHeight == 0) {
                heightRatio = Math.floor((double) (((float) width) / ((float) reqWidth)));
                sampleSize = (int) heightRatio;
            } else if (reqWidth == 0) {
                heightRatio = Math.floor((double) (((float) height) / ((float) reqHeight)));
                sampleSize = (int) heightRatio;
            } else {
                int heightRatio2 = (int) Math.floor((double) (((float) height) / ((float) reqHeight)));
                int widthRatio2 = (int) Math.floor((double) (((float) width) / ((float) reqWidth)));
                // Example: a 4000x3000 image and a 1000x1000 target give height ratio 3 and width
                // ratio 4; centerInside takes 4 so both sides fit, otherwise 3 keeps both sides at
                // or above the target.
                if (request.centerInside) {
                    sampleSize = Math.max(heightRatio2, widthRatio2);
                } else {
                    sampleSize = Math.min(heightRatio2, widthRatio2);
                }
            }
        }
        options.inSampleSize = sampleSize;
        // Clearing the flag makes the next decode with these options return pixels, not just
        // sizes.
        options.inJustDecodeBounds = false;
    }
}
