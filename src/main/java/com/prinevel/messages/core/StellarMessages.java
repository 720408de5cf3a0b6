/*
 * Wraps the inbox endpoint in Retrofit calls. Each public static method checks that the SDK is
 * initialized, makes a new Controller, stores it in a static field and sends the current access
 * token. refreshMessages and dismissMessage first drop cached responses for the endpoint, so a
 * later read goes to the server, while getMessages may be answered from the cache. Responses
 * decode through Gson into Model wrappers whose data is a paginated Messages page, and results
 * reach the caller's listener asynchronously through enqueue.
 */
package com.prinevel.messages.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.StellarTracking;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import app.resources3.LimitResources;
import app.session.SdkPreconditions;
import app.session.StellarSdk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The member's message inbox: pages of messages and dismissing one. Opening a message is tracked
 * through StellarTracking on the same endpoint.
 */
public class StellarMessages
{
    /**
     * Shared with the tracking module. It is used inside annotations, so it has to stay a
     * compile-time constant.
     */
    public static final String ENDPOINT = StellarTracking.MESSAGES_ENDPOINT;

    /**
     * What a message's attachment opens; an unknown type parses as none.
     */
    public enum ATTACHMENT_TYPES
    {
        offer, offerresponse, reward, award, challenge, event, person, post, none
    }

    /**
     * Holds the controller of the latest call. Each call replaces it, so no controller is shared
     * between requests.
     */
    private static Controller mMessagesController;

    private interface StellarMessagesInterface
    {
        /**
         * perPage is an Integer so that a null limit drops per_page from the query, since Retrofit
         * omits null query values.
         */
        @GET(ENDPOINT)
        Call<Model<Model.Messages>> getMessages(@Query("access_token") String accessToken,
                                                @Query("page") int page,
                                                @Query("per_page") Integer perPage);

        /**
         * The message id fills the path, giving ENDPOINT/{id}, and the token goes in the query.
         */
        @DELETE(ENDPOINT + "/{id}")
        Call<StellarSuccessResponse> dismissMessage(@Path("id") int messageId,
                                                    @Query("access_token") String accessToken);
    }

    public static class Controller extends StellarModule.Controller
    {
        /**
         * Built by a field initializer, which runs after the superclass constructor, so
         * mRestAdapter must be ready by then.
         */
        private StellarMessagesInterface mInterface = mRestAdapter.create(StellarMessagesInterface.class);

        public void getMessages(String accessToken, int page, final MessagesReceivedListener listener)
        {
            // The page size comes from the messages limit resource through the inherited
            // getMaxItemsPerPage.
            mInterface.getMessages(accessToken, page, getMaxItemsPerPage(LimitResources.max_per_page_messages)).enqueue(listener);
        }

        public void dismissMessage(String accessToken, int messageId, final StellarModule.Listener<StellarSuccessResponse> listener)
        {
            mInterface.dismissMessage(messageId, accessToken).enqueue(listener);
        }
    }

    /**
     * Retrieves a page of messages
     */
    public static void getMessages(int page, final MessagesReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mMessagesController = new Controller();
        mMessagesController.getMessages(StellarSdk.getAccessToken(), page, listener);
    }

    /**
     * Retrieves a fresh page of messages, bypassing the cache
     */
    public static void refreshMessages(int page, final MessagesReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mMessagesController = new Controller();
        // Cache entries for the endpoint are dropped before the request, so the request cannot be
        // served from them.
        mMessagesController.removeResponsesFromCache(ENDPOINT);
        mMessagesController.getMessages(StellarSdk.getAccessToken(), page, listener);
    }

    /**
     * Dismisses a message, so it leaves the inbox
     */
    public static void dismissMessage(int messageId, final StellarModule.Listener<StellarSuccessResponse> listener)
    {
        SdkPreconditions.checkInitialized();
        mMessagesController = new Controller();
        // Clearing the cache here stops a later getMessages from being answered with a cached page
        // that still lists the dismissed message.
        mMessagesController.removeResponsesFromCache(ENDPOINT);
        mMessagesController.dismissMessage(StellarSdk.getAccessToken(), messageId, listener);
    }

    public final static class Model<D extends StellarData> extends StellarModel<D>
    {
        /**
         * One page of the inbox; the pagination fields come from StellarPaginatedListData.
         */
        public static class Messages extends StellarPaginatedListData
        {
            /**
             * The JSON key is "notifications". The empty-list default stays when the key is
             * absent, so getMessages does not return null then.
             */
            @Expose
            @SerializedName("notifications")
            private List<Message> messages = new ArrayList<>();

            public List<Message> getMessages()
            {
                return messages;
            }
        }

        public static class Message extends StellarData
        {
            @Expose
            private String title;

            @Expose
            private String body;

            @Expose
            @SerializedName("created_at")
            private String createdAt;

            /**
             * False when the JSON omits it, since a primitive keeps its default.
             */
            @Expose
            private boolean read;

            @Expose
            private Attachment attachment;

            public String getTitle()
            {
                return title;
            }

            public String getBody()
            {
                return body;
            }

            public String getCreatedAt()
            {
                return createdAt;
            }

            public boolean isRead()
            {
                return read;
            }

            public Attachment getAttachment()
            {
                return attachment;
            }
        }

        /**
         * Its id, inherited from StellarData, is what MessagesAdapter matches in getMessage.
         */
        public static class Attachment extends StellarData
        {
            @Expose
            private String type;

            @Expose
            private String name;

            @Expose
            private String url;

            /**
             * Maps thumb_image_url; MessagesAdapter loads it as the row icon.
             */
            @Expose
            @SerializedName("thumb_image_url")
            private String imageUrlThumb;

            public String getType()
            {
                return type;
            }

            public String getName()
            {
                return name;
            }

            public String getUrl()
            {
                return url;
            }

            public String getImageUrlThumb()
            {
                return imageUrlThumb;
            }
        }
    }

    /**
     * Binds the response type Model<Messages> and its data type Messages. It is enqueued directly,
     * so it serves as the Retrofit callback for getMessages.
     */
    public static abstract class MessagesReceivedListener extends StellarModule.ListenerModel<Model<Model.Messages>, Model.Messages>
    {}
}
