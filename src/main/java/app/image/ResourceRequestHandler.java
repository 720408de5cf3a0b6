/*
 * Serves requests that carry a resource id or use the android.resource scheme, decoding the
 * resource into a Bitmap reported as loaded from DISK.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.media.ImageLoader;

import java.io.IOException;

class ResourceRequestHandler extends RequestHandler {
    private final Context context;

    ResourceRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(Request data) {
        // A nonzero resourceId wins whatever the uri's scheme; the uri is read only when the id is
        // 0.
        if (data.resourceId != 0) {
            return true;
        }
        return "android.resource".equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Resources res = Utils.getResources(this.context, request);
        return new Result(decodeResource(res, Utils.getResourceId(res, request), request), ImageLoader.LoadedFrom.DISK);
    }

    private static Bitmap decodeResource(Resources resources, int id, Request data) {
        BitmapFactory.Options options = RequestHandler.createDecodeOptions(data);
        // When bounds are wanted the resource is decoded twice: first for sizes only, then, after
        // calculateInSampleSize, for sampled pixels.
        if (RequestHandler.isJustDecodeBounds(options)) {
            BitmapFactory.decodeResource(resources, id, options);
            RequestHandler.calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
