package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images with Glide through a builder: load a URL or Uri, set options, then show it in a view
 * or hand the bitmap to a target. An empty URL shows the fallback image.
 */
public final class ImageLoader {

    /**
     * Picks asDrawable or asBitmap in start. intoTarget needs BITMAP, because its target only
     * takes a Bitmap.
     */
    public enum ImageType {
        DRAWABLE, BITMAP
    }

    /**
     * Where a decoded image came from.
     */
    public enum LoadedFrom {
        MEMORY, DISK, NETWORK
    }

    public interface LoadCallback {
        void onSuccess(Bitmap resource);

        void onFailure();
    }

    public static RequestBuilder createDefaultBuilder(Context context) {
        return createBuilder(context, ImageType.DRAWABLE);
    }

    public static RequestBuilder createBuilder(Context context, ImageType type) {
        return new RequestBuilder(Glide.with(context), type);
    }

    public static class RequestBuilder {

        private final RequestManager manager;
        private final ImageType type;
        private com.bumptech.glide.RequestBuilder<?> request;
        /**
         * Options collect here until applyOptions moves them onto the request and starts a fresh
         * set.
         */
        private RequestOptions options = new RequestOptions();

        RequestBuilder(RequestManager manager, ImageType type) {
            this.manager = manager;
            this.type = type;
        }

        /**
         * A null or empty URL loads nothing, so the fallback image shows.
         */
        public void load(String url) {
            // Null rather than "", so that Glide shows the fallback image instead of loading an
            // empty model.
            start(TextUtils.isEmpty(url) ? null : url);
        }

        public void loadUri(Uri uri) {
            start(uri);
        }

        private void start(Object model) {
            // A second load replaces the request, losing options already applied to it. Options
            // not yet applied are kept.
            request = (type == ImageType.BITMAP ? manager.asBitmap() : manager.asDrawable()).load(model);
        }

        /**
         * Ids of 0 or less set no placeholder.
         */
        public void placeholderResource(int resId) {
            if (resId > 0) {
                options = options.placeholder(resId);
            }
        }

        public void placeholder(Drawable drawable) {
            options = options.placeholder(drawable);
        }

        public void placeholderColor(ColorDrawable color) {
            options = options.placeholder(color);
        }

        /**
         * Shown when there is nothing to load and when the load fails.
         */
        public void fallbackResource(int resId) {
            if (resId > 0) {
                // One image serves both as the fallback for a null model and as the error image
                // for a failed load.
                options = options.fallback(resId).error(resId);
            }
        }

        public void fallbackColor(ColorDrawable color) {
            options = options.fallback(color).error(color);
        }

        public void centerCrop() {
            options = options.centerCrop();
        }

        public void applyOption(DiskCacheStrategy strategy) {
            options = options.diskCacheStrategy(strategy);
        }

        /**
         * Puts the options set so far on the request; into and intoTarget do so too.
         */
        public void applyOptions() {
            if (request == null) {
                // When load was never called, the request is made for a null model, so the
                // fallback shows.
                start(null);
            }
            request = request.apply(options);
            // Reset so a later call does not apply the same options again.
            options = new RequestOptions();
        }

        public void into(ImageView view) {
            applyOptions();
            // Options set after this call do not reach this request.
            request.into(view);
        }

        /**
         * Needs a builder made with ImageType.BITMAP.
         */
        @SuppressWarnings("unchecked")
        public void intoTarget(BitmapTarget target) {
            // The unchecked cast holds only for a BITMAP builder, whose request yields a Bitmap
            // for the target.
            applyOptions();
            ((com.bumptech.glide.RequestBuilder<Bitmap>) request).into(target);
        }
    }

    /**
     * Receives the bitmap at the given size and reports it to its callback.
     */
    public static class BitmapTarget extends CustomTarget<Bitmap> {

        private final LoadCallback callback;

        public BitmapTarget(LoadCallback callback, int width, int height) {
            // Glide decodes to this width and height before onResourceReady receives the bitmap.
            super(width, height);
            this.callback = callback;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            callback.onSuccess(resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            callback.onFailure();
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }
}
