/*
 * Reports tracking events to the main API, with the access token sent as a query parameter and an
 * empty string as the body. trackMessage posts an action for one notification id and returns the
 * result to the caller's listener. trackUsage puts to the profile's active path and ignores the
 * outcome.
 */
package com.prinevel.corekit.models;

import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class StellarTracking extends StellarModule {
    public static final String PROFILE_ENDPOINT = "api/profile";
    public static final String MESSAGES_ENDPOINT = "api/notifications";

    public static class Controller extends StellarModule.Controller {

        private StellarTrackingInterface mStellarTrackingInterface;

        public Controller() {
            // Needs initialize to have run first, because it reads the shared static adapter.
            mStellarTrackingInterface = mRestAdapter.create(StellarTrackingInterface.class);
        }

        private interface StellarTrackingInterface {

            @POST(MESSAGES_ENDPOINT + "/{id}/track")
            Call<StellarSuccessResponse> trackMessage(@Path("id") int id,
                                                              @Query("access_token") String accessToken,
                                                              @Query("action") String action,
                                                              @Body String requestBody);

            @PUT(PROFILE_ENDPOINT + "/active")
            Call<StellarSuccessResponse> trackUsage(@Query("access_token") String accessToken,
                                                            @Body String requestBody);
        }

        /**
         * messageId is the second parameter here but fills the {id} path segment, which comes
         * first in the interface call.
         */
        public void trackMessage(String accessToken, int messageId, String action, Listener<StellarSuccessResponse> callback) {
            mStellarTrackingInterface.trackMessage(messageId, accessToken, action, "").enqueue(callback);
        }

        /**
         * Fire and forget: the listener's success and failure are empty, but errors still reach
         * the error handler that Listener creates.
         */
        public void trackUsage(String accessToken) {
            // The response is ignored.
            mStellarTrackingInterface.trackUsage(accessToken, "").enqueue(new Listener<StellarSuccessResponse>() {
                @Override
                public void success(StellarSuccessResponse stellarSuccessResponse) {
                }

                @Override
                public void failure(String errorMsg) {
                }
            });
        }
    }
}
