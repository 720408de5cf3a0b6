package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * An image to decode: a resource id or a Uri, with the size to fit it to (0 for none).
 */
public final class Request {

    /**
     * Null when the image comes from resourceId. A non-zero resourceId takes priority over the Uri
     * in Utils.
     */
    public final Uri uri;
    public final int resourceId;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean centerInside;
    public final Bitmap.Config config;

    public Request(Uri uri, int resourceId, int targetWidth, int targetHeight, boolean centerInside, Bitmap.Config config) {
        this.uri = uri;
        this.resourceId = resourceId;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.centerInside = centerInside;
        this.config = config;
    }

    /**
     * True when a target size is set, so the bounds are read first to pick the sample size.
     */
    boolean onlyBounds() {
        // One side alone counts, so a 300 by 0 request still reads the bounds first.
        return targetWidth != 0 || targetHeight != 0;
    }
}
