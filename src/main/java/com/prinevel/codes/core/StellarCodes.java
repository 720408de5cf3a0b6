/*
 * Submits code and lottery-ticket responses to the server and delivers the parsed result to a
 * listener. Each public static entry point first runs the SDK initialization check. It then builds
 * a new Controller, stores it in the shared static field and passes it the current access token
 * from StellarSdk. The Controller calls the matching Retrofit route and enqueues it, with the
 * listener as the callback. Responses parse into Model wrapping CodeData, which holds metrics,
 * reward details, a status and an embedded challenge.
 */
package com.prinevel.codes.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;

import app.session.StellarSdk;
import app.session.SdkPreconditions;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class StellarCodes
{
    /**
     * Relative path prefix for every route below; Retrofit resolves it against the base URL of the
     * adapter that the Controller builds the interface from.
     */
    public static final String ENDPOINT = "api/codes";

    /**
     * Holds the Controller built by the most recent static call; every static entry point
     * overwrites it with a fresh instance before using it.
     */
    private static Controller mCodesController;

    /**
     * Every route is a POST whose data travels in query parameters, with an empty string as the
     * body; every Controller method sets the embed_prize query flag to true.
     */
    private interface StellarCodesInterface
    {
        /**
         * Route with no code in the path; the request names only the value, e.g. POST
         * api/codes/respond?access_token=...&value=ABC&embed_prize=true.
         */
        @POST(ENDPOINT + "/respond")
        Call<Model<Model.CodeData>> enterCode(@Query("access_token") String accessToken,
                                           @Query("value") String value,
                                           @Query("embed_prize") boolean embedPrize,
                                           @Body String body);

        /**
         * Retrofit renders the int into the path segment, so codeId 42 yields
         * api/codes/42/respond.
         */
        @POST(ENDPOINT + "/{code_id}/respond")
        Call<Model<Model.CodeData>> enterCode(@Path("code_id") int codeId,
                                           @Query("access_token") String accessToken,
                                           @Query("value") String value,
                                           @Query("embed_prize") boolean embedPrize,
                                           @Body String body);

        /**
         * Same URL shape as the id route, but with a name in the segment; Retrofit URL-encodes
         * path values by default, so a name containing a space or slash is escaped rather than
         * splitting the path.
         */
        @POST(ENDPOINT + "/{code_name}/respond")
        Call<Model<Model.CodeData>> enterCode(@Path("code_name") String codeName,
                                           @Query("access_token") String accessToken,
                                           @Query("value") String value,
                                           @Query("embed_prize") boolean embedPrize,
                                           @Body String body);

        /**
         * Retrofit leaves out any query parameter whose value is null, so a null type sends only
         * access_token, response_method, ticket_code and embed_prize.
         */
        @POST(ENDPOINT + "/system_lottery")
        Call<Model<Model.CodeData>> enterLotteryCode(@Query("access_token") String accessToken,
                                                  @Query("response_method") String responseMethod,
                                                  @Query("ticket_code") String ticketCode,
                                                  @Query("type") String type,
                                                  @Query("embed_prize") boolean embedPrize,
                                                  @Body String body);
    }

    /**
     * Adapter between the static API and the Retrofit interface; each method takes the proxy,
     * calls the matching route and enqueues it, so the listener receives the result
     * asynchronously.
     */
    public static class Controller extends StellarModule.Controller
    {
        /**
         * Field initializers run after the superclass constructor, so mRestAdapter must already be
         * set by StellarModule.Controller when this proxy is created; each new Controller creates
         * its own proxy.
         */
        private StellarCodesInterface mStellarCodesInterface = mRestAdapter.create(StellarCodesInterface.class);

        /**
         * The interface takes the id first, so it moves ahead of the token to fill the path
         * segment.
         */
        public void enterCode(String accessToken, int codeId, String value, final CodeResponseListener listener)
        {
            StellarCodesInterface stellarCodesInterface = mStellarCodesInterface;
            stellarCodesInterface.enterCode(codeId, accessToken, value, true, "").enqueue(listener);
        }

        /**
         * type is passed through unchanged, including the null supplied by the three-argument
         * static overload.
         */
        public void enterLotteryCode(String accessToken, String responseMethod, String ticketCode, String type, final CodeResponseListener listener)
        {
            StellarCodesInterface stellarCodesInterface = mStellarCodesInterface;
            stellarCodesInterface.enterLotteryCode(accessToken, responseMethod, ticketCode, type, true, "").enqueue(listener);
        }

        /**
         * Same reordering as the id variant, with the name filling the code_name segment.
         */
        public void enterCode(String accessToken, String codeName, String value, final CodeResponseListener listener)
        {
            StellarCodesInterface stellarCodesInterface = mStellarCodesInterface;
            stellarCodesInterface.enterCode(codeName, accessToken, value, true, "").enqueue(listener);
        }

        /**
         * Uses the route without a path segment, so only the value identifies what is being
         * responded to.
         */
        public void enterCode(String accessToken, String value, final CodeResponseListener listener)
        {
            StellarCodesInterface stellarCodesInterface = mStellarCodesInterface;
            stellarCodesInterface.enterCode(accessToken, value, true, "").enqueue(listener);
        }
    }

    /**
     * Responds to a code.
     *
     * @param stellarCode  Code to be responded to
     * @param responseMessage Value of the code (if necessary, e.g. form entry)
     * @param listener Listener for the response
     */

    public static void enterCode(int stellarCode, String responseMessage, CodeResponseListener listener)
    {
        // The initialization check runs before the access token is read, so the token is fetched
        // only once the check returns normally.
        SdkPreconditions.checkInitialized();
        // A new Controller per call; the static field keeps only the latest one.
        mCodesController = new Controller();
        mCodesController.enterCode(StellarSdk.getAccessToken(), stellarCode, responseMessage, listener);
    }

    /**
     * Enters a lottery code.
     *
     * @param responseMethod  Response method of the lottery
     * @param ticketCode Ticket code to enter
     * @param listener Listener for the response
     */
    public static void enterLotteryCode(String responseMethod, String ticketCode, CodeResponseListener listener)
    {
        SdkPreconditions.checkInitialized();
        mCodesController = new Controller();
        // Passes null for type, which makes Retrofit omit the type query parameter entirely.
        mCodesController.enterLotteryCode(StellarSdk.getAccessToken(), responseMethod, ticketCode, null, listener);
    }

    /**
     * Responds to a code.
     *
     * @param stellarCodeName  Code to be responded to
     * @param responseMessage Value of the code (if necessary, e.g. form entry)
     * @param listener Listener for the response
     */

    public static void enterCode(String stellarCodeName, String responseMessage, CodeResponseListener listener)
    {
        SdkPreconditions.checkInitialized();
        mCodesController = new Controller();
        mCodesController.enterCode(StellarSdk.getAccessToken(), stellarCodeName, responseMessage, listener);
    }

    /**
     * Enters a lottery code.
     *
     * @param responseMethod  Response method of the lottery
     * @param ticketCode Ticket code to enter
     * @param type Type of the code
     * @param listener Listener for the response
     */

    public static void enterLotteryCode(String responseMethod, String ticketCode, String type, CodeResponseListener listener)
    {
        SdkPreconditions.checkInitialized();
        mCodesController = new Controller();
        // The caller's type is sent as given; passing null here behaves the same as the
        // three-argument overload.
        mCodesController.enterLotteryCode(StellarSdk.getAccessToken(), responseMethod, ticketCode, type, listener);
    }

    /**
     * Responds to a code by its value.
     *
     * @param responseMessage Value to respond with
     * @param listener Listener for the response
     */
    public static void enterCode(String responseMessage, CodeResponseListener listener)
    {
        SdkPreconditions.checkInitialized();
        mCodesController = new Controller();
        mCodesController.enterCode(StellarSdk.getAccessToken(), responseMessage, listener);
    }

    /**
     * Response envelope from StellarModel specialised for code responses; both the interface calls
     * and CodeResponseListener use Model<Model.CodeData>.
     */
    public final class Model<D extends StellarData> extends StellarModel<D>
    {
        /**
         * Parsed body of a code response. Gson fills the fields by their serialized names. The
         * reward id and respondable flag are boxed, so they stay null when not set, while the two
         * metric amounts are primitives that default to 0.0.
         */
        public class CodeData extends StellarData
        {
            @Expose
            @SerializedName("metric_name")
            private String metricName;

            @Expose
            @SerializedName("metric_amount")
            private double metricAmount;

            @Expose
            @SerializedName("secondary_metric_name")
            private String secondaryMetricName;

            @Expose
            @SerializedName("secondary_metric_amount")
            private double secondaryMetricAmount;

            @Expose
            @SerializedName("reward_name")
            private String rewardName;

            @Expose
            @SerializedName("reward_id")
            private Integer rewardId;

            @Expose
            @SerializedName("response_message")
            private String responseMessage;

            @Expose
            @SerializedName("status")
            private String status;

            /**
             * Filled from the _embedded JSON object and typed as the challenge module's Challenge
             * model.
             */
            @Expose
            @SerializedName("_embedded")
            private StellarChallenges.Model.Challenge embedded;

            @Expose
            @SerializedName("respondable")
            private Boolean respondable;

            @Expose
            private String response;

            public StellarChallenges.Model.Challenge getEmbedded()
            {
                return embedded;
            }

            public double getMetricAmount()
            {
                return metricAmount;
            }

            public String getMetricName()
            {
                return metricName;
            }

            public Boolean getRespondable()
            {
                return respondable;
            }

            public String getResponse()
            {
                return response;
            }

            public String getResponseMessage()
            {
                return responseMessage;
            }

            public Integer getRewardId()
            {
                return rewardId;
            }

            public String getRewardName()
            {
                return rewardName;
            }

            public double getSecondaryMetricAmount()
            {
                return secondaryMetricAmount;
            }

            public String getSecondaryMetricName()
            {
                return secondaryMetricName;
            }

            public String getStatus()
            {
                return status;
            }

            public void setEmbedded(StellarChallenges.Model.Challenge embedded)
            {
                this.embedded = embedded;
            }

            public void setMetricAmount(double metricAmount)
            {
                this.metricAmount = metricAmount;
            }

            public void setMetricName(String metricName)
            {
                this.metricName = metricName;
            }

            public void setRespondable(Boolean respondable)
            {
                this.respondable = respondable;
            }

            public void setResponse(String response)
            {
                this.response = response;
            }

            public void setResponseMessage(String responseMessage)
            {
                this.responseMessage = responseMessage;
            }

            public void setRewardId(Integer rewardId)
            {
                this.rewardId = rewardId;
            }

            public void setRewardName(String rewardName)
            {
                this.rewardName = rewardName;
            }

            public void setSecondaryMetricAmount(double secondaryMetricAmount)
            {
                this.secondaryMetricAmount = secondaryMetricAmount;
            }

            public void setSecondaryMetricName(String secondaryMetricName)
            {
                this.secondaryMetricName = secondaryMetricName;
            }

            public void setStatus(String status)
            {
                this.status = status;
            }
        }

    }

    /**
     * Empty subclass that fixes the listener's type to the code response model, so it can be
     * handed straight to enqueue as the Retrofit callback.
     */
    public static abstract class CodeResponseListener extends StellarModule.Listener<Model<Model.CodeData>>
    {}

}
