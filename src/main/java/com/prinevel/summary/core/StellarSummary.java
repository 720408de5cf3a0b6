package com.prinevel.summary.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;

import app.session.SdkPreconditions;
import app.session.StellarSdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * This class interacts with the summary API.
 */
public class StellarSummary {
    /**
     * Permission level strings offered for comparison with the values returned in Permissions,
     * such as getConnections and getMembers.
     */
    public final static String PERMISSION_READ = "read";
    public final static String PERMISSION_WRITE = "write";
    public static final String PERMISSION_ADMIN = "admin";
    /**
     * Relative path of the summary request, also used as the cache key that refreshSummary clears.
     * Keep both uses in step if it changes.
     */
    public static final String ENDPOINT = "api/summary";

    /**
     * Replaced on every getSummary or refreshSummary call, so it holds only the controller of the
     * latest request. Earlier requests still complete through their own Call.
     */
    private static Controller mSummaryController;

    /**
     * This listener defines callback methods for receiving notification from a {@link StellarSummary}
     */
    public static abstract class SummaryReceivedListener extends StellarModule.ListenerModel<Model, Model.Summary> {
        /**
         * Stores the member id before handing on to the base listener, so code run from the
         * success callback can already read it from StellarSdk.
         */
        @Override
        public void handleSuccess(final Model response) {
            // A null response or one not marked as success leaves the stored member id unchanged.
            // A success without data or member would throw here before super runs.
            if (response != null && response.isSuccess()) {
                StellarSdk.storeMemberId(response.getData().getMember().getMemberId());
            }
            super.handleSuccess(response);
        }
    }

    /**
     * Gets a {@link com.prinevel.summary.core.StellarSummary.Model} containing
     * information about the currently authenticated account.
     *
     * @param callback An instance of {@link StellarSummary.SummaryReceivedListener}.
     */
    public static void getSummary(SummaryReceivedListener callback) {
        // Fails fast when the SDK was not initialized, before a controller or REST adapter is
        // built.
        SdkPreconditions.checkInitialized();
        mSummaryController = new Controller();
        // The token is read at call time, so a token refreshed between calls is picked up. A null
        // token is passed to the query as is.
        mSummaryController.getSummary(StellarSdk.getAccessToken(), callback);
    }

    /**
     * Clears the cached summary response and requests the summary of the currently
     * authenticated account again.
     *
     * @param callback An instance of {@link StellarSummary.SummaryReceivedListener}.
     */
    public static void refreshSummary(SummaryReceivedListener callback) {
        // The initialization check runs first so that the cache is not touched on an uninitialized
        // SDK.
        SdkPreconditions.checkInitialized();
        mSummaryController = new Controller();
        // The cache is cleared before the request is made, so this call cannot be answered from an
        // earlier cached summary response.
        mSummaryController.removeResponsesFromCache(ENDPOINT);
        mSummaryController.getSummary(StellarSdk.getAccessToken(), callback);
    }


    /**
     * {@link com.prinevel.summary.core.StellarSummary} model.
     */
    public final static class Model extends StellarModel<Model.Summary> {

        /**
         * {@link com.prinevel.summary.core.StellarSummary.Model} data object.
         */

        public static class Summary extends StellarData {

            /**
             * A {@link com.prinevel.summary.core.StellarSummary.Model.Member} object containing
             * information about the current {@link com.prinevel.summary.core.StellarSummary.Model}.
             */
            @Expose
            private Member member;

            /**
             * A {@link java.util.Map} of {@link java.lang.String} and {@link com.prinevel.summary.core.StellarSummary.Model.Metric}
             * objects detailing the current {@link com.prinevel.summary.core.StellarSummary.Model.Summary}
             * metrics (such as points).
             */
            @Expose
            private Map<String, Metric> metrics;
            /**
             * A {@link com.prinevel.summary.core.StellarSummary.Model.Permissions}
             * object containing permissions of the current {@link com.prinevel.summary.core.StellarSummary.Model}
             */
            @Expose
            private Permissions permissions;

