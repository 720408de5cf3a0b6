/*
 * Requests the member's activity list from the activities endpoint and maps the JSON reply onto
 * model classes. getActivities and refreshActivities check SDK initialization, build a new
 * Controller and enqueue an asynchronous GET with the current access token; refreshActivities
 * first drops cached responses for the endpoint. The Controller's Retrofit interface adds the page
 * size and always sets with_details. Gson fills Model<Activities>, a paginated list of Activity
 * entries that each carry an optional ActivityDetails. ActivityType classifies type strings and
 * recognizes newsfeed posts from an integration id.
 */
package com.prinevel.activities.core;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;

import app.session.SdkPreconditions;
import app.session.StellarSdk;
import lib.app.res.PageLimits;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * This module fetches the current member's activities.
 */
public class StellarActivities {
    public static final String ENDPOINT = "api/activities2";

    /**
     * Reassigned on every request, so it holds only the controller of the latest call.
     */
    private static Controller mActivitiesController;

    // Handlers

    public abstract static class ActivitiesReceivedListener extends
            StellarModule.ListenerModel<Model<Model.Activities>, Model.Activities>{
    }

    // Public Static Methods

    /**
     * This request is used to retrieve a list of activities.
     *
     * @param page page number to be retrieved [int]
     * @param with_metric_change value of the with_metric_change query parameter [boolean]
     * @param earned_metrics earned metrics [string]
     * @param listener an event listener that waits for a http response from the server
     */
    public static void getActivities(int page, boolean with_metric_change, String earned_metrics,
                                     StellarActivities.ActivitiesReceivedListener listener) {
        // Runs before any controller is built or any token is read.
        SdkPreconditions.checkInitialized();
        // A fresh controller per call re-creates the Retrofit proxy each time.
        mActivitiesController = new Controller();
        // The int page is boxed to Integer, and the reply reaches the listener asynchronously
        // through enqueue.
        mActivitiesController.getActivities(StellarSdk.getAccessToken(), page, with_metric_change,
                earned_metrics, listener);
    }

    /**
     * This request is used to retrieve a list of activities, bypassing cached responses.
     *
     * @param page page number to be retrieved [int]
     * @param with_metric_change value of the with_metric_change query parameter [boolean]
     * @param earned_metrics earned metrics [string]
     * @param listener an event listener that waits for a http response from the server
     */
    public static void refreshActivities(int page, boolean with_metric_change, String earned_metrics,
                                     StellarActivities.ActivitiesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mActivitiesController = new Controller();
        // Cache entries are removed before the request is enqueued, so this call's reply cannot
        // come from what was cached under ENDPOINT.
        mActivitiesController.removeResponsesFromCache(ENDPOINT);
        mActivitiesController.getActivities(StellarSdk.getAccessToken(), page, with_metric_change,
                earned_metrics, listener);
    }

    // Controller

    public static class Controller extends StellarModule.Controller {
        private interface StellarActivitiesInterface {
            /**
             * The path is relative and is resolved against the base URL of mRestAdapter.
             */
            @GET(StellarActivities.ENDPOINT)
            Call<Model<Model.Activities>> getActivities(@Query("access_token") String token,
                                                                    @Query("page") Integer page,
                                                                    @Query("per_page") Integer max_per_page,
                                                                    @Query("with_metric_change") Boolean with_metric_change,
                                                                    @Query("with_details") Boolean with_details,
                                                                    @Query("earned_metrics") String earned_metrics);
        }

        /**
         * Built once in the constructor and reused for every call on this controller.
         */
        private StellarActivitiesInterface mStellarActivitiesInterface;

        public Controller() {
            // mRestAdapter is inherited from StellarModule.Controller; create returns a proxy that
            // implements the interface.
            mStellarActivitiesInterface = mRestAdapter.create(StellarActivitiesInterface.class);
        }

