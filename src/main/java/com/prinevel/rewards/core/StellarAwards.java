/*
 * Static entry points that fetch reward awards from the "api/awards" endpoint through Retrofit.
 * Each call first checks that the SDK is initialized. It then creates a fresh Controller and
 * enqueues the request with the current access token, and the listener receives the result.
 * Listing awards is paged, with the page size read from a dimension resource, and the refresh
 * variant clears cached responses for the endpoint before fetching. The nested Model classes are
 * the Gson-mapped shapes of those responses: a paginated list of awards, each holding a generic
 * reward object plus its dates, type and status.
 */
package com.prinevel.rewards.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;

import androidx.annotation.StringDef;
import app.resources6.DimenResIds;
import app.session.SdkPreconditions;
import app.session.StellarSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public class StellarAwards {

    @SuppressWarnings("unused")
    public StellarAwards(){ }

    /**
     * Base path for both GET calls and the key whose cached responses refreshAwards clears.
     */
    public static final String ENDPOINT = "api/awards";

    //VALID AWARDABLE_TYPE STRINGS
    public static final String CONTEST   = "contest";
    /**
     * Awardable type values that the AwardType annotation restricts parameters to.
     */
    public static final String OFFER     = "offer";
    public static final String REWARD    = "reward";

    /**
     * Source retention only, so these constants are checked by lint and any string still passes at
     * runtime.
     */
    @StringDef({CONTEST, OFFER, REWARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardType {}

    //VALID AWARD STATUS STRINGS
    public static final String AWARDED   = "awarded";
    /**
     * Status values accepted by AwardStatus, checked by lint only, like AwardType.
     */
    public static final String CLAIMED   = "claimed";
    public static final String CANCELLED = "cancelled";

    @StringDef({AWARDED, CLAIMED, CANCELLED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardStatus {}

    /**
     * Shared static field overwritten by every call, so it only ever holds the controller of the
     * most recent request.
     */
    private static Controller mAwardsController;

    /**
     *
     * Retrieve a set of rewards awards
     *
     * @param page              page for which to get the data
     * @param awardable_type    of class AwardType to determine which awards to return
     * @param status            of class AwardStatus to determine which status of awards to return
     * @param arl               listener used to populate the callback method
     */
    @SuppressWarnings("unused")
    public static void getAwards(int page, @AwardType String awardable_type, @AwardStatus String status, RewardAwardsReceivedListener arl) {
        // Runs before the access token is read, so an uninitialized SDK is caught before any
        // request is built.
        SdkPreconditions.checkInitialized();
        mAwardsController = new Controller();
        mAwardsController.getAwards(StellarSdk.getAccessToken(), page, awardable_type, status, arl);
    }

    /**
     *
     * Force a refresh of the user's awards
     *
     * @param page              page for which to get the data
     * @param awardable_type    of class AwardType to determine which awards to return
     * @param status            of class AwardStatus to determine which status of awards to return
     * @param arl               listener used to populate the callback method
     */
    @SuppressWarnings("unused")
    public static void refreshAwards(int page, @AwardType String awardable_type, @AwardStatus String status, RewardAwardsReceivedListener arl) {
        SdkPreconditions.checkInitialized();
        mAwardsController = new Controller();
        // Cached responses for ENDPOINT are removed before the request is enqueued; reversing the
        // two steps would let the fetch run against the old cache.
        mAwardsController.removeResponsesFromCache(ENDPOINT);
        mAwardsController.getAwards(StellarSdk.getAccessToken(), page, awardable_type, status, arl);
    }

    /**
     *
     * Retrieve a single reward award
     *
     * @param award_id  award_id for which to view information
     * @param arl       listener used to populate the callback method
     */
    public static void getAward(int award_id, RewardAwardReceivedListener arl) {
        // Fetches one award by id; like the other entry points it checks initialization and builds
        // a new controller.
        SdkPreconditions.checkInitialized();
        mAwardsController = new Controller();
        mAwardsController.getAward(StellarSdk.getAccessToken(), award_id, arl);
    }

    /**
     * The access token travels as a query parameter on both requests; the response types mirror
     * the nested Model generics.
     */
    private interface StellarAwardInterface {
        @GET(ENDPOINT + "/{award_id}")
        Call<Model<Model<StellarRewards.Model.Reward>.Award<StellarRewards.Model.Reward>>> getAward(@Path("award_id") int rewardAwardId, @Query("access_token") String accessToken);

        /**
         * Parameter order differs from Controller.getAwards: type, status, per_page and then page,
         * with the two Integers next to each other, so swapping them still compiles.
         */
        @GET(ENDPOINT)
        Call<Model<Model<Model.Awards>.Awards<StellarRewards.Model.Reward>>> getAwards(@Query("access_token") String accessToken, @Query("awardable_type") String awardableType, @Query("status") String status, @Query("per_page") Integer counts, @Query("page") Integer page);
    }

    /**
     * Builds its Retrofit service from the base class's mRestAdapter once per instance, and each
     * method enqueues exactly one call.
     */
    public static class Controller extends StellarModule.Controller {
        private StellarAwardInterface mStellarAwardInterface;

        public Controller(){
            super();
            mStellarAwardInterface = mRestAdapter.create(StellarAwardInterface.class);
        }

        public void getAwards(String accessToken, int page, @AwardType String type, @AwardStatus String status, RewardAwardsReceivedListener arl) {
            // The page size comes from the max_per_page_awards dimension resource through
            // getMaxItemsPerPage, not from the caller.
            mStellarAwardInterface.getAwards(accessToken, type, status, getMaxItemsPerPage(DimenResIds.max_per_page_awards), page).enqueue(arl);
        }

        public void getAward(String accessToken, int rewardAwardId, RewardAwardReceivedListener arl) {
            // Here the award id comes first and the token second, matching the interface, which is
            // the reverse of this method's own parameter order.
            mStellarAwardInterface.getAward(rewardAwardId, accessToken).enqueue(arl);
        }
    }

    /**
     * The first type argument is the full wrapped response and the second is the data type that
     * the listener model works with.
     */
    public static abstract class RewardAwardsReceivedListener extends StellarModule.ListenerModel<StellarAwards.Model<Model<Model.Awards>.Awards<StellarRewards.Model.Reward>>, Model<Model.Awards>.Awards<StellarRewards.Model.Reward>> {}
    public static abstract class RewardAwardReceivedListener extends StellarModule.ListenerModel<StellarAwards.Model<Model<StellarRewards.Model.Reward>.Award<StellarRewards.Model.Reward>>, Model<StellarRewards.Model.Reward>.Award<StellarRewards.Model.Reward>> {}

    /**
     * Model is a non-static inner class, and Awards and Award are inner classes of Model, so their
     * types are written as Model<...>.Award<...>.
     */
    public final class Model<D extends StellarData> extends StellarModel<D>{
        @SuppressWarnings("unused")
        public Model(){}

        public class Awards<X extends StellarData> extends StellarPaginatedListData{
            @SuppressWarnings("unused")
            public Awards(){}

            /**
             * Starts as an empty list, so getAwards returns non-null unless a null is set.
             */
            @Expose
            private List<Award<X>> awards = new ArrayList<>();

            @SuppressWarnings("unused")
            public List<Award<X>> getAwards() {
                return awards;
            }

            @SuppressWarnings("unused")
            public void setAwards(List<Award<X>> awards) {
                this.awards = awards;
            }
        }

        public class Award<Z extends StellarData> extends StellarData{
            @SuppressWarnings("unused")
            public Award(){}

            /**
             * Generic payload that the interface declares as StellarRewards.Model.Reward for both
             * requests.
             */
            @Expose @SerializedName("object")
            private Z object;
            @Expose @SerializedName("start_date")
            private Date startDate;
            @Expose @SerializedName("end_date")
            private Date endDate;
            @Expose @SerializedName("awarded_at")
            private Date awardedAt;
            @Expose @SerializedName("claimed_at")
            private Date claimedAt;
            /**
             * Holds awardable type strings such as those in AwardType; nothing in this class
             * checks the value, and status on the next field is likewise unchecked against
             * AwardStatus.
             */
            @Expose @SerializedName("type")
            private String type;
            @Expose @SerializedName("status")
            private String status;

            @SuppressWarnings("unused")
            public Date getAwardedAt() {
                return awardedAt;
            }

            @SuppressWarnings("unused")
            public void setAwardedAt(Date awardedAt) {
                this.awardedAt = awardedAt;
            }

            @SuppressWarnings("unused")
            public Date getClaimedAt() {
                return claimedAt;
            }

            @SuppressWarnings("unused")
            public void setClaimedAt(Date claimedAt) {
                this.claimedAt = claimedAt;
            }

            @SuppressWarnings("unused")
            public Date getEndDate() {
                return endDate;
            }

            @SuppressWarnings("unused")
            public void setEndDate(Date endDate) {
                this.endDate = endDate;
            }

            @SuppressWarnings("unused")
            public Z getObject() {
                return object;
            }

            @SuppressWarnings("unused")
            public void setObject(Z object) {
                this.object = object;
            }

            @SuppressWarnings("unused")
            public Date getStartDate() {
                return startDate;
            }

            @SuppressWarnings("unused")
            public void setStartDate(Date startDate) {
                this.startDate = startDate;
            }

            @SuppressWarnings("unused")
            public String getStatus() {
                return status;
            }

            @SuppressWarnings("unused")
            public void setStatus(String status) {
                this.status = status;
            }

            @SuppressWarnings("unused")
            public String getType() {
                return type;
            }

            @SuppressWarnings("unused")
            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
