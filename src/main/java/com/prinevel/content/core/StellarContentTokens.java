/*
 * Fetches the server's content tokens as a map from string keys to token records and passes it to
 * a listener. Unlike the other content modules, it keeps one lazily created Controller in the
 * static field and reuses it for every call. The refresh variant asks that same Controller to drop
 * cached responses under ENDPOINT before repeating the fetch.
 */
package com.prinevel.content.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;

import app.session.StellarSdk;
import app.session.SdkPreconditions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class StellarContentTokens
{
    private static Controller mContentTokensController;

    public static final String ENDPOINT = "api/content_tokens";

    private interface StellarContentTokenInterface
    {
        /**
         * The literal path ends in /values; the response is a JSON object whose keys become the
         * HashMap keys and whose values parse as ContentToken.
         */
        @GET("api/content_tokens/values")
        Call<Model<HashMap<String, Model.ContentToken>>> getContentToken(@Query("access_token") String accessToken);
    }

    public static class Controller extends StellarModule.Controller
    {
        private StellarContentTokenInterface mInterface = mRestAdapter.create(StellarContentTokenInterface.class);

        public void getContentTokens(String accessToken, final ContentTokenReceivedListener listener)
        {
            mInterface.getContentToken(accessToken).enqueue(listener);
        }
    }

    /**
     * Creates the Controller on first use and returns that same instance on every later call.
     */
    private static Controller getContentTokenController()
    {
        if (mContentTokensController == null) mContentTokensController = new Controller();
        return mContentTokensController;
    }

    /**
     * Retrieves the content tokens
     *
     * @param listener Received listener for returning response
     */
    public static void getContentTokens(final ContentTokenReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();

        getContentTokenController().getContentTokens(StellarSdk.getAccessToken(), listener);
    }

    /**
     * Retrieves fresh content tokens, bypassing the cache
     *
     * @param listener Received listener for returning response
     */
    public static void refreshContentToken(final ContentTokenReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();

        // Both lines go through getContentTokenController, so the cache removal and the fetch use
        // the same Controller instance, keyed by the bare ENDPOINT.
        getContentTokenController().removeResponsesFromCache(ENDPOINT);
        getContentTokenController().getContentTokens(StellarSdk.getAccessToken(), listener);
    }

    /**
     * The type parameter is unbounded, unlike the StellarData bound on the other models, so the
     * envelope can carry a HashMap.
     */
    public final class Model<D> extends StellarModel<D>
    {
        /**
         * One token record: the apply_to key maps to applyTo, and type, value and variable map by
         * field name.
         */
        public class ContentToken
        {
            @Expose
            @SerializedName("apply_to")
            private String applyTo;

            @Expose
            private String type;

            @Expose
            private String value;

            @Expose
            private String variable;

            public String getApplyTo()
            {
                return applyTo;
            }

            public String getType()
            {
                return type;
            }

            public String getValue()
            {
                return value;
            }

            public String getVariable()
            {
                return variable;
            }

            public void setApplyTo(String applyTo)
            {
                this.applyTo = applyTo;
            }

            public void setType(String type)
            {
                this.type = type;
            }

            public void setValue(String value)
            {
                this.value = value;
            }

            public void setVariable(String variable)
            {
                this.variable = variable;
            }
        }
    }

    /**
     * Typed on the map itself, so the listener receives all entries keyed by their string keys.
     */
    public static abstract class ContentTokenReceivedListener extends StellarModule.ListenerModel<Model<HashMap<String, Model.ContentToken>>, HashMap<String, Model.ContentToken>>
    {}

}
