/*
 * Fetches content pages from the server, either the full paginated list or one page by name, and
 * hands the parsed result to a listener. Each static entry point checks SDK initialization, builds
 * a new Controller in the shared static field and passes credentials from StellarSdk. For a single
 * page, the Controller chooses between access-token and client-credential authentication. The
 * refresh variants first ask the Controller to drop cached responses under the matching path key,
 * then issue the same request.
 */
package com.prinevel.content.core;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;

import app.session.StellarSdk;
import app.session.SdkPreconditions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class StellarContentPages
{
    /**
     * Overwritten with a new Controller by every static entry point before use.
     */
    private static Controller mContentPagesController;

    /**
     * Base path for both routes; refreshContentPages uses it as the cache key, and
     * refreshContentPage appends "/" and the page name.
     */
    public static final String ENDPOINT = "api/content_pages";

    /**
     * The two single-page routes share one URL and differ only in which query parameters carry the
     * credentials.
     */
    private interface StellarContentPagesInterface
    {
        @GET(ENDPOINT)
        Call<Model<Model.ContentPages>> getContentPages(@Query("access_token") String accessToken);

        @GET(ENDPOINT + "/{name}")
        Call<Model<Model.ContentPage>> getContentPage(@Path("name") String name,
                                                   @Query("access_token") String accessToken);

        /**
         * Used when no user token is present; the app's client id and secret go in the query
         * string instead of an access token.
         */
        @GET(ENDPOINT + "/{name}")
        Call<Model<Model.ContentPage>> getContentPage(@Path("name") String name,
                                                   @Query("client_id") String clientId,
                                                   @Query("client_secret") String clientSecret);

    }
    public static class Controller extends StellarModule.Controller
    {
        private StellarContentPagesInterface mInterface = mRestAdapter.create(StellarContentPagesInterface.class);

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so a token of null or
         * "" selects the client-credential route. Any non-empty token, e.g. "abc", selects the
         * access_token route, and the client values are ignored.
         */
        public void getContentPage(String accessToken, String clientId, String clientSecret, String name, final ContentPageReceivedListener listener)
        {
            if(TextUtils.isEmpty(accessToken)) mInterface.getContentPage(name, clientId, clientSecret).enqueue(listener);
            else                               mInterface.getContentPage(name, accessToken).enqueue(listener);
        }

        /**
         * Unlike the single-page request, the list has no fallback: the token is sent as given,
         * even when empty.
         */
        public void getContentPages(String accessToken, final ContentPagesReceivedListener listener)
        {
            mInterface.getContentPages(accessToken).enqueue(listener);
        }
    }

    /**
     * Retrieves a content page
     *
     * @param listener Received listener for returning response
     */
    public static void getContentPage(String name, final ContentPageReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mContentPagesController = new Controller();
        // All three credentials are read on each call, so the Controller picks the route by
        // whether a token is present at that moment.
        mContentPagesController.getContentPage(StellarSdk.getAccessToken(),
                                               StellarSdk.getClientId(),
                                               StellarSdk.getClientSecret(),
                                               name, listener);
    }


    /**
     * Retrieves a list of content pages
     *
     * @param listener Received listener for returning response
     */
    public static void getContentPages(final ContentPagesReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mContentPagesController = new Controller();
        mContentPagesController.getContentPages(StellarSdk.getAccessToken(), listener);
    }

    /**
     * Retrieves a fresh content page, bypassing the cache
     *
     * @param listener Received listener for returning response
     */
    public static void refreshContentPage(String name, final ContentPageReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mContentPagesController = new Controller();
        // For the name "about", the key is api/content_pages/about, which matches the single-page
        // route; removal runs before the request is enqueued.
        mContentPagesController.removeResponsesFromCache(ENDPOINT + "/" + name);
        mContentPagesController.getContentPage(StellarSdk.getAccessToken(),
                StellarSdk.getClientId(),
                StellarSdk.getClientSecret(),
                name, listener);
    }

    /**
     * Retrieves a fresh list of content pages, bypassing the cache
     *
     * @param listener Received listener for returning response
     */
    public static void refreshContentPages(final ContentPagesReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mContentPagesController = new Controller();
        // Cache removal precedes the fetch and uses the list route's own path as the key.
        mContentPagesController.removeResponsesFromCache(ENDPOINT);
        mContentPagesController.getContentPages(StellarSdk.getAccessToken(), listener);
    }

    public static final class Model<D extends StellarData> extends StellarModel<D>
    {
        /**
         * Paginated list payload; pagination fields come from StellarPaginatedListData and the
         * pages from the content_pages array. The list starts as an empty ArrayList, so the getter
         * returns an empty list rather than null unless null is assigned.
         */
        public static class ContentPages extends StellarPaginatedListData
        {
            @Expose
            @SerializedName("content_pages")
            private List<ContentPage> contentPages = new ArrayList<>();

            public List<ContentPage> getContentPages()
            {
                return contentPages;
            }

            public void setContentPages(List<ContentPage> contentPages)
            {
                this.contentPages = contentPages;
            }
        }

        public static class ContentPage extends StellarData
        {
            @Expose
            private String description;

            @Expose
            private String name;

            @Expose
            private String url;

            @Expose
            @SerializedName("image_url")
            private String imageUrl;

            @Expose
            private String label;

            @Expose
            private String action;

            @Expose
            private String color;

            @Expose
            private String bgcolor;

            @Expose
            @SerializedName("heading_color")
            private String headingColor;

            @Expose
            @SerializedName("heading_bgcolor")
            private String headingbgColor;

            @Expose
            private String details;

            @Expose
            @SerializedName("thumb_image_url")
            private String thumbImageUrl;

            @Expose
            @SerializedName("original_image_url")
            private String originalImageUrl;

            /**
             * Each entry is parsed with the StaticFile model from StellarStaticFiles in the same
             * package.
             */
            @Expose
            @SerializedName("static_files")
            private List<StellarStaticFiles.Model.StaticFile> staticFiles;

            @Expose
            @SerializedName("template_set_version_id")
            private int templateSetVersionId;

            @Expose
            @SerializedName("page_type")
            private String pageType;

            @Expose
            private String subHeading;

            @Expose
            private String heading;

            @Expose
            private String subject;

            @Expose
            private String body;

            /**
             * Reads the require_login key; as a primitive, it stays false when the key is absent.
             */
            @Expose
            @SerializedName("require_login")
            private boolean requiresLogin;

            public String getDescription()
            {
                return description;
            }

            public String getImageUrl()
            {
                return imageUrl;
            }

            public String getLabel()
            {
                return label;
            }

            public String getName()
            {
                return name;
            }

            public String getUrl()
            {
                return url;
            }

            public boolean isRequiresLogin()
            {
                return requiresLogin;
            }

            public void setDescription(String description)
            {
                this.description = description;
            }

            public void setImageUrl(String imageUrl)
            {
                this.imageUrl = imageUrl;
            }

            public void setLabel(String label)
            {
                this.label = label;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public void setRequiresLogin(boolean requiresLogin)
            {
                this.requiresLogin = requiresLogin;
            }

            public void setUrl(String url)
            {
                this.url = url;
            }
        }
    }

    /**
     * Typed on both the envelope and its list data; serves as the callback for the list route.
     */
    public static abstract class ContentPagesReceivedListener extends StellarModule.ListenerModel<Model<Model.ContentPages>, Model.ContentPages>
    {}

    /**
     * Typed on both the envelope and one page's data; serves as the callback for either
     * single-page route.
     */
    public static abstract class ContentPageReceivedListener extends StellarModule.ListenerModel<Model<Model.ContentPage>, Model.ContentPage>
    {}
}