            /**
             * Tier progress of the member. It may be absent from the response, in which case it
             * stays null.
             */
            @Expose
            private Tier tier;

            /**
             * @return A {@link com.prinevel.summary.core.StellarSummary.Model.Member}
             * object containing information about the current {@link com.prinevel.summary.core.StellarSummary.Model}
             */
            public Member getMember() {
                return member;
            }

            /**
             * @return A {@link java.util.Map} of {@link java.lang.String} and
             * {@link com.prinevel.summary.core.StellarSummary.Model.Metric}
             * objects detailing the current {@link com.prinevel.summary.core.StellarSummary.Model}
             * metrics (such as points).
             */
            public Map<String, Metric> getMetrics() {
                return metrics;
            }

            /**
             * @return A {@link com.prinevel.summary.core.StellarSummary.Model.Permissions}
             * object containing information about the current {@link com.prinevel.summary.core.StellarSummary.Model}.
             */
            public Permissions getPermissions() {
                return permissions;
            }

            /**
             * May return null when the response carried no tier object.
             */
            public Tier getTier() {
                return tier;
            }

            /**
             * @param member the {@link com.prinevel.summary.core.StellarSummary.Model.Member} model object.
             */
            public void setMember(Member member) {
                this.member = member;
            }

            /**
             * @param metrics map of {@link com.prinevel.summary.core.StellarSummary.Model.Metric}
             */
            public void setMetrics(Map<String, Metric> metrics) {
                this.metrics = metrics;
            }

            /**
             * @param permissions {@link com.prinevel.summary.core.StellarSummary.Model.Permissions} model object.
             */
            public void setPermissions(Permissions permissions) {
                this.permissions = permissions;
            }

            /**
             * @param tier {@link Tier} model object.
             */
            public void setTier(Tier tier) {
                this.tier = tier;
            }
        }

        /**
         * <p>
         * {@link com.prinevel.summary.core.StellarSummary.Model} metric model.
         * </p>
         * <p>
         * Holds the current balance of a metric, a label for it, and its totals for several
         * time periods.
         * </p>
         */

        public class Metric {
            /**
             * The current balance of the metric.
             */
            @Expose
            private double balance;

            /**
             * A representation of the metric that can be shown in an interface.
             */
            @Expose
            private String label;

            /**
             * The total as of the last 12 months.
             */
            @Expose
            @SerializedName("last_12mo")
            private double last12mo;

            /**
             * The total as of the last 30 days.
             */
            @Expose
            @SerializedName("last_30d")
            private double last30d;

            /**
             * The total over the lifetime.
             */
            @Expose
            @SerializedName("life_time")
            private double lifeTime;

            /**
             * The total month-to-date.
             */
            @Expose
            private double mtd;

            /**
             * The total for all redemptions.
             */
            @Expose
            private double redeem_total;

            /**
             * The total for the current day.
             */
            @Expose
            private double today;

            /**
             * The total this year-to-date.
             */
            @Expose
            private double ytd;

            /**
             * @return the current metric balance
             */
            public double getBalance() {
                return balance;
            }

            /**
             * @return the label of the metric
             */
            public String getLabel() {
                return label;
            }

            /**
             * @return totals for the last 12 months
             */
            public double getLast12mo() {
                return last12mo;
            }

            /**
             * @return totals for the last 30 days
             */
            public double getLast30d() {
                return last30d;
            }

            /**
             * @return totals for the life time
             */
            public double getLifeTime() {
                return lifeTime;
            }

            /**
             * @return month-to-date totals
             */
            public double getMtd() {
                return mtd;
            }

            /**
             * @return the total for all redemptions
             */
            public double getRedeem_total() {
                return redeem_total;
            }

            /**
             * @return totals for the current day
             */
            public double getToday() {
                return today;
            }

            /**
             * @return year-to-date totals
             */
            public double getYtd() {
                return ytd;
            }

            /**
             * @param balance the current metric balance.
             */
            public void setBalance(double balance) {
                this.balance = balance;
            }