        public void getActivities(String token, Integer page, Boolean with_metric_change, String earned_metrics,
                                  StellarActivities.ActivitiesReceivedListener listener) {
            // per_page comes from getMaxItemsPerPage with the activities page limit, and
            // with_details is fixed to true. enqueue accepts the listener as the Retrofit callback
            // for Model<Model.Activities>.
            mStellarActivitiesInterface.getActivities(
                    token,
                    page,
                    getMaxItemsPerPage(PageLimits.max_per_page_activities),
                    with_metric_change,
                    true,
                    earned_metrics)
                    .enqueue(listener);
        }
    }

    // Models

    public static final class Model<D extends StellarData> extends StellarModel<D> {
        public static class Activity extends StellarData{
            @Expose
            @SerializedName("label")
            private String label;

            @Expose
            @SerializedName("metric_name")
            private String metricName;

            @Expose
            @SerializedName("metric_amount")
            private String metricAmount;

            @Expose
            @SerializedName("metric_label")
            private String metricLabel;

            @Expose
            @SerializedName("type_name")
            private String typeName;

            @Expose
            @SerializedName("type_label")
            private String typeLabel;

            /**
             * The plain "detail" string and the "details" object below are separate keys.
             */
            @Expose
            @SerializedName("detail")
            private String detail;

            /**
             * The nested object is parsed as ActivityDetails; it is null when the reply has no
             * details key.
             */
            @Expose
            @SerializedName("details")
            private ActivityDetails details;

            /**
             * The Gson instance doing the parse must be able to read the activity_ts value as a
             * Date, or parsing the reply fails.
             */
            @Expose
            @SerializedName("activity_ts")
            private Date timeStamp;

            /**
             * These accessors read and write the fields as parsed, with no conversion or
             * validation.
             */
            public String getDetail() {
                return detail;
            }

            public ActivityDetails getDetails() {
                return details;
            }

            public String getLabel() {
                return label;
            }

            public String getMetricAmount() {
                return metricAmount;
            }

            public String getMetricLabel() {
                return metricLabel;
            }

            public String getMetricName() {
                return metricName;
            }

            /**
             * Returns the stored Date object itself; it is mutable, so a caller that changes it
             * changes this model.
             */
            public Date getTimeStamp() {
                return timeStamp;
            }

            public String getTypeLabel() {
                return typeLabel;
            }

            public String getTypeName() {
                return typeName;
            }

