package com.prinevel.punchcards.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;

import app.session.SdkPreconditions;
import app.session.StellarSdk;
import app.resource.ids4.IntegerResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Punch card module API.
 * */
public class StellarPunchcards {

    /**
     * ENDPOINT begins with this string, so any cache removal that matches by path prefix on the
     * instance path also reaches the types path.
     */
    public static final String PUNCHCARD_INSTANCE_ENDPOINT = "/api/punchcards";
    public static final String ENDPOINT = "/api/punchcards/types";
    /**
     * Every public method overwrites this field with a fresh Controller before making its call. It
     * only ever holds the controller of the most recent request, and no earlier controller is
     * reused.
     */
    private static Controller mPunchcardsController;

    /**
     * Retrieve a specific punch card type by its ID. This is the template for punch cards a user can earn.
     * @param punchcardTypeId ID of the punch card type to retrieve.
     * @param viewListener A listener to receive the returned punch card type object.
     */
    public static void getPunchcard(int punchcardTypeId, final PunchcardReceivedListener viewListener) {
        // Every read path checks initialization before building the controller and reading the
        // access token.
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.getPunchcard(StellarSdk.getAccessToken(), punchcardTypeId, viewListener);
    }

    /**
     * Retrieve a punch card instance for the current user by its punch card ID.
     * @param punchcardId ID of the punch card to retrieve.
     * @param punchcardInstanceReceivedListener A listener to receive the returned punch card instance object.
     */
    public static void getPunchcardInstance(int punchcardId, final PunchcardInstanceReceivedListener punchcardInstanceReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.getPunchcardInstance(StellarSdk.getAccessToken(), punchcardId, punchcardInstanceReceivedListener);
    }

