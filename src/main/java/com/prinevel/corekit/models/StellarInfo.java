/*
 * Fetches system information from api/info as a map of string keys to arbitrary values. Both
 * static getInfo overloads build a new Controller, store it in the static field, call
 * removeResponsesFromCache for the endpoint and then enqueue one request. They differ only in
 * which credentials are sent, and the result arrives on an InfoReceivedListener typed to the map
 * payload.
 */
package com.prinevel.corekit.models;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class StellarInfo extends StellarModule {

    /**
     * Replaced on every getInfo call, so only the latest controller is kept.
     */
    private static Controller mInfoController;
    public static final String ENDPOINT = "api/info";

    /**
     * GET, gets system information
     * @param accessToken String Represents the requester’s authorization to access the API.
     */
    public static void getInfo(String accessToken, InfoReceivedListener listener) {
        mInfoController = new Controller();

        mInfoController.removeResponsesFromCache(ENDPOINT);

        // Retrofit omits null query parameters, so this request carries only access_token, while
        // the other overload sends only client_id and client_secret.
        mInfoController.getInfo(accessToken, null, null, listener);
    }

    /**
     * Gets system information for unauthenticated users.
     * @param clientId Long ID associated with the tenant
     * @param clientSecret String Secret string associated with this tenant
     */
    public static void getInfo(String clientId, String clientSecret, InfoReceivedListener listener) {
        mInfoController = new Controller();

        mInfoController.removeResponsesFromCache(ENDPOINT);

        mInfoController.getInfo(null, clientId, clientSecret, listener);
    }

    public static final class Model<D> extends StellarModel<D> {

    }

    private interface StellarInfoInterface {
        /**
         * The payload is read as Map<String, Object>, so nested values arrive as whatever types
         * the JSON converter produces.
         */
        @GET(ENDPOINT)
        Call<Model<Map<String, Object>>> getInfo(@Query("access_token") String accessToken,
                                              @Query("client_id") String clientId,
                                              @Query("client_secret") String clientSecret);
    }

    public static class Controller extends StellarModule.Controller {

        private StellarInfoInterface mStellarInfoInterface;

        public Controller() {
            // Each controller creates its own Retrofit proxy from mRestAdapter in the constructor.
            mStellarInfoInterface = mRestAdapter.create(StellarInfoInterface.class);
        }

        public void getInfo(String accessToken, String clientId, String clientSecret, InfoReceivedListener listener) {
            mStellarInfoInterface.getInfo(accessToken, clientId, clientSecret).enqueue(listener);
        }
    }
    public static abstract class InfoReceivedListener extends ListenerModel<Model<Map<String, Object>>, Map<String, Object>> { }
}