            /**
             * Setters overwrite fields in place without checking or copying the value.
             */
            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setDetails(ActivityDetails details) {
                this.details = details;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMetricAmount(String metricAmount) {
                this.metricAmount = metricAmount;
            }

            public void setMetricLabel(String metricLabel) {
                this.metricLabel = metricLabel;
            }

            public void setMetricName(String metricName) {
                this.metricName = metricName;
            }

            public void setTimeStamp(Date timeStamp) {
                this.timeStamp = timeStamp;
            }

            public void setTypeLabel(String typeLabel) {
                this.typeLabel = typeLabel;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * Mirrors the details object, whose keys mostly carry an sl_ prefix. Nested objects are
         * kept as raw JsonObject trees. Fields typed Object receive whatever Gson builds for the
         * JSON value found, such as a map, list, string, Double or Boolean.
         */
        public static class ActivityDetails extends StellarData {
            @Expose
            @SerializedName("sl_allTimeValue")
            private JsonObject slAllTimeValue;

            @Expose
            @SerializedName("sl_status")
            private String slStatus;

            @Expose
            @SerializedName("sl_member_id")
            private String slMemberId;

            @Expose
            @SerializedName("sl_metric")
            private String slMetric;

            /**
             * Typed Object, so any JSON value here, including null, is accepted without a parse
             * error; the same holds for the other Object fields.
             */
            @Expose
            @SerializedName("sl_beginning_at")
            private Object slBeginningAt;

            @Expose
            @SerializedName("sl_expiration_at")
            private Object slExpirationAt;

            @Expose
            @SerializedName("sl_metrics")
            private JsonObject slMetrics;

            /**
             * Integer fields such as sl_offset and sl_parent_id need whole-number values; a
             * fractional value makes Gson reject the reply.
             */
            @Expose
            @SerializedName("sl_offset")
            private Integer slOffset;

            @Expose
            @SerializedName("sl_environment_id")
            private String slEnvironmentId;

            @Expose
            @SerializedName("sl_granting_object_id")
            private Object slGrantingObjectId;

            @Expose
            @SerializedName("sl_prev_status")
            private String slPrevStatus;

            @Expose
            @SerializedName("sl_client")
            private String slClient;

            /**
             * The only key in this class with a leading underscore: _sl_version.
             */
            @Expose
            @SerializedName("_sl_version")
            private String slVersion;

            @Expose
            @SerializedName("sl_parent_label")
            private String slParentLabel;

            @Expose
            @SerializedName("sl_recovery")
            private JsonObject slRecovery;

            @Expose
            @SerializedName("sl_prize_instances")
            private Object slPrizeInstances;

            @Expose
            @SerializedName("sl_parent_id")
            private Integer slParentId;

            @Expose
            @SerializedName("sl_integration_id")
            private String slIntegrationId;

            /**
             * sl_value is the only floating-point field here.
             */
            @Expose
            @SerializedName("sl_value")
            private Double slValue;

            @Expose
            @SerializedName("sl_action")
            private String slAction;

            @Expose
            @SerializedName("sl_location")
            private String slLocation;

            @Expose
            @SerializedName("sl_label")
            private String slLabel;

            @Expose
            @SerializedName("sl_type")
            private String slType;

            /**
             * Timestamps in this class, such as sl_activity_ts and sl_processed_ts, stay plain
             * strings, unlike the Date in Activity.
             */
            @Expose
            @SerializedName("sl_activity_ts")
            private String slActivityTs;

            @Expose
            @SerializedName("sl_granting_object_type")
            private Object slGrantingObjectType;

            @Expose
            @SerializedName("sl_ext_id")
            private String slExtId;

            @Expose
            @SerializedName("sl_parent_name")
            private String slParentName;

            @Expose
            @SerializedName("sl_tz")
            private String slTz;

            @Expose
            @SerializedName("sl_balance")
            private JsonObject slBalance;

            @Expose
            @SerializedName("sl_id")
            private String slId;

            @Expose
            @SerializedName("sl_subtype")
            private String slSubtype;

            @Expose
            @SerializedName("sl_first_processed_ts")
            private String slFirstProcessedTs;

            @Expose
            @SerializedName("sl_processed_ts")
            private String slProcessedTs;

            @Expose
            @SerializedName("sl_context")
            private String slContext;

            /**
             * Three getters, getContext, getIntegrationId and getParentId, drop the Sl prefix
             * while all the others keep it; their setters follow the same naming.
             */
            public String getContext() {
                return slContext;
            }

            /**
             * isNewsfeedPost reads this value.
             */
            public String getIntegrationId() {
                return slIntegrationId;
            }

            public Integer getParentId() {
                return slParentId;
            }

            public String getSlAction() {
                return slAction;
            }

            public String getSlActivityTs() {
                return slActivityTs;
            }

            /**
             * JsonObject getters return the parsed tree itself, so changes made to it change this
             * model.
             */
            public JsonObject getSlAllTimeValue() {
                return slAllTimeValue;
            }

            public JsonObject getSlBalance() {
                return slBalance;
            }

            /**
             * Object-typed getters return the raw Gson value, so callers must check its runtime
             * type before casting.
             */
            public Object getSlBeginningAt() {
                return slBeginningAt;
            }

            public String getSlClient() {
                return slClient;
            }

            public String getSlEnvironmentId() {
                return slEnvironmentId;
            }

            public Object getSlExpirationAt() {
                return slExpirationAt;
            }

            public String getSlExtId() {
                return slExtId;
            }

            public String getSlFirstProcessedTs() {
                return slFirstProcessedTs;
            }

            public Object getSlGrantingObjectId() {
                return slGrantingObjectId;
            }

            public Object getSlGrantingObjectType() {
                return slGrantingObjectType;
            }

            public String getSlId() {
                return slId;
            }

            public String getSlLabel() {
                return slLabel;
            }

            public String getSlLocation() {
                return slLocation;
            }

            public String getSlMemberId() {
                return slMemberId;
            }

            public String getSlMetric() {
                return slMetric;
            }

            public JsonObject getSlMetrics() {
                return slMetrics;
            }

            public Integer getSlOffset() {
                return slOffset;
            }

            public String getSlParentLabel() {
                return slParentLabel;
            }

            public String getSlParentName() {
                return slParentName;
            }

            public String getSlPrevStatus() {
                return slPrevStatus;
            }

            public Object getSlPrizeInstances() {
                return slPrizeInstances;
            }

            public String getSlProcessedTs() {
                return slProcessedTs;
            }

            public JsonObject getSlRecovery() {
                return slRecovery;
            }

            public String getSlStatus() {
                return slStatus;
            }

            public String getSlSubtype() {
                return slSubtype;
            }

            public String getSlType() {
                return slType;
            }

            public String getSlTz() {
                return slTz;
            }

            public Double getSlValue() {
                return slValue;
            }

            public String getSlVersion() {
                return slVersion;
            }

            /**
             * Setters assign the argument directly, null included.
             */
            public void setContext(String slContext) {
                this.slContext = slContext;
            }

            public void setIntegrationId(String slIntegrationId) {
                this.slIntegrationId = slIntegrationId;
            }

            public void setParentId(Integer slParentId) {
                this.slParentId = slParentId;
            }

            public void setSlAction(String slAction) {
                this.slAction = slAction;
            }

            public void setSlActivityTs(String slActivityTs) {
                this.slActivityTs = slActivityTs;
            }

            public void setSlAllTimeValue(JsonObject slAllTimeValue) {
                this.slAllTimeValue = slAllTimeValue;
            }

            public void setSlBalance(JsonObject slBalance) {
                this.slBalance = slBalance;
            }

            public void setSlBeginningAt(Object slBeginningAt) {
                this.slBeginningAt = slBeginningAt;
            }

            public void setSlClient(String slClient) {
                this.slClient = slClient;
            }

            public void setSlEnvironmentId(String slEnvironmentId) {
                this.slEnvironmentId = slEnvironmentId;
            }

            public void setSlExpirationAt(Object slExpirationAt) {
                this.slExpirationAt = slExpirationAt;
            }

            public void setSlExtId(String slExtId) {
                this.slExtId = slExtId;
            }

            public void setSlFirstProcessedTs(String slFirstProcessedTs) {
                this.slFirstProcessedTs = slFirstProcessedTs;
            }

            public void setSlGrantingObjectId(Object slGrantingObjectId) {
                this.slGrantingObjectId = slGrantingObjectId;
            }

            public void setSlGrantingObjectType(Object slGrantingObjectType) {
                this.slGrantingObjectType = slGrantingObjectType;
            }

            public void setSlId(String slId) {
                this.slId = slId;
            }

            public void setSlLabel(String slLabel) {
                this.slLabel = slLabel;
            }

            public void setSlLocation(String slLocation) {
                this.slLocation = slLocation;
            }

            public void setSlMemberId(String slMemberId) {
                this.slMemberId = slMemberId;
            }

            public void setSlMetric(String slMetric) {
                this.slMetric = slMetric;
            }

            public void setSlMetrics(JsonObject slMetrics) {
                this.slMetrics = slMetrics;
            }

            public void setSlOffset(Integer slOffset) {
                this.slOffset = slOffset;
            }

            public void setSlParentLabel(String slParentLabel) {
                this.slParentLabel = slParentLabel;
            }

            public void setSlParentName(String slParentName) {
                this.slParentName = slParentName;
            }

            public void setSlPrevStatus(String slPrevStatus) {
                this.slPrevStatus = slPrevStatus;
            }

            public void setSlPrizeInstances(Object slPrizeInstances) {
                this.slPrizeInstances = slPrizeInstances;
            }

            public void setSlProcessedTs(String slProcessedTs) {
                this.slProcessedTs = slProcessedTs;
            }

            public void setSlRecovery(JsonObject slRecovery) {
                this.slRecovery = slRecovery;
            }

            public void setSlStatus(String slStatus) {
                this.slStatus = slStatus;
            }

            public void setSlSubtype(String slSubtype) {
                this.slSubtype = slSubtype;
            }

            public void setSlType(String slType) {
                this.slType = slType;
            }

            public void setSlTz(String slTz) {
                this.slTz = slTz;
            }

            public void setSlValue(Double slValue) {
                this.slValue = slValue;
            }

            public void setSlVersion(String slVersion) {
                this.slVersion = slVersion;
            }
        }

        public static class Activities extends StellarPaginatedListData {
            /**
             * Starts as an empty list, which Gson leaves in place when the key is absent; an
             * explicit null in the reply replaces it with null.
             */
            @Expose
            private List<Activity> activities = new ArrayList<>();

            /**
             * @return The activities
             */
            public List<Activity> getActivities() {
                // Returns the live list rather than a copy, so a caller's changes alter the model.
                return activities;
            }

            /**
             * @param activities The activities
             */
            public void setActivities(List<Activity> activities) {
                // Accepts null, after which getActivities returns null.
                this.activities = activities;
            }
        }

        /**
         * Categories for Activity type strings; getType maps any string it does not list to
         * OTHERS.
         */
        public enum ActivityType {
            CHALLENGE,
            CODE,
            LOGIN,
            NEWSFEED,
            OFFER,
            PREFERENCE,
            PRODUCT,
            PROFILE,
            RECEIPT,
            REDEMPTION,
            REFERRAL,
            OTHERS,
            UI;

            /**
             * Compared with the lower-cased second segment of an integration id in isNewsfeedPost.
             */
            private static final String NEWSFEED_POST = "post";

            /**
             * Matches the raw type string exactly and case-sensitively: "sl_reward" gives
             * REDEMPTION, "sl_member_attribute" gives PROFILE, and "SL_CODE" or any unlisted value
             * gives OTHERS. A null type throws NullPointerException, as any switch on a null
             * String does.
             */
            public static ActivityType getType(String type) {
                switch (type) {
                    case "sl_challenge":
                        return ActivityType.CHALLENGE;
                    case "sl_code":
                        return ActivityType.CODE;
                    case "sl_login":
                        return ActivityType.LOGIN;
                    case "sl_newsfeed":
                        return ActivityType.NEWSFEED;
                    case "sl_offer":
                        return ActivityType.OFFER;
                    case "sl_member_preference":
                        return ActivityType.PREFERENCE;
                    case "sl_product":
                        return ActivityType.PRODUCT;
                    case "sl_member_attribute":
                        return ActivityType.PROFILE;
                    case "sl_receipt":
                        return ActivityType.RECEIPT;
                    case "sl_reward":
                        return ActivityType.REDEMPTION;
                    case "sl_referral":
                        return ActivityType.REFERRAL;
                    case "sl_ui":
                        return ActivityType.UI;
                    default:
                        return ActivityType.OTHERS;
                }
            }

            /**
             * Splits the integration id on "-" and checks whether the second segment is "post" in
             * any letter case: "feed-POST-7" gives true, "feed-like-7" gives false.
             */
            public static boolean isNewsfeedPost(ActivityDetails details) {
                // A null details or id, or an id with no second segment such as "feed", throws
                // inside the try and ends as false.
                try {
                    String integrationId = details.getIntegrationId();
                    // split takes a regex, but "-" has no special meaning there, so it splits at
                    // each hyphen. Trailing empty segments are dropped, so "feed-" also has no
                    // second segment.
                    String newsfeedMember = integrationId.split("-")[1];
                    if(NEWSFEED_POST.equals(newsfeedMember.toLowerCase())){
                        return true;
                    }
                } catch (Exception e) {
                }
                // Reached both on a mismatch and after any caught exception.
                return false;
            }
        }
    }
}