            /**
             * @param label the metric label/title.
             */
            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * @param last12mo the total as of the last 12 months.
             */
            public void setLast12mo(double last12mo) {
                this.last12mo = last12mo;
            }

            /**
             * @param last30d the total as of the last 30 days.
             */
            public void setLast30d(double last30d) {
                this.last30d = last30d;
            }

            /**
             * @param lifeTime the total over the lifetime of the metric.
             */
            public void setLifeTime(double lifeTime) {
                this.lifeTime = lifeTime;
            }

            /**
             * @param mtd month-to-date metric total.
             */
            public void setMtd(double mtd) {
                this.mtd = mtd;
            }

            /**
             * @param redeem_total the metric total for all redemptions.
             */
            public void setRedeem_total(double redeem_total) {
                this.redeem_total = redeem_total;
            }

            /**
             * @param today todays total for the metric.
             */
            public void setToday(double today) {
                this.today = today;
            }

            public void setYtd(double ytd) {
                this.ytd = ytd;
            }
        }

        /**
         * {@link com.prinevel.summary.core.StellarSummary} member model.
         */

        public class Member {

            /**
             * Field names map to the snake_case keys of the response through SerializedName. Only
             * fields marked Expose take part when Gson is set to require Expose.
             */
            @Expose
            @SerializedName("avatar_url")
            private String avatarUrl;

            /**
             * Parsed into a Date by the Gson date format that the REST adapter is configured with.
             */
            @Expose
            @SerializedName("confirmed_at")
            private Date confirmedDate;

            @Expose
            @SerializedName("email_confirmation_required")
            private boolean emailConfirmationRequired;

            @Expose
            @SerializedName("first_name")
            private String firstName;

            @Expose
            @SerializedName("last_name")
            private String lastName;

            @Expose
            @SerializedName("member_id")
            private String memberId;

            /**
             * Kept as the raw string from the response, unlike confirmedDate, so any formatting is
             * up to the caller.
             */
            @Expose
            @SerializedName("member_since")
            private String memberSince;

            /**
             * A primitive, so it reads 0 when the response has no rank.
             */
            @Expose
            private int rank;

            /**
             * @return URL of member's image.
             */
            public String getAvatarUrl() {
                return avatarUrl;
            }

            /**
             * @return the date the member was confirmed.
             */
            public Date getConfirmedDate() {
                return confirmedDate;
            }

            /**
             * @return first name of member.
             */
            public String getFirstName() {
                return firstName;
            }

            /**
             * @return last name of member.
             */
            public String getLastName() {
                return lastName;
            }

            /**
             * @return the identification string for this member
             */
            public String getMemberId() {
                return memberId;
            }

            /**
             * @return since when the member has been a member.
             */
            public String getMemberSince() {
                return memberSince;
            }

            /**
             * @return the member's rank
             */
            public int getRank() {
                return rank;
            }

            /**
             * A primitive, so it is false when the key is missing from the response.
             */
            public boolean isEmailConfirmationRequired() {
                return emailConfirmationRequired;
            }

            /**
             * @param avatarUrl the member image url.
             */
            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            /**
             * @param firstName the first name of the member.
             */
            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            /**
             * @param lastName the last name of the member.
             */
            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            /**
             * @param memberId the identification string of member.
             */
            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setMemberSince(String memberSince) {
                this.memberSince = memberSince;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }

        /**
         * {@link com.prinevel.summary.core.StellarSummary.Model} permissions model.
         */

        public class Permissions {

            /**
             * Holds a permission level string that can be compared with PERMISSION_READ,
             * PERMISSION_WRITE or PERMISSION_ADMIN.
             */
            @Expose
            @SerializedName("connections")
            private String connections;

            @Expose
            @SerializedName("members")
            private String members;

            /**
             * @return the permission for connections.
             */
            public String getConnections() {
                return connections;
            }

            /**
             * @return the permission for members.
             */
            public String getMembers() {
                return members;
            }

            /**
             * @param connections permission.
             */
            public void setConnections(String connections) {
                this.connections = connections;
            }

