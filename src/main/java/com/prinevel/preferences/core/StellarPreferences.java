/*
 * Wraps the member-preferences endpoint in Retrofit calls that read the preference list and change
 * a preference's selection. Each public static method checks that the SDK is initialized, creates
 * a new Controller, keeps it in a static field and sends the current access token. Results arrive
 * on the listener asynchronously through enqueue. The only read, refreshPreferences, first drops
 * cached responses for the endpoint. The update and add calls leave the cache alone, so the next
 * refreshPreferences fetches the changes from the server.
 */
package com.prinevel.preferences.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import app.session.SdkPreconditions;
import app.session.StellarSdk;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Member preferences module API.
 */
public class StellarPreferences {

    /**
     * Used inside the Retrofit annotations below, so it must stay a compile-time constant. Being
     * relative, it resolves against the adapter's base URL.
     */
    public static final String ENDPOINT = "api/preferences";

    /**
     * Replaced by every call; it holds only the controller of the latest request.
     */
    private static Controller mPreferencesController;

    /**
     * Retrieve the member's preferences, bypassing the SDK cache.
     * @param listener A listener to receive the list of preferences.
     */
    public static void refreshPreferences(PreferencesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mPreferencesController = new Controller();
        // Cached responses for the endpoint are dropped so that the read goes to the server.
        mPreferencesController.removeResponsesFromCache(ENDPOINT);
        mPreferencesController.getPreferences(StellarSdk.getAccessToken(), listener);
    }

    /**
     * Replace the selection of a preference with one value; an empty value clears it.
     */
    public static void updatePreferences(String name, String value, StellarModule.Listener<StellarSuccessResponse> listener) {
        SdkPreconditions.checkInitialized();
        mPreferencesController = new Controller();
        // Sent as a form-encoded PUT with name and value fields.
        mPreferencesController.updatePreference(StellarSdk.getAccessToken(), name, value, listener);
    }

    /**
     * Replace the selection of a multi-select preference with the given values.
     */
    public static void updatePreferences(String name, List<String> values, StellarModule.Listener<StellarSuccessResponse> listener) {
        SdkPreconditions.checkInitialized();
        mPreferencesController = new Controller();
        // Sent as a form-encoded PUT with one values[] field per list item; an empty list sends no
        // values[] field at all.
        mPreferencesController.updatePreferences(StellarSdk.getAccessToken(), name, values, listener);
    }

    /**
     * Add one value to the selection of a preference.
     */
    public static void addPreference(String name, String value, StellarModule.Listener<StellarSuccessResponse> listener) {
        SdkPreconditions.checkInitialized();
        mPreferencesController = new Controller();
        // Uses POST on the same endpoint where both updates use PUT.
        mPreferencesController.addPreference(StellarSdk.getAccessToken(), name, value, listener);
    }

    /**
     * Receives the data of the response, a bare list of preferences.
     */
    public abstract static class PreferencesReceivedListener extends StellarModule.ListenerModel<Model<List<Model.Preference>>, List<Model.Preference>> {
    }

    /**
     * D is unbounded so that the data can be a bare List of preferences.
     */
    public static final class Model<D> extends StellarModel<D> {

        /**
         * name is the key that the update and add calls send in the name field.
         */
        public static class Preference extends StellarData {
            @Expose
            private String name;
            @Expose
            private String label;
            @Expose
            @SerializedName("multi_select")
            private boolean multiSelect;
            @Expose
            private boolean unbounded;
            @Expose
            private Domain domain;

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public boolean isMultiSelect() {
                return multiSelect;
            }

            public boolean isUnbounded() {
                return unbounded;
            }

            public Domain getDomain() {
                return domain;
            }
        }

        /**
         * The values a preference offers (list), those the member added (user) and the chosen ones
         * (selected).
         */
        public static class Domain {
            @Expose
            private List<String> list;
            @Expose
            private List<String> user;
            @Expose
            private List<String> selected;
            /**
             * Maps list_with_details: the offered options, each with a label and an image.
             */
            @Expose
            @SerializedName("list_with_details")
            private List<Detail> listWithDetails;

            public List<String> getList() {
                return list;
            }

            public List<String> getUser() {
                return user;
            }

            public List<String> getSelected() {
                return selected;
            }

            public List<Detail> getListWithDetails() {
                return listWithDetails;
            }
        }

        /**
         * One option of a domain: the value to send, its label and an image URL from image_url.
         */
        public static class Detail {
            @Expose
            private String value;
            @Expose
            private String label;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }

    public static class Controller extends StellarModule.Controller {

        /**
         * Created by a field initializer after the superclass constructor runs, so mRestAdapter
         * must be set by then.
         */
        private StellarPreferencesInterface mPreferencesInterface = mRestAdapter.create(StellarPreferencesInterface.class);

        public void getPreferences(String accessToken, PreferencesReceivedListener listener) {
            mPreferencesInterface.getPreferences(accessToken).enqueue(listener);
        }

        public void updatePreference(String accessToken, String name, String value, StellarModule.Listener<StellarSuccessResponse> listener) {
            mPreferencesInterface.updatePreference(accessToken, name, value).enqueue(listener);
        }

        public void updatePreferences(String accessToken, String name, List<String> values, StellarModule.Listener<StellarSuccessResponse> listener) {
            mPreferencesInterface.updatePreferences(accessToken, name, values).enqueue(listener);
        }

        public void addPreference(String accessToken, String name, String value, StellarModule.Listener<StellarSuccessResponse> listener) {
            mPreferencesInterface.addPreference(accessToken, name, value).enqueue(listener);
        }

        /**
         * All four calls share ENDPOINT and send the token as a query parameter; the three change
         * calls send form-encoded bodies.
         */
        private interface StellarPreferencesInterface {
            @GET(ENDPOINT)
            Call<Model<List<Model.Preference>>> getPreferences(@Query("access_token") String accessToken);

            @PUT(ENDPOINT)
            @FormUrlEncoded
            Call<StellarSuccessResponse> updatePreference(@Query("access_token") String accessToken,
                                                          @Field("name") String name,
                                                          @Field("value") String value);

            @PUT(ENDPOINT)
            @FormUrlEncoded
            Call<StellarSuccessResponse> updatePreferences(@Query("access_token") String accessToken,
                                                           @Field("name") String name,
                                                           @Field("values[]") List<String> values);

            @POST(ENDPOINT)
            @FormUrlEncoded
            Call<StellarSuccessResponse> addPreference(@Query("access_token") String accessToken,
                                                       @Field("name") String name,
                                                       @Field("value") String value);
        }
    }
}