    /**
     * Retrieve the list of punch cards the current user has earned according to the given search criteria: page, virtual, respondable.
     * @param page Page number. A page number less than 1 sends no page.
     * @param isVirtual Search by virtual catalog.
     * @param sortBy The column to sort on.
     * @param sortDir The direction in which to sort the information
     * @param isRespondable Search by a Boolean value to determine if it is respondable.
     * @param punchcardList A listener to receive the returned punch card list object.
     * */
    public static void getPunchcardInstanceList(int page, boolean isVirtual, String sortBy, String sortDir, boolean isRespondable,
                                        final PunchcardInstanceListReceivedListener punchcardList) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        // A page below 1, such as 0 or -3, is replaced by null rather than sent as a number. Pages
        // of 1 and above are passed through unchanged.
        if (page < 1) {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), null, isVirtual, sortBy, sortDir, null, isRespondable, punchcardList);

        } else {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), page, isVirtual, sortBy, sortDir, null, isRespondable, punchcardList);

        }
    }

    /**
     * Retrieve the collection of available punch card types of the current client.
     * @param page Page number.
     * @param sortBy The column to sort on.
     * @param sortDir The direction in which to sort the information
     * @param isRespondable Search by a Boolean value to determine if it is respondable.
     * @param punchcardList A listener to receive the returned punch card list object.
     */
    public static void getPunchcardList(int page, String sortBy, String sortDir, boolean isRespondable,
                                                 final PunchcardListReceivedListener punchcardList) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        // The page is passed through as given, with no clamping, even when it is below 1. This
        // differs from the instance list methods.
        mPunchcardsController.getPunchcardList(StellarSdk.getAccessToken(), page, sortBy, sortDir, isRespondable, punchcardList);
    }

    /**
     * Apply punches to a member's punch card.
     *
     * @param punchcardId                The punch card to punch.
     * @param punchNames                 Names of the punches to apply.
     * @param punchcardInstanceReceivedListener A listener to receive the returned punch card instance object.
     */
    public static void punch(String punchcardId, String punchNames, final PunchcardInstanceReceivedListener punchcardInstanceReceivedListener) {
        // Unlike every other entry point, this method calls no SdkPreconditions.checkInitialized()
        // before building the controller.
        mPunchcardsController = new Controller();
        mPunchcardsController.punch(StellarSdk.getAccessToken(), punchcardId, punchNames, punchcardInstanceReceivedListener);
    }

    /**
     * Retrieve a punch card type by its ID, bypassing the SDK cache.
     * @param punchcardTypeId ID of the punch card type to retrieve.
     * @param viewListener A listener to receive the returned punch card type object.
     */
    public static void refreshPunchcard(int punchcardTypeId, final PunchcardReceivedListener viewListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        // The cache is cleared before the fetch is issued, so the request that follows cannot be
        // answered from a stored types response. Reversing the two lines would defeat the refresh.
        // The key passed is the endpoint path, not the punchcardTypeId, so removal is not limited
        // to this one type.
        mPunchcardsController.removeResponsesFromCache(ENDPOINT);
        mPunchcardsController.getPunchcard(StellarSdk.getAccessToken(), punchcardTypeId, viewListener);
    }

    /**
     * Retrieve a punch card instance for the current user by its punch card ID, bypassing the SDK cache.
     * @param punchcardId ID of the punch card to retrieve.
     * @param punchcardInstanceReceivedListener A listener to receive the returned punch card instance object.
     */
    public static void refreshPunchcardInstance(int punchcardId, final PunchcardInstanceReceivedListener punchcardInstanceReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        // The instance cache is cleared before the fetch for the same reason. The key is the whole
        // instance endpoint path rather than the punchcardId.
        mPunchcardsController.removeResponsesFromCache(PUNCHCARD_INSTANCE_ENDPOINT);
        mPunchcardsController.getPunchcardInstance(StellarSdk.getAccessToken(), punchcardId, punchcardInstanceReceivedListener);
    }

    /**
     * Retrieve the punch card instances that the current user has earned according to the given search
     * criteria without consulting the SDK cache: page, virtual, respondable.
     * @param page Page number. A page number less than 1 sends no page.
     * @param isVirtual Search by virtual catalog.
     * @param sortBy The column to sort on.
     * @param sortDir The direction in which to sort the information
     * @param isRespondable Search by a Boolean value to determine if it is respondable.
     * @param punchcardList A listener to receive the returned punch card list object.
     * */
    public static void refreshPunchcardInstanceList(int page, boolean isVirtual, String sortBy, String sortDir, boolean isRespondable,
                                        final PunchcardInstanceListReceivedListener punchcardList) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.removeResponsesFromCache(PUNCHCARD_INSTANCE_ENDPOINT);
        // The cache is cleared first; then the same page rule applies, with a page below 1 sent as
        // null.
        if (page < 1) {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), null, isVirtual, sortBy, sortDir, null, isRespondable, punchcardList);
        } else {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), page, isVirtual, sortBy, sortDir, null, isRespondable, punchcardList);
        }
    }

    /**
     * Retrieve the collection of available punch card types of the current client ignoring the SDK cache.
     * @param page Page number.
     * @param sortBy The column to sort on.
     * @param sortDir The direction in which to sort the information
     * @param isRespondable Search by a Boolean value to determine if it is respondable.
     * @param punchcardList A listener to receive the returned punch card list object.
     */
    public static void refreshPunchcardList(int page, String sortBy, String sortDir, boolean isRespondable,
                                                 final PunchcardListReceivedListener punchcardList) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.removeResponsesFromCache(ENDPOINT);
        mPunchcardsController.getPunchcardList(StellarSdk.getAccessToken(), page, sortBy, sortDir, isRespondable, punchcardList);
    }

    /**
     * Retrieve a specific punch card type by its name. This is the template for punch cards a user can earn.
     *
     * @param punchcardName             Name of the punch card type to retrieve.
     * @param viewListener           A listener to receive the returned punch card type object.
     */
    public static void getPunchcard(String punchcardName, final PunchcardReceivedListener viewListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.getPunchcard(StellarSdk.getAccessToken(), punchcardName, viewListener);
    }

    /**
     * Retrieve a punch card instance for the current user by its name.
     *
     * @param punchcardName              Name of the punch card to retrieve.
     * @param punchcardInstanceReceivedListener    A listener to receive the returned punch card instance object.
     */
    public static void getPunchcardInstance(String punchcardName, final PunchcardInstanceReceivedListener punchcardInstanceReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        // Passing null for both sort values requests the instance by name with no explicit detail
        // ordering.
        mPunchcardsController.getPunchcardInstance(StellarSdk.getAccessToken(), punchcardName,
                null, null, punchcardInstanceReceivedListener);
    }

    /**
     * Retrieve a specific punch card type by its name, bypassing the SDK cache.
     *
     * @param punchcardName             Name of the punch card type to retrieve.
     * @param viewListener           A listener to receive the returned punch card type object.
     */
    public static void refreshPunchcard(String punchcardName, final PunchcardReceivedListener viewListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.removeResponsesFromCache(ENDPOINT);
        mPunchcardsController.getPunchcard(StellarSdk.getAccessToken(), punchcardName, viewListener);
    }

    /**
     * Retrieve a punch card instance for the current user by its name, bypassing the SDK cache.
     *
     * @param punchcardName              Name of the punch card to retrieve.
     * @param punchcardInstanceReceivedListener    A listener to receive the returned punch card instance object.
     */
    public static void refreshPunchcardInstance(String punchcardName, final PunchcardInstanceReceivedListener punchcardInstanceReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.removeResponsesFromCache(PUNCHCARD_INSTANCE_ENDPOINT);
        mPunchcardsController.getPunchcardInstance(StellarSdk.getAccessToken(), punchcardName,
                null, null, punchcardInstanceReceivedListener);
    }

    /**
     * Retrieve a punch card instance for the current user by its punch card ID.
     *
     * @param punchcardId                ID of the punch card to retrieve.
     * @param sortBy                    The column to sort the details by.
     * @param sortDir                   The direction in which to sort the details
     * @param punchcardInstanceReceivedListener A listener to receive the returned punch card instance object.
     */
    public static void getPunchcardInstance(String punchcardId, String sortBy,
                                            String sortDir, final PunchcardInstanceReceivedListener punchcardInstanceReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        // The ID given as a String is sent through the name-keyed request, along with the
        // requested detail sorting.
        mPunchcardsController.getPunchcardInstance(StellarSdk.getAccessToken(), punchcardId,
                sortBy, sortDir, punchcardInstanceReceivedListener);
    }

    /**
     * Retrieve the list of punch card instances the current user has earned according to the given search criteria.
     *
     * @param page                      Page number. A page number less than 1 sends no page.
     * @param virtual                   Search by virtual catalog
     * @param sortBy                    The column to sort on
     * @param sortDir                   The direction in which to sort the information
     * @param isRespondable             Search by a Boolean value to determine if it is respondable.
     * @param category                  Category to filter by.
     * @param punchcardList             A listener to receive the returned punch card list object.
     */
    public static void getPunchcardInstanceList(int page, boolean virtual,
                                                String sortBy, String sortDir,
                                                boolean isRespondable, String category,
                                                final PunchcardInstanceListReceivedListener punchcardList) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        // This follows the same rule as the shorter overload: a page below 1 becomes null. In
        // addition, the category filter is forwarded here, whereas the shorter overload always
        // sends null for it.
        if (page < 1) {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), null, virtual, sortBy, sortDir, category, isRespondable, punchcardList);
        } else {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), page, virtual, sortBy, sortDir, category, isRespondable, punchcardList);
        }
    }

    /**
     * Retrieve a punch card instance for the current user by its punch card ID, bypassing the SDK cache.
     *
     * @param punchcardId               ID of the punch card instance to retrieve.
     * @param sortBy                    The column to sort the details by
     * @param sortDir                   The direction in which to sort the details
     * @param punchcardInstanceReceivedListener A listener to receive the returned punch card instance object.
     */
    public static void refreshPunchcardInstance(String punchcardId, String sortBy,
                                                String sortDir, final PunchcardInstanceReceivedListener punchcardInstanceReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.removeResponsesFromCache(PUNCHCARD_INSTANCE_ENDPOINT);
        // The cache is cleared before the ID is sent through the name-keyed path with the given
        // detail sort values.
        mPunchcardsController.getPunchcardInstance(StellarSdk.getAccessToken(), punchcardId, sortBy, sortDir, punchcardInstanceReceivedListener);
    }

    /**
     * Retrieve the list of punch card instances the current user has earned according to the given search criteria
     * without consulting the SDK cache: page, virtual, respondable.
     *
     * @param page                      Page number. A page number less than 1 sends no page.
     * @param virtual                   Search by virtual catalog
     * @param sortBy                    The column to sort on
     * @param sortDir                   The direction in which to sort the information
     * @param isRespondable             Search by a Boolean value to determine if it is respondable.
     * @param category                  Category to filter by.
     * @param punchcardInstanceList     A listener to receive the returned punch card instance list object.
     * */
    public static void refreshPunchcardInstanceList(int page, boolean virtual,
                                                    String sortBy, String sortDir,
                                                    boolean isRespondable, String category,
                                                    final PunchcardInstanceListReceivedListener punchcardInstanceList) {
        SdkPreconditions.checkInitialized();
        mPunchcardsController = new Controller();
        mPunchcardsController.removeResponsesFromCache(PUNCHCARD_INSTANCE_ENDPOINT);
        // The cache is cleared before the list fetch. A page below 1 is sent as null, and the
        // category is forwarded.
        if (page < 1) {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), null, virtual, sortBy, sortDir, category, isRespondable, punchcardInstanceList);
        } else {
            mPunchcardsController.getPunchcardInstanceList(StellarSdk.getAccessToken(), page, virtual, sortBy, sortDir, category, isRespondable, punchcardInstanceList);
        }
    }


    /**
     * This class wraps a response whose data is typed as D. The nested classes are the payload
     * types that each request and listener pair with.
     */
    public static final class Model<D extends StellarData> extends StellarModel<D> {

        /**
         * This is one page of a user's punch card instances, with the paging fields coming from
         * StellarPaginatedListData. It is the payload type for
         * PunchcardInstanceListReceivedListener.
         */
        public class PunchcardInstanceList extends StellarPaginatedListData {

            public PunchcardInstanceList() {
            }

            @Expose
            private List<PunchcardInstance> punchcards = new ArrayList<>();

            public List<PunchcardInstance> getPunchcards() {
                return punchcards;
            }

            public void setPunchcards(List<PunchcardInstance> punchcards) {
                this.punchcards = punchcards;
            }
        }

        public static class Punch extends StellarData {

            /**
             * These int fields read as 0 when the JSON key is missing, so a missing value cannot
             * be told apart from a real zero.
             */
            @Expose
            private int punches;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            private int sequence;
            @Expose
            private String name;
            @Expose
            @SerializedName("max_allowed")
            private int maxAllowed;
            @Expose
            private String label;

            private boolean isPunched;
            private String genericPunchName;

            public int getPunches() {
                return punches;
            }

            public void setPunches(int punches) {
                this.punches = punches;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMaxAllowed() {
                return maxAllowed;
            }

            public void setMaxAllowed(int maxAllowed) {
                this.maxAllowed = maxAllowed;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isPunched() {
                return isPunched;
            }

            public void setPunched(boolean punched) {
                isPunched = punched;
            }

            @Override
            public boolean equals(Object obj) {
                // Equality looks at the name alone. Two punches with the same name compare equal
                // even when their counts, sequence, images or punched flags differ.
                return ((Punch) obj).getName().equals(this.getName());
            }

            public String getGenericPunchName() {
                return genericPunchName;
            }

            public void setGenericPunchName(String genericPunchName) {
                this.genericPunchName = genericPunchName;
            }
        }

        public class Transaction extends StellarData {

            @Expose
            private int punches;
            @Expose
            private int amount;
            @Expose
            @SerializedName("purchase_date")
            private Date purchaseDate;

            public int getPunches() {
                return punches;
            }

            public void setPunches(int punches) {
                this.punches = punches;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public Date getPurchaseDate() {
                return purchaseDate;
            }

            public void setPurchaseDate(Date purchaseDate) {
                this.purchaseDate = purchaseDate;
            }
        }


        /**
         * This is a user's earned punch card, returned by instance lookups and by punch. It
         * includes a nested punchcard_type and a per-punch punch_detail.
         */
        public class PunchcardInstance extends StellarData {

            @Expose
            private String details;
            @Expose
            private String body;
            @Expose
            @SerializedName("effectivity_end")
            private Date effectivityEnd;
            @Expose
            @SerializedName("effectivity_start")
            private Date effectivityStart;
            @Expose
            private String description;
            @Expose
            private int punches;
            @Expose
            private String name;
            @Expose
            @SerializedName("required_punches")
            private int requiredPunches;
            @Expose
            private String label;
            @Expose
            @SerializedName("punchcard_type")
            private PunchcardType punchcardType;
            @Expose
            @SerializedName("punch_detail")
            private List<Punch> punchDetail;
            @Expose
            private String heading;
            @Expose
            @SerializedName("member_id")
            private int memberId;
            @Expose
            private Date expiration;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            private String subheading;
            @Expose
            @SerializedName("start_date")
            private Date startDate;
            @Expose
            private String status;
            /**
             * transactions starts as an empty list and has package access, unlike the private
             * fields around it. punchDetail, by contrast, has no initial value.
             */
            @Expose
            List<Transaction> transactions = new ArrayList<>();

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public Date getEffectivityEnd() {
                return effectivityEnd;
            }

            public void setEffectivityEnd(Date effectivityEnd) {
                this.effectivityEnd = effectivityEnd;
            }

            public Date getEffectivityStart() {
                return effectivityStart;
            }

            public void setEffectivityStart(Date effectivityStart) {
                this.effectivityStart = effectivityStart;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getPunches() {
                return punches;
            }

            public void setPunches(int punches) {
                this.punches = punches;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getRequiredPunches() {
                return requiredPunches;
            }

            public void setRequiredPunches(int requiredPunches) {
                this.requiredPunches = requiredPunches;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public PunchcardType getPunchcardType() {
                return punchcardType;
            }

            public void setPunchcardType(PunchcardType punchcardType) {
                this.punchcardType = punchcardType;
            }

            public List<Punch> getPunchDetail() {
                return punchDetail;
            }

            public void setPunchDetail(List<Punch> punchDetail) {
                this.punchDetail = punchDetail;
            }

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public Date getExpiration() {
                return expiration;
            }

            public void setExpiration(Date expiration) {
                this.expiration = expiration;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getSubheading() {
                return subheading;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public Date getStartDate() {
                return startDate;
            }

            public void setStartDate(Date startDate) {
                this.startDate = startDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<Transaction> getTransactions() {
                return transactions;
            }

            public void setTransactions(List<Transaction> transactions) {
                this.transactions = transactions;
            }

        }

        /**
         * This type is read only as the punchcard_type nested inside a PunchcardInstance. The
         * types endpoint itself returns Punchcard.
         */
        public class PunchcardType extends StellarData {

            /**
             * The JSON key "created" fills dateCreated, and "published_at" below fills
             * datePublished. Only the annotations tie these Java names to the server keys.
             */
            @Expose
            @SerializedName("created")
            private Date dateCreated;
            @Expose
            @SerializedName("prize_type")
            private String prizeType;
            @Expose
            @SerializedName("expiration_date")
            private Date expirationDate;
            @Expose
            @SerializedName("prize_description")
            private String prizeDescription;
            @Expose
            @SerializedName("expiration_type")
            private String expirationType;
            @Expose
            private String status;
            @Expose
            @SerializedName("published_at")
            private Date datePublished;
            @Expose
            @SerializedName("prize_id")
            private int prizeId;
            @Expose
            private boolean respondable;
            /**
             * rewards and punches have no initial value, so they stay null when the response omits
             * them.
             */
            @Expose
            private List<PunchcardReward> rewards;
            @Expose
            @SerializedName("prize_name")
            private String prizeName;
            @Expose
            private List<Punch> punches;

            public Date getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(Date dateCreated) {
                this.dateCreated = dateCreated;
            }

            public String getPrizeType() {
                return prizeType;
            }

            public void setPrizeType(String prizeType) {
                this.prizeType = prizeType;
            }

            public Date getExpirationDate() {
                return expirationDate;
            }

            public void setExpirationDate(Date expirationDate) {
                this.expirationDate = expirationDate;
            }

            public String getPrizeDescription() {
                return prizeDescription;
            }

            public void setPrizeDescription(String prizeDescription) {
                this.prizeDescription = prizeDescription;
            }

            public String getExpirationType() {
                return expirationType;
            }

            public void setExpirationType(String expirationType) {
                this.expirationType = expirationType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Date getDatePublished() {
                return datePublished;
            }

            public void setDatePublished(Date datePublished) {
                this.datePublished = datePublished;
            }

            public int getPrizeId() {
                return prizeId;
            }

            public void setPrizeId(int prizeId) {
                this.prizeId = prizeId;
            }

            public boolean isRespondable() {
                return respondable;
            }

            public void setRespondable(boolean respondable) {
                this.respondable = respondable;
            }

            public List<PunchcardReward> getRewards() {
                return rewards;
            }

            public void setRewards(List<PunchcardReward> rewards) {
                this.rewards = rewards;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public List<Punch> getPunches() {
                return punches;
            }

            public void setPunches(List<Punch> punches) {
                this.punches = punches;
            }
        }

        public class PunchcardReward extends StellarData {

            @Expose
            private int punches;
            @Expose
            @SerializedName("upgrade_tier")
            private boolean upgradeTier;
            /**
             * This is a boxed Double, so it stays null when the key is absent. The int fields
             * around it fall back to 0 in that case.
             */
            @Expose
            @SerializedName("metric_amount")
            private Double metricAmount;
            @Expose
            @SerializedName("prize_id")
            private int prizeId;
            @Expose
            @SerializedName("metric_name")
            private String metricName;
            @Expose
            @SerializedName("prize_type")
            private String prizeType;
            @Expose
            @SerializedName("prize_description")
            private String prizeDescription;
            @Expose
            @SerializedName("prize_name")
            private String prizeName;

            public int getPunches() {
                return punches;
            }

            public void setPunches(int punches) {
                this.punches = punches;
            }

            public boolean isUpgradeTier() {
                return upgradeTier;
            }

            public void setUpgradeTier(boolean upgradeTier) {
                this.upgradeTier = upgradeTier;
            }

            public Double getMetricAmount() {
                return metricAmount;
            }

            public void setMetricAmount(Double metricAmount) {
                this.metricAmount = metricAmount;
            }

            public int getPrizeId() {
                return prizeId;
            }

            public void setPrizeId(int prizeId) {
                this.prizeId = prizeId;
            }

            public String getMetricName() {
                return metricName;
            }

            public void setMetricName(String metricName) {
                this.metricName = metricName;
            }

            public String getPrizeType() {
                return prizeType;
            }

            public void setPrizeType(String prizeType) {
                this.prizeType = prizeType;
            }

            public String getPrizeDescription() {
                return prizeDescription;
            }

            public void setPrizeDescription(String prizeDescription) {
                this.prizeDescription = prizeDescription;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }
        }

        /**
         * This is one page of punch card types for the client, and it is the payload type for
         * PunchcardListReceivedListener.
         */
        public class PunchcardList extends StellarPaginatedListData {

            public PunchcardList() {
            }

            @Expose
            private List<Punchcard> punchcards = new ArrayList<Punchcard>();

            public List<Punchcard> getPunchcards() {
                return punchcards;
            }

            public void setPunchcards(List<Punchcard> punchcards) {
                this.punchcards = punchcards;
            }
        }

        /**
         * This is a punch card type as returned from the types endpoint. It is the payload type
         * for PunchcardReceivedListener.
         */
        public class Punchcard extends StellarData {

            @Expose
            private String body;
            @Expose
            @SerializedName("effectivity_end")
            private Date effectivityEnd;
            @Expose
            @SerializedName("effectivity_start")
            private Date effectivityStart;
            @Expose
            @SerializedName("expiration_date")
            private Date expirationDate;
            @Expose
            private String label;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            @SerializedName("prize_id")
            private int prizeId;
            @Expose
            private List<PunchcardReward> rewards;
            @Expose
            private List<Punch> punches;
            @Expose
            private String subheading;
            @Expose
            private String details;
            @Expose
            private String description;
            @Expose
            private String name;
            @Expose
            private String heading;
            @Expose
            @SerializedName("prize_type")
            private String prizeType;
            /**
             * This field is filled from the JSON key "startDate", not "created_at". Renaming the
             * annotation changes which server value lands in createdAt.
             */
            @Expose
            @SerializedName("startDate")
            private Date createdAt;
            @Expose
            @SerializedName("required_punches")
            private int requiredPunches;

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public Date getEffectivityEnd() {
                return effectivityEnd;
            }

            public void setEffectivityEnd(Date effectivityEnd) {
                this.effectivityEnd = effectivityEnd;
            }

            public Date getEffectivityStart() {
                return effectivityStart;
            }

            public void setEffectivityStart(Date effectivityStart) {
                this.effectivityStart = effectivityStart;
            }

            public Date getExpirationDate() {
                return expirationDate;
            }

            public void setExpirationDate(Date expirationDate) {
                this.expirationDate = expirationDate;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getPrizeId() {
                return prizeId;
            }

            public void setPrizeId(int prizeId) {
                this.prizeId = prizeId;
            }

            public List<PunchcardReward> getRewards() {
                return rewards;
            }

            public void setRewards(List<PunchcardReward> rewards) {
                this.rewards = rewards;
            }

            public List<Punch> getPunches() {
                return punches;
            }

            public void setPunches(List<Punch> punches) {
                this.punches = punches;
            }

            public String getSubheading() {
                return subheading;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public String getPrizeType() {
                return prizeType;
            }

            public void setPrizeType(String prizeType) {
                this.prizeType = prizeType;
            }

            public Date getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public int getRequiredPunches() {
                return requiredPunches;
            }

            public void setRequiredPunches(int requiredPunches) {
                this.requiredPunches = requiredPunches;
            }
        }
    }

    /**
     * The two getPunchcardInstance and the two getPunchcard overloads share one path shape each.
     * Java chooses between them only by the path argument's type: Integer goes to the "{id}" form
     * and String goes to the "{name}" form. Changing a parameter type here moves a caller to the
     * other overload without any error.
     */
    private interface StellarPunchcardsInterface {
        // Return a particular punch card instance of the user by punch card ID.
        @GET(PUNCHCARD_INSTANCE_ENDPOINT + "/{id}")
        Call<Model<Model.PunchcardInstance>> getPunchcardInstance(
                @Path("id") Integer id,
                @Query("access_token") String accessToken);

        // Return a particular punch card instance of the user by name, with its details sorted.
        @GET(PUNCHCARD_INSTANCE_ENDPOINT + "/{name}")
        Call<Model<Model.PunchcardInstance>> getPunchcardInstance(
                @Path("name") String name,
                @Query("access_token") String accessToken,
                @Query("details_sort_by") String detailSortBy,
                @Query("details_sort_dir") String detailSortDir);

        /**
         * The "{name}" and "{id}" placeholders are filled by the argument whose annotation names
         * them. The Java parameter name does not matter.
         */
        @GET(ENDPOINT + "/{name}")
        Call<Model<Model.Punchcard>> getPunchcard(
                @Path("name") String id,
                @Query("access_token") String accessToken
        );

        @GET(ENDPOINT + "/{id}")
        Call<Model<Model.Punchcard>> getPunchcard(
                @Path("id") Integer id,
                @Query("access_token") String accessToken
        );

        // Return all punch cards user has earned according to the given search criteria: page, virtual, respondable
        @GET(PUNCHCARD_INSTANCE_ENDPOINT)
        Call<Model<Model.PunchcardInstanceList>> getPunchcardInstanceList(@Query("access_token") String accessToken,
                                                         @Query("page") Integer page,
                                                         @Query("per_page") Integer perPage,
                                                         @Query("virtual") Boolean virtual,
                                                         @Query("sort_by") String sortBy,
                                                         @Query("sort_dir") String sortDir,
                                                         @Query("category") String category,
                                                         @Query("respondable") Boolean respondable);

        // Get all punch card types of the client.
        @GET(ENDPOINT)
        Call<Model<Model.PunchcardList>> getPunchcardList(@Query("access_token") String accessToken,
                                                                   @Query("page") Integer page,
                                                                   @Query("per_page") Integer perPage,
                                                                   @Query("sort_by") String sortBy,
                                                                   @Query("sort_dir") String sortDir,
                                                                   @Query("respondable") Boolean respondable);

        // Applies punches to a punch card and returns the resulting punch card instance.
        @POST(PUNCHCARD_INSTANCE_ENDPOINT + "/punch")
        Call<Model<Model.PunchcardInstance>> punch(
                @Query("access_token") String accessToken,
                @Query("punches") Integer punches,
                @Query("punchcard") String punchcard,
                @Query("punch_names") String punchNames,
                @Body String punchcardInfo
        );
    }

    /**
     * Each request method only forwards its arguments to the matching interface call and attaches
     * the listener. No result is returned, and the reply reaches the listener alone.
     */
    public static class Controller extends StellarModule.Controller {

        public Controller() {
        }

        /**
         * The proxy is created from the inherited mRestAdapter when the Controller is constructed,
         * so every new Controller builds its own interface instance.
         */
        public StellarPunchcardsInterface mStellarPunchcardsInterface =
                mRestAdapter.create(StellarPunchcardsInterface.class);

        /**
         * The int ID from the public API arrives boxed as an Integer, so the call resolves to the
         * "{id}" overload of the interface.
         */
        public void getPunchcard(String accessToken, Integer id, final PunchcardReceivedListener listener) {
            mStellarPunchcardsInterface.getPunchcard(id, accessToken)
                    .enqueue(listener);
        }

        // Return a particular punch card instance of the user by punch card ID.
        public void getPunchcardInstance(String accessToken, Integer id, final PunchcardInstanceReceivedListener listener) {
            // Because the ID is an Integer, this call takes the "{id}" path and sends no detail
            // sort parameters.
            mStellarPunchcardsInterface.getPunchcardInstance(id, accessToken)
                    .enqueue(listener);
        }

        // Return all punch cards user has earned according to the given search criteria: page, virtual, respondable
        public void getPunchcardInstanceList(String accessToken, Integer page, Boolean virtual, String sortBy, String sortDir,
                                             String category,Boolean respondable, final PunchcardInstanceListReceivedListener listener) {
            // per_page is not chosen by the caller. It always comes from getMaxItemsPerPage with
            // the max_per_page_punch_card resource, so one setting controls the page size of both
            // lists.
            mStellarPunchcardsInterface.getPunchcardInstanceList(accessToken, page, getMaxItemsPerPage(IntegerResources.max_per_page_punch_card),
                    virtual, sortBy, sortDir,category, respondable)
                    .enqueue(listener);
        }

        // Get all punch card types of the client.
        public void getPunchcardList(String accessToken, Integer page,String sortBy,
                                                                String sortDir, Boolean respondable,
                                     final PunchcardListReceivedListener listener) {
            // The types list reads the same max_per_page_punch_card resource as the instance list,
            // so changing that resource changes both page sizes.
            mStellarPunchcardsInterface.getPunchcardList(accessToken, page, getMaxItemsPerPage(IntegerResources.max_per_page_punch_card),
                    sortBy, sortDir, respondable)
                    .enqueue(listener);
        }

        // Applies the named punches to a punch card; the punch count is left unset and the body is empty.
        public void punch(String accessToken, String punchcardId, String punchNames, final PunchcardInstanceReceivedListener listener)  {
            // The punches count is passed as null and the body as an empty string. Only punchcard
            // and punch_names carry the request's content, so the punch names alone decide what is
            // applied.
            mStellarPunchcardsInterface.punch(
                    accessToken, null, punchcardId, punchNames, "")
                    .enqueue(listener);
        }

        public void getPunchcard(String newAccessToken, String punchcardName, PunchcardReceivedListener listener) {
            // Because the key is a String, this call resolves to the "{name}" overload of
            // getPunchcard.
            mStellarPunchcardsInterface.getPunchcard(punchcardName, newAccessToken)
                    .enqueue(listener);
        }

        public void getPunchcardInstance(String newAccessToken, String punchcardName,
                                 String detailSortBy, String detailSortDir,
                                 PunchcardInstanceReceivedListener listener) {
            // Any String key lands in the "{name}" path segment, including a punch card ID passed
            // as text from the sorted getPunchcardInstance overload. Only this form also sends
            // details_sort_by and details_sort_dir.
            mStellarPunchcardsInterface.getPunchcardInstance(punchcardName, newAccessToken,
                    detailSortBy, detailSortDir
                    ).enqueue(listener);
        }
    }

    /**
     * The response is delivered to this listener as Model<PunchcardInstance>, with
     * PunchcardInstance as the data type. Both getPunchcardInstance and punch use it.
     */
    public abstract static class PunchcardInstanceReceivedListener extends StellarModule.ListenerModel<Model<Model.PunchcardInstance>, Model.PunchcardInstance> {
    }

    /**
     * This listener receives a page of the user's instances.
     */
    public abstract static class PunchcardInstanceListReceivedListener extends StellarModule.ListenerModel<Model<Model.PunchcardInstanceList>, Model.PunchcardInstanceList> {
    }

    /**
     * This listener receives a single punch card type, looked up either by ID or by name.
     */
    public abstract static class PunchcardReceivedListener extends StellarModule.ListenerModel<Model<Model.Punchcard>, Model.Punchcard> {
    }

    /**
     * This listener receives a page of punch card types.
     */
    public abstract static class PunchcardListReceivedListener extends StellarModule.ListenerModel<Model<Model.PunchcardList>, Model.PunchcardList> {
    }

}