            /**
             * @param members permission.
             */
            public void setMembers(String members) {
                this.members = members;
            }
        }

        /**
         * {@link com.prinevel.summary.core.StellarSummary.Model} tier model.
         */

        public class Tier {
            @Expose
            @SerializedName("current_tier")
            private CurrentTier currentTier;

            /**
             * A primitive, so it defaults to false when the key is absent.
             */
            @Expose
            @SerializedName("expressions_exist")
            private boolean expressionsExist;

            /**
             * Starts empty so callers get a list rather than null when the key is absent, unless
             * the deserializer or setMetrics puts null here.
             */
            @Expose
            private List<String> metrics = new ArrayList<>();

            @Expose
            @SerializedName("primary_metric_name")
            private String primaryMetricName;

            /**
             * Kept as the raw string from the response.
             */
            @Expose
            @SerializedName("tier_in_progression")
            private String tierInProgression;

            /**
             * All tiers of the program. Like metrics, it starts empty instead of null.
             */
            @Expose
            private List<Tier_> tiers = new ArrayList<>();

            public CurrentTier getCurrentTier() {
                return currentTier;
            }

            public List<String> getMetrics() {
                return metrics;
            }

            public String getPrimaryMetricName() {
                return primaryMetricName;
            }

            public String getTierInProgression() {
                return tierInProgression;
            }

            public List<Tier_> getTiers() {
                return tiers;
            }

            public boolean isExpressionsExist() {
                return expressionsExist;
            }

            public void setCurrentTier(CurrentTier currentTier) {
                this.currentTier = currentTier;
            }

            public void setExpressionsExist(boolean expressionsExist) {
                this.expressionsExist = expressionsExist;
            }

            public void setMetrics(List<String> metrics) {
                this.metrics = metrics;
            }

            public void setPrimaryMetricName(String primaryMetricName) {
                this.primaryMetricName = primaryMetricName;
            }

            public void setTierInProgression(String tierInProgression) {
                this.tierInProgression = tierInProgression;
            }

            public void setTiers(List<Tier_> tiers) {
                this.tiers = tiers;
            }
        }

        /**
         * One tier entry in Tier.tiers, as opposed to CurrentTier, which describes the tier the
         * member holds now.
         */
        public class Tier_ {
            @Expose
            private String description;

            @Expose
            private String label;

            /**
             * Maps metric names to the whole-number threshold each metric must reach for this
             * tier.
             */
            @Expose
            @SerializedName("metric_thresholds")
            private Map<String, Integer> metricThresholds;

            @Expose
            private String name;

            public String getDescription() {
                return description;
            }

            public String getLabel() {
                return label;
            }

            public Map<String, Integer> getMetricThresholds() {
                return metricThresholds;
            }

            public String getName() {
                return name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMetricThresholds(Map<String, Integer> metricThresholds) {
                this.metricThresholds = metricThresholds;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public class CurrentTier {
            @Expose
            @SerializedName("expiration_date")
            private String expirationDate;

            @Expose
            private String label;

            @Expose
            private String name;

            public String getExpirationDate() {
                return expirationDate;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }


    /**
     * Each instance builds its own Retrofit service from mRestAdapter, which the base controller
     * provides.
     */
    public static class Controller extends StellarModule.Controller {
        private StellarSummaryInterface mStellarSummaryInterface;

        public Controller() {
            super();
            // mRestAdapter must already be set by the base constructor. This runs after super().
            mStellarSummaryInterface = mRestAdapter.create(StellarSummaryInterface.class);
        }

        public void getSummary(String accessToken, SummaryReceivedListener callback) {
            Call<Model> call = mStellarSummaryInterface.getSummary(accessToken);
            // Asynchronous. The listener receives the result on the callback executor of Retrofit.
            call.enqueue(callback);
        }

        private interface StellarSummaryInterface {
            /**
             * Bound to ENDPOINT, so changing the constant changes both the request path and the
             * cache key cleared on refresh.
             */
            @GET(ENDPOINT)
            Call<Model> getSummary(@Query("access_token") String accessToken);
        }
    }
}
