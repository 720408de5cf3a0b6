/*
 * Wraps the profile part of a REST API. Each static call checks that the SDK is initialized,
 * builds a Controller and reads the session access token from StellarSdk. The Controller passes
 * that token and the caller's arguments to a Retrofit interface and enqueues the resulting Call
 * with the caller's listener, so every result arrives later through a callback. The nested Model
 * types describe the server's JSON, including per-field metadata (Datum) that ProfileDetailItem
 * joins with a Profile by reflection to build labelled, typed rows. The refresh variants clear
 * cached responses for a path before fetching it again. The only shared state is the static
 * controller field, which is replaced on every call.
 */
package com.prinevel.profile.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import app.session.SdkPreconditions;
import app.session.StellarSdk;

import okhttp3.MultipartBody;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Static entry point for profile requests. Every public method has the same three steps: check
 * initialization, create a new Controller, then delegate with StellarSdk.getAccessToken() as the
 * first argument. None of them blocks or returns data directly. Results and errors go to the
 * listener passed in, which Retrofit calls back once the enqueued request completes.
 */
public class StellarNewProfile {

    public static final String CHANGE_PASSWORD = "api/profile/change_password";
    public static final String ENDPOINT = "api/profile";
    public static final String IDENTITIES = "api/profile/identities";

    /**
     * Holds the Controller built by the most recent static call. Each method assigns a fresh
     * instance here and then calls it straight away, so no method relies on a controller left over
     * from an earlier call. The field is never read outside that assign-then-use pattern in this
     * class.
     */
    private static Controller mNewProfileController;

    /**
     * Sends the given third-party token to the Facebook connect endpoint together with the session
     * access token. SdkPreconditions.checkInitialized() runs first, so a call made before SDK
     * setup goes no further than that check. The listener later receives a ConnectStatus whose
     * Boolean success flag reports the server's answer.
     */
    public static void connectToFacebook(String token, StellarModule.Listener<Model.ConnectStatus> listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.connectToFacebook(StellarSdk.getAccessToken(),
                token,
                listener);
    }

    /**
     * Same flow as connectToFacebook, but posts the token to the Garmin connect path. The token is
     * sent as the form field "token" and the session token as the "access_token" query parameter.
     */
    public static void connectToGarmin(String token, StellarModule.Listener<Model.ConnectStatus> listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.connectToGarmin(StellarSdk.getAccessToken(),
                token,
                listener);
    }

    /**
     * Same flow as connectToFacebook, but posts the token to the Instagram connect path and
     * reports back through a ConnectStatus listener.
     */
    public static void connectToInstagram(String token, StellarModule.Listener<Model.ConnectStatus> listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.connectToInstagram(StellarSdk.getAccessToken(),
                token,
                listener);
    }

    public static void connectToStrava(String token, String refreshToken, Long expiresAt, StellarModule.Listener<Model.ConnectStatus> listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.connectToStrava(StellarSdk.getAccessToken(),
                token,
                refreshToken,
                expiresAt,
                listener);
    }

    /**
     * Same flow as connectToFacebook, but posts the token to the Twitter connect path.
     */
    public static void connectToTwitter(String token, StellarModule.Listener<Model.ConnectStatus> listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.connectToTwitter(StellarSdk.getAccessToken(),
                token,
                listener);
    }

    /**
     * Disconnecting needs no provider token. The request is a DELETE that carries only the session
     * access token as a query parameter, and the listener gets the ConnectStatus from the reply.
     */
    public static void disconnectGarmin(StellarModule.Listener<Model.ConnectStatus> listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.disconnectGarmin(StellarSdk.getAccessToken(),
                listener);
    }

    /**
     * Same DELETE flow as disconnectGarmin, aimed at the Strava disconnect path.
     */
    public static void disconnectStrava(StellarModule.Listener<Model.ConnectStatus> listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.disconnectStrava(StellarSdk.getAccessToken(),
                listener);
    }

    /**
     * Fetches the current member's profile. The reply type is ProfileData, not the Model wrapper,
     * so the listener is a ProfileReceivedListener. Its success(ProfileData) turns the raw JSON
     * into a Profile before calling the caller's success(Profile).
     */
    public static void getProfile(ProfileReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.getProfile(StellarSdk.getAccessToken(),
                listener);
    }

    /**
     * Fetches the list of linked external identities. The listener's ListenerModel base receives a
     * Model wrapping List<Identity> and hands on the inner list.
     */
    public static void getProfileIdentities(ProfileIdentitiesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.getProfileIdentities(StellarSdk.getAccessToken(),
                listener);
    }

    /**
     * Fetches the profile field metadata: one Datum per field, with label, type, read-only flag
     * and domain. That list, together with a Profile, is the input that
     * ProfileDetailItem.getProfileDetailItems needs to build display rows.
     */
    public static void getProfileMetadata(ProfileMetadataReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.getProfileMetadata(StellarSdk.getAccessToken(),
                listener);
    }

    /**
     * Same as getProfile, except that cached responses stored under ENDPOINT are cleared first.
     * The clear must come before the request is enqueued. Done afterwards, it would run while the
     * asynchronous request is already in flight.
     */
    public static void refreshProfile(ProfileReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.removeResponsesFromCache(ENDPOINT);
        mNewProfileController.getProfile(StellarSdk.getAccessToken(), listener);

    }

    /**
     * Clears cached responses under IDENTITIES and then fetches the identities again through the
     * same controller. The order matches refreshProfile.
     */
    public static void refreshProfileIdentities(ProfileIdentitiesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.removeResponsesFromCache(IDENTITIES);
        mNewProfileController.getProfileIdentities(StellarSdk.getAccessToken(), listener);
    }

    public static void refreshProfileMetadata(ProfileMetadataReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        // This literal has to stay equal to the @GET path on getProfileMetadata in
        // StellarProfileInterface. If the two differed, the clear would target a path the metadata
        // request never uses.
        mNewProfileController.removeResponsesFromCache("api/profile/describe");
        mNewProfileController.getProfileMetadata(StellarSdk.getAccessToken(), listener);
    }

    /**
     * Submits a referral code for the current member. The Controller places the code in the query
     * string, not the body, and sends an empty string as the request body. The listener receives a
     * Model wrapping the field-less Success type.
     */
    public static void submitReferralCode(String code, SubmitReferralSuccessListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.submitReferralCode(StellarSdk.getAccessToken(),
                code,
                listener);
    }

    /**
     * Takes no listener, because the Controller enqueues an anonymous listener that ignores both
     * success and failure. Callers never learn whether the usage ping reached the server.
     */
    public static void trackUsage() {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.trackUsage(StellarSdk.getAccessToken());
    }

    /**
     * Uploads an avatar image. The caller builds the MultipartBody.Part, including its form name
     * and content type, and that part becomes the whole multipart body of the POST.
     */
    public static void updateAvatar(MultipartBody.Part avatar, UpdateAvatarSuccessListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.updateAvatar(StellarSdk.getAccessToken(),
                avatar,
                listener);
    }

    public static void updateProfile(Map<String, String> newProfileValues, UpdateProfileSuccessListener listener) {
        SdkPreconditions.checkInitialized();
        mNewProfileController = new Controller();
        mNewProfileController.updateProfile(StellarSdk.getAccessToken(), newProfileValues, listener);
    }

    /**
     * The listener classes below all extend ListenerModel, which takes two type arguments: the
     * envelope type the Call is declared with (a Model of something) and the payload type inside
     * it. This one matches getProfileIdentities, whose Call returns Model<List<Identity>>. The
     * empty public constructors only let callers subclass with anonymous classes.
     */
    public abstract static class ProfileIdentitiesReceivedListener extends StellarModule.ListenerModel<Model<List<Model.Identity>>, List<Model.Identity>> {
        public ProfileIdentitiesReceivedListener() {

        }
    }

    /**
     * Matches getProfileMetadata, whose Call returns Model<List<Datum>>, so subclasses receive the
     * metadata list itself.
     */
    public abstract static class ProfileMetadataReceivedListener extends StellarModule.ListenerModel<Model<List<Model.Datum>>, List<Model.Datum>> {
        public ProfileMetadataReceivedListener() {

        }
    }

    /**
     * Used by Controller.changePassword, whose Call returns Model<Success>. The payload has no
     * fields, so a success callback means only that the server accepted the change.
     */
    public abstract static class ChangePasswordSuccessListener extends StellarModule.ListenerModel<Model<Model.Success>, Model.Success> {
        public ChangePasswordSuccessListener() {

        }
    }

    /**
     * Matches submitReferralCode. Like the other Success-typed listeners, it learns only whether
     * the call succeeded.
     */
    public abstract static class SubmitReferralSuccessListener extends StellarModule.ListenerModel<Model<Model.Success>, Model.Success> {
        public SubmitReferralSuccessListener() {

        }
    }

    public abstract static class ConnectSuccessListener extends StellarModule.ListenerModel<Model<Model.Success>, Model.Success> {
        public ConnectSuccessListener() {

        }
    }

    /**
     * Matches updateAvatar, whose Call is declared as Model<Success>.
     */
    public abstract static class UpdateAvatarSuccessListener extends StellarModule.ListenerModel<Model<Model.Success>, Model.Success> {
        public UpdateAvatarSuccessListener() {

        }
    }

    /**
     * Matches updateProfile. Its payload is MemberAttributes, the list of attributes the server
     * reports as changed.
     */
    public abstract static class UpdateProfileSuccessListener extends StellarModule.ListenerModel<Model<Model.MemberAttributes>, Model.MemberAttributes> {
        public UpdateProfileSuccessListener() {

        }
    }

    /**
     * Display types for profile fields. getCorrectDataType finds a constant by upper-casing a
     * metadata type string. For example, "postal_code" becomes "POSTAL_CODE" and maps to
     * POSTAL_CODE. Constant names therefore have to match the server's type strings after
     * upper-casing. UNKNOWN is the value used when no constant matches.
     */
    public enum DataType {
        STRING, EMAIL, BOOLEAN, DATE, PHONE, INTEGER, DECIMAL, COUNTRY, POSTAL_CODE, GENDER, URL, MAILING_STATE, MAILING_COUNTY, MODAL, UNKNOWN
    }

    /**
     * Listener for getProfile. It extends the plain Listener, not ListenerModel, because the
     * profile Call returns ProfileData directly rather than a Model envelope. Subclasses implement
     * only success(Profile). This class implements the ProfileData overload to unwrap the
     * response.
     */
    public abstract static class ProfileReceivedListener extends StellarModule.Listener<Model.ProfileData> {
        public ProfileReceivedListener() {

        }

        /**
         * Unwraps the envelope in two steps. A null ProfileData triggers no callback at all,
         * neither success nor failure. A present envelope whose data cannot yield a Profile goes
         * to failure with an empty message. Otherwise the parsed Profile goes to the abstract
         * overload. Java picks that overload because data is typed Model.Profile. Gson can throw
         * JsonSyntaxException from getProfileData if a value does not fit its field's type, and
         * that exception is not caught here.
         */
        @Override
        public void success(Model.ProfileData profileData) {
            if (profileData != null) {
                Model.Profile data = profileData.getProfileData();
                if (data != null) {
                    success(data);
                } else {
                    // getProfileData returns null only when the envelope's data object is absent.
                    // That case is reported as a failure with an empty message, not as a success
                    // carrying a null profile.
                    failure("");
                }
            }
        }

        // called with the profile parsed from the response data
        public abstract void success(Model.Profile newProfile);
    }

    /**
     * Generic response envelope for the profile API, extending StellarModel<D> with D as the
     * payload type. Being final and the outer class, it also acts as a namespace for every JSON
     * shape this API returns.
     */
    public static final class Model<D> extends StellarModel<D> {

        /**
         * One display row for a profile field: its serialized name, a human label, the field's
         * current value rendered as text, its DataType, and the read-only and usable flags. Rows
         * are built by joining Profile's annotated fields with the metadata list, and they hold no
         * reference back to the Profile they came from.
         */
        public static class ProfileDetailItem extends StellarData {
            private String mName, mLabel, mDetail;
            private DataType mDataType;
            private boolean mIsReadOnly, mIsUsable;

            public ProfileDetailItem(String name, String label, String detail, DataType dataType, boolean isReadOnly, boolean isUsable) {
                mName = name;
                mLabel = label;
                mDetail = detail;
                mDataType = dataType;
                mIsReadOnly = isReadOnly;
                mIsUsable = isUsable;
            }

            /**
             * Maps a metadata type string to a DataType, for example "email" to "EMAIL" to EMAIL.
             * A string with no matching constant makes valueOf throw IllegalArgumentException,
             * which is caught and turned into UNKNOWN. That is the only exception caught here.
             */
            private static DataType getCorrectDataType(String correctDataType) {
                DataType dataType;
                try {
                    dataType = DataType.valueOf(correctDataType.toUpperCase(Locale.US));
                } catch (IllegalArgumentException e) {
                    dataType = DataType.UNKNOWN;
                }
                return dataType;
            }

            /**
             * Returns the detail items for the given serialized fields that have matching metadata,
             * skipping read-only items when isReadOnly is set.
             */
            public static List<ProfileDetailItem> getProfileDetailItems(Profile profile, List<Datum> data, List<Field> fields, boolean isReadOnly) {
                // First pass: collect one row for every pair of an annotated field and a Datum
                // with the same name. Fields are visited in the order of the list passed in, and
                // the metadata order within each field, so the output follows field order, not
                // metadata order.
                List<ProfileDetailItem> detailItems = new ArrayList<>();
                for (Field field : fields) {
                    // Fields without @SerializedName are skipped. In Profile that covers every
                    // FIELD_ constant, because getDeclaredFields also returns static fields. Only
                    // the mapped instance fields can become rows.
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    if (serializedName != null) {
                        String name = serializedName.value();
                        // current_tier is excluded even when the metadata describes it. The
                        // comparison ignores case and uses the FIELD_CURRENT_TIER constant, which
                        // must stay equal to the annotation on the currentTier field for the skip
                        // to match.
                        if (name.equalsIgnoreCase(Profile.FIELD_CURRENT_TIER)) {
                            //don't add a current tier field
                            continue;
                        }
                        // Null entries in the metadata list are ignored. The name match is
                        // case-sensitive. If the metadata holds two entries with the same name,
                        // both match and the field produces two rows.
                        for (Datum datum : data) {
                            if (datum != null && datum.getName().equals(name)) {
                                // Gender is forced to GENDER whatever type the server sent, with
                                // the name compared ignoring case. The switch below compares names
                                // exactly.
                                if (name.equalsIgnoreCase(Profile.FIELD_GENDER)) {
                                    datum.setType(DataType.GENDER.name());
                                }
                                // Forces the display type for the mailing postal code, country and
                                // state fields. Each override calls setType on the caller's own
                                // Datum, so after this method runs those metadata objects keep the
                                // new type string. For example, a "mailing_state" entry sent as
                                // "string" ends up as "MAILING_STATE" in the caller's list.
                                switch (name) {
                                    case Profile.FIELD_MAILING_POSTAL_CODE:
                                        datum.setType(DataType.POSTAL_CODE.name());
                                        break;
                                    case Profile.FIELD_MAILING_COUNTRY:
                                        datum.setType(DataType.COUNTRY.name());
                                        break;
                                    case Profile.FIELD_MAILING_STATE:
                                        datum.setType(DataType.MAILING_STATE.name());
                                        break;
                                }
                                String label = datum.getLabel();
                                // The type is read after the overrides above, so an overridden
                                // field maps to its forced constant. Any other field goes through
                                // the same string-to-enum lookup, where unrecognised types become
                                // UNKNOWN.
                                DataType dataType = getCorrectDataType(datum.getType());
                                boolean readOnly = datum.isReadOnly();
                                // The detail text is read straight from the Profile field by
                                // reflection, not from the Datum. The Datum's default value plays
                                // no part here.
                                String detail = getDetail(profile, field, dataType);
                                detailItems.add(new ProfileDetailItem(name, label, detail, dataType, readOnly, true));
                            }
                        }
                    }
                }

                // Second pass: filter the rows. The isReadOnly argument decides whether read-only
                // rows are kept, and only rows marked usable make it into the returned list.
                List<ProfileDetailItem> usableList = new ArrayList<>();
                for (int i = 0; i < detailItems.size(); i++) {
                    ProfileDetailItem item = detailItems.get(i);
                    // A row is dropped only when the row is read-only and the argument is also
                    // true. With isReadOnly = true, a read-only "email" row is skipped and
                    // editable rows stay. With isReadOnly = false, the condition is false for
                    // every row, so read-only rows are kept as well.
                    if (item.isReadOnly() && item.isReadOnly() == isReadOnly) continue;

                    if (item.isUsable()) {
                        usableList.add(item);
                    }
                }

                return usableList;
            }

            /**
             * Returns the detail items for all declared fields of {@link Profile}.
             */
            public static List<ProfileDetailItem> getProfileDetailItems(Profile profile, List<Datum> data, boolean isReadOnly) {
                // Convenience overload that uses every declared field of Profile. The JDK does not
                // promise any order for getDeclaredFields, so callers that need a fixed row order
                // should use the overload that takes an explicit field list.
                return getProfileDetailItems(profile, data, Arrays.asList(Profile.class.getDeclaredFields()), isReadOnly);
            }

            public DataType getDataType() {
                return mDataType;
            }

            public String getDetail() {
                return mDetail;
            }

            public String getLabel() {
                return mLabel;
            }

            public String getName() {
                return mName;
            }

            public boolean isReadOnly() {
                return mIsReadOnly;
            }

            public boolean isUsable() {
                return mIsUsable;
            }

            /**
             * Set the detail for the item
             */
            public void setDetail(String detail){
                mDetail = detail;
            }

            /**
             * Renders one Profile field as text. The switch on dataType has a single branch,
             * shared by GENDER and the default case, so every type is rendered the same way at
             * present. The parameter is there for type-specific formatting.
             */
            private static String getDetail(Profile profile, Field field, DataType dataType) {
                String detail = "";
                try {
                    // The Profile fields are private, so reflective reads would throw
                    // IllegalAccessException without this call.
                    field.setAccessible(true);
                    switch (dataType) {
                        case GENDER:
                        default:
                            // String.valueOf turns each kind of field value into text. An unset
                            // String field comes out as the text "null". A boolean comes out as
                            // "true" or "false", and an unset boolean reads false. The int tenure
                            // comes out as "0" when absent. The interests map comes out in
                            // HashMap's toString form, such as "{music=yes}".
                            detail = String.valueOf(field.get(profile));
                            break;
                    }
                } catch (IllegalAccessException e) {
                    // If access is still refused, the stack trace is printed and the row keeps the
                    // empty detail set at the start, so building the list carries on.
                    e.printStackTrace();
                }
                return detail;
            }

            @Override
            public ProfileDetailItem clone() {
                // Makes the copy through the constructor rather than Object.clone, so no
                // CloneNotSupportedException can arise. All six values are strings, an enum or
                // booleans, so the copy shares nothing mutable with the original, and a later
                // setDetail on either object leaves the other unchanged.
                return new ProfileDetailItem(mName,
                        mLabel,
                        mDetail,
                        mDataType,
                        mIsReadOnly,
                        mIsUsable);
            }
        }

        /**
         * One linked external account from the identities endpoint: the provider, the account's
         * uid and its display name. JSON display_name maps to displayName.
         */
        public class Identity extends StellarData {
            @Expose
            @SerializedName("display_name")
            private String displayName;
            @Expose
            private String provider;
            @Expose
            private String uid;

            public String getDisplayName() {
                return displayName;
            }

            public String getProvider() {
                return provider;
            }

            public String getUid() {
                return uid;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setProvider(String provider) {
                this.provider = provider;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * Payload type with no fields, used for endpoints where only success or failure matters.
         * Any body content the server sends is not kept.
         */
        public class Success {
        }

        /**
         * One changed attribute in an updateProfile reply: the attribute name, its previous value
         * and its new value. These map from sl_attribute, sl_prev_value and sl_value.
         */
        public class MemberAttribute {
            @Expose
            @SerializedName("sl_attribute")
            private String attribute;
            @Expose
            @SerializedName("sl_prev_value")
            private String previousValue;
            @Expose
            @SerializedName("sl_value")
            private String value;

            public String getAttribute() {
                return attribute;
            }

            public String getPreviousValue() {
                return previousValue;
            }

            public String getValue() {
                return value;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public void setPreviousValue(String previousValue) {
                this.previousValue = previousValue;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Payload of updateProfile. It wraps the member_attributes array of per-attribute changes.
         */
        public class MemberAttributes {
            @Expose
            @SerializedName("member_attributes")
            private List<MemberAttribute> memberAttributes = new ArrayList<>();

            public List<MemberAttribute> getMemberAttributes() {
                return memberAttributes;
            }

            public void setMemberAttributes(
                    List<MemberAttribute> memberAttributes) {
                this.memberAttributes = memberAttributes;
            }
        }

        /**
         * The allowed values for a metadata field. Each entry is a string map, as the server sends
         * it. The list starts out empty rather than null when an instance is built with its
         * constructor.
         */
        public static class Domain {

            @Expose
            private List<Map<String, String>> list = new ArrayList<Map<String, String>>();

            public List<Map<String, String>> getList() {
                return list;
            }

            public void setList(List<Map<String, String>> list) {
                this.list = list;
            }

        }

        public static class Datum {

            /**
             * "default" is a Java keyword, so the JSON key is mapped onto a field with a different
             * name.
             */
            @SerializedName("default")
            @Expose
            private String defaultValue;
            /**
             * Declared as Object because the description's JSON shape is not fixed here. With Gson
             * it becomes a String, a number, a Boolean, a list or a map, depending on what the
             * server sends.
             */
            @Expose
            private Object description;
            @Expose
            private Domain domain;
            @Expose
            private String label;
            /**
             * A primitive int, so a missing max_length reads as 0, not null. Callers cannot tell
             * "absent" apart from an actual limit of zero.
             */
            @SerializedName("max_length")
            @Expose
            private int maxLength;
            @Expose
            private String name;
            /**
             * A primitive boolean, so a field with no read_only key counts as editable.
             * getProfileDetailItems copies this flag into the row's read-only setting.
             */
            @SerializedName("read_only")
            @Expose
            private boolean readOnly;
            @Expose
            private boolean required;
            @Expose
            private String source;
            @SerializedName("source_name")
            @Expose
            private String sourceName;
            /**
             * The raw type string from the server. getProfileDetailItems may overwrite it in place
             * with an enum name for the gender and mailing fields.
             */
            @Expose
            private String type;

            /**
             * @return The defaultValue
             */
            public String getDefaultValue() {
                return defaultValue;
            }

            /**
             * @return The description
             */
            public Object getDescription() {
                return description;
            }

            /**
             * @return The domain
             */
            public Domain getDomain() {
                return domain;
            }

            /**
             * @return The label
             */
            public String getLabel() {
                return label;
            }

            /**
             * @return The maxLength
             */
            public int getMaxLength() {
                return maxLength;
            }

            /**
             * @return The name
             */
            public String getName() {
                return name;
            }

            /**
             * @return The source
             */
            public String getSource() {
                return source;
            }

            /**
             * @return The sourceName
             */
            public String getSourceName() {
                return sourceName;
            }

            /**
             * @return The type
             */
            public String getType() {
                return type;
            }

            /**
             * @return The readOnly
             */
            public boolean isReadOnly() {
                return readOnly;
            }

            /**
             * @return The required
             */
            public boolean isRequired() {
                return required;
            }

            /**
             * @param defaultValue The defaultValue
             */
            public void setDefaultValue(String defaultValue) {
                this.defaultValue = defaultValue;
            }

            /**
             * @param description The description
             */
            public void setDescription(Object description) {
                this.description = description;
            }

            /**
             * @param domain The domain
             */
            public void setDomain(Domain domain) {
                this.domain = domain;
            }

            /**
             * @param label The label
             */
            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * @param maxLength The maxLength
             */
            public void setMaxLength(int maxLength) {
                this.maxLength = maxLength;
            }

            /**
             * @param name The name
             */
            public void setName(String name) {
                this.name = name;
            }

            /**
             * @param readOnly The readOnly
             */
            public void setReadOnly(boolean readOnly) {
                this.readOnly = readOnly;
            }

            /**
             * @param required The required
             */
            public void setRequired(boolean required) {
                this.required = required;
            }

            /**
             * @param source The source
             */
            public void setSource(String source) {
                this.source = source;
            }

            /**
             * @param sourceName The sourceName
             */
            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            /**
             * @param type The type
             */
            public void setType(String type) {
                this.type = type;
            }

        }

        /**
         * Reply of the connect and disconnect endpoints. success is a Boolean wrapper, so it is
         * null when the reply has no success key. Callers that unbox it without checking will fail
         * on such a reply.
         */
        public class ConnectStatus {
            @Expose
            private Boolean success;

            public Boolean getSuccess() {
                return success;
            }

            public void setSuccess(Boolean success) {
                this.success = success;
            }
        }

        public static class Profile extends StellarData {
            /**
             * Wire names of the profile fields. The annotations up to child_5_birthday use these
             * constants directly. From place_integration_id on, the annotations repeat the same
             * text as literals, so a rename has to change both the constant and the annotation.
             */
            public static final String FIELD_CARD_ID = "card_id";
            public static final String FIELD_EXPIRATION_DATE = "expiration_date";
            public static final String FIELD_ANNUAL_REBATE_OFFER_TYPE = "annual_rebate_offer_type";
            public static final String FIELD_FIRST_NAME = "first_name";
            public static final String FIELD_LAST_NAME = "last_name";
            public static final String FIELD_MEMBER_SINCE = "member_since";
            public static final String FIELD_RECEIVE_E_STATEMENTS = "receive_e_statements";
            public static final String FIELD_RECEIVE_EMAIL = "receive_email_offers";
            public static final String FIELD_RECEIVE_SMS = "receive_sms_offers";
            public static final String FIELD_RECEIVE_REWARD_EMAILS = "receive_reward_emails";
            public static final String FIELD_RECEIVE_MOBILE = "receive_mobile_app_offers";
            public static final String FIELD_RECEIVE_EXPIRATION_EMAILS = "receive_expiration_emails";
            public static final String FIELD_RECEIVE_BIRTHDAY_EMAILS = "receive_birthday_emails";
            public static final String FIELD_RECEIVE_MAIL = "receive_mail_offers";
            public static final String FIELD_RECEIVE_NEWSFEED_LIKE_NOTIFICATION = "receive_newsfeed_like_notification";
            public static final String FIELD_RECEIVE_NEWSFEED_COMMENT_NOTIFICATION = "receive_newsfeed_comment_notification";
            public static final String FIELD_RECEIVE_PERSONALIZED_OFFERS = "receive_personalized_offers";
            public static final String FIELD_RECEIVE_PROMOTIONAL_EMAILS = "receive_promotional_emails";
            public static final String FIELD_RECEIVE_REWARDS_CASH_BACK_EMAILS = "receive_rewards_cash_back_emails";
            public static final String FIELD_EMAIL = "email";
            public static final String FIELD_MOBILE_PHONE = "mobile_phone";
            public static final String FIELD_MAILING_STREET = "mailing_street";
            public static final String FIELD_MAILING_STREET2 = "mailing_street2";
            public static final String FIELD_MAILING_CITY = "mailing_city";
            public static final String FIELD_MAILING_COUNTRY = "mailing_country";
            public static final String FIELD_MAILING_STATE = "mailing_state";
            public static final String FIELD_MAILING_POSTAL_CODE = "mailing_postal_code";
            public static final String FIELD_COMPANY = "company";
            public static final String FIELD_COMPANY_NAME = "company_name";
            public static final String FIELD_INDUSTRY = "industry";
            public static final String FIELD_JOB_TITLE = "job_title";
            public static final String FIELD_GENDER = "gender";
            public static final String FIELD_MARITAL_STATUS = "marital_status";
            public static final String FIELD_BIRTHDATE = "birthdate";
            public static final String FIELD_HAS_CHILDREN = "has_children";
            public static final String FIELD_CHILD_FIRST_NAME = "child_first_name";
            public static final String FIELD_CHILD_BIRTHDAY = "child_birthday";
            public static final String FIELD_ANNIVERSARY = "anniversary";
            public static final String FIELD_TERMS_CONDITIONS = "terms_conditions";
            public static final String FIELD_REFERRER_ID = "referrer_id";
            public static final String FIELD_ABOUT_ME = "about_me";
            public static final String FIELD_FACEBOOK_PROFILE = "facebook_profile";
            public static final String FIELD_INSTAGRAM_PROFILE = "instagram_profile";
            public static final String FIELD_TWITTER_PROFILE = "twitter_profile";
            public static final String FIELD_RETAILER = "retailer";
            public static final String FIELD_VISITOR = "visitor";
            public static final String FIELD_CAN_VIEW_ATTENDEES = "can_view_attendees";
            public static final String FIELD_CAN_CONNECT_TO_ATTENDEES = "can_connect_to_attendees";
            public static final String FIELD_AVATAR_URL = "avatar_url";
            public static final String FIELD_SPONSOR = "sponsor";
            public static final String FIELD_EXHIBITOR = "exhibitor";
            public static final String FIELD_SPEAKER = "speaker";
            public static final String FIELD_RETAILER_NAME = "retailer_name";
            public static final String FIELD_TEST_MEMBER = "test_member";
            public static final String FIELD_CHILD_2_FIRST_NAME = "child_2_first_name";
            public static final String FIELD_CHILD_2_BIRTHDAY = "child_2_birthday";
            public static final String FIELD_CHILD_3_FIRST_NAME = "child_3_first_name";
            public static final String FIELD_CHILD_3_BIRTHDAY = "child_3_birthday";
            public static final String FIELD_CHILD_4_FIRST_NAME = "child_4_first_name";
            public static final String FIELD_CHILD_4_BIRTHDAY = "child_4_birthday";
            public static final String FIELD_CHILD_5_FIRST_NAME = "child_5_first_name";
            public static final String FIELD_CHILD_5_BIRTHDAY = "child_5_birthday";
            public static final String FIELD_PLACE_INTEGRATION_ID = "place_integration_id";
            public static final String FIELD_TENURE = "tenure";
            public static final String FIELD_MEMBER_ID = "member_id";
            public static final String FIELD_WEDDING_ANNIVERSARY = "wedding_anniversary";
            public static final String FIELD_EDUCATION = "education";
            public static final String FIELD_MEMBER_TYPE = "member_type";
            public static final String FIELD_SHOE_SIZE = "shoe_size";
            public static final String FIELD_SHOE_GENDER = "shoe_gender";
            public static final String FIELD_EMPLOYMENT = "employment";
            public static final String FIELD_NUMBER_OF_CHILDREN = "number_of_children";
            public static final String FIELD_COUNTY = "county";
            public static final String FIELD_HOUSING = "housing";
            public static final String FIELD_ETHNICITY = "ethnicitiy";
            public static final String FIELD_INCOME = "income";
            public static final String FIELD_INTERESTS = "interests";
            public static final String FIELD_TIER_IN_PROGRESSION = "tier_in_progression";
            /**
             * Checked by getProfileDetailItems to leave current_tier out of the rows, even though
             * the value is still parsed into currentTier.
             */
            public static final String FIELD_CURRENT_TIER = "current_tier";
            public static final String FIELD_SCHOOL_NAME = "school_name";
            public static final String FIELD_STORE_NUMBER = "store_number";
            public static final String FIELD_RECEIVE_STATEMENTS = "receive_statements";
            public static final String FIELD_INTEGRATION_ID = "integration_id";
            public static final String FIELD_RECEIVE_EVENT_EMAILS = "receive_event_emails";
            public static final String FIELD_RECIEVE_WINNING_NUMBER = "receive_winning_number_emails";
            public static final String FIELD_CONNECTION_STATUS = "connection_status";

            @Expose
            @SerializedName(FIELD_CARD_ID)
            private String cardId;
            @Expose
            @SerializedName(FIELD_EXPIRATION_DATE)
            private String expirationDate;
            @Expose
            @SerializedName(FIELD_ANNUAL_REBATE_OFFER_TYPE)
            private String annualRebateOfferType;
            @Expose
            @SerializedName(FIELD_FIRST_NAME)
            private String firstName;
            @Expose
            @SerializedName(FIELD_LAST_NAME)
            private String lastName;
            @Expose
            @SerializedName(FIELD_MEMBER_SINCE)
            private String memberSince;
            /**
             * The opt-in flags from here down are primitive booleans. A key missing from the JSON
             * therefore reads false, and its detail text is "false", not "null".
             */
            @Expose
            @SerializedName(FIELD_RECEIVE_E_STATEMENTS)
            private boolean receiveEStatements;
            @Expose
            @SerializedName(FIELD_RECEIVE_EMAIL)
            private boolean receiveEmailOffers;
            @Expose
            @SerializedName(FIELD_RECEIVE_SMS)
            private boolean receiveSmsOffers;
            @Expose
            @SerializedName(FIELD_RECEIVE_REWARD_EMAILS)
            private boolean receiveRewardEmails;
            @Expose
            @SerializedName(FIELD_RECEIVE_MOBILE)
            private boolean receiveMobileAppOffers;
            @Expose
            @SerializedName(FIELD_RECEIVE_EXPIRATION_EMAILS)
            private boolean receiveExpirationEmails;
            @Expose
            @SerializedName(FIELD_RECEIVE_BIRTHDAY_EMAILS)
            private boolean receiveBirthdayEmails;
            @Expose
            @SerializedName(FIELD_RECEIVE_MAIL)
            private boolean receiveMailOffers;
            @Expose
            @SerializedName(FIELD_RECEIVE_NEWSFEED_LIKE_NOTIFICATION)
            private boolean receiveNewsFeedLikeNotification;
            @Expose
            @SerializedName(FIELD_RECEIVE_NEWSFEED_COMMENT_NOTIFICATION)
            private boolean receiveNewsFeedCommentNotification;
            @Expose
            @SerializedName(FIELD_RECEIVE_PERSONALIZED_OFFERS)
            private boolean receivePersonalizedOffers;
            /**
             * This flag and the cash-back one below are held as Strings, not booleans. Whatever
             * text the server sends is kept unchanged, and their is-prefixed getters return that
             * String.
             */
            @Expose
            @SerializedName(FIELD_RECEIVE_PROMOTIONAL_EMAILS)
            private String receivePromotionalEmails;
            @Expose
            @SerializedName(FIELD_RECEIVE_REWARDS_CASH_BACK_EMAILS)
            private String receiveRewardsCashBackEmails;
            @Expose
            @SerializedName(FIELD_EMAIL)
            private String email;
            @Expose
            @SerializedName(FIELD_MOBILE_PHONE)
            private String mobilePhone;
            @Expose
            @SerializedName(FIELD_MAILING_STREET)
            private String mailingStreet;
            @Expose
            @SerializedName(FIELD_MAILING_STREET2)
            private String mailingStreet2;
            @Expose
            @SerializedName(FIELD_MAILING_CITY)
            private String mailingCity;
            @Expose
            @SerializedName(FIELD_MAILING_COUNTRY)
            private String mailingCountry;
            @Expose
            @SerializedName(FIELD_MAILING_STATE)
            private String mailingState;
            @Expose
            @SerializedName(FIELD_MAILING_POSTAL_CODE)
            private String mailingPostalCode;
            @Expose
            @SerializedName(FIELD_COMPANY)
            private String company;
            @Expose
            @SerializedName(FIELD_COMPANY_NAME)
            private String companyName;
            @Expose
            @SerializedName(FIELD_INDUSTRY)
            private String industry;
            @Expose
            @SerializedName(FIELD_JOB_TITLE)
            private String jobTitle;
            @Expose
            @SerializedName(FIELD_GENDER)
            private String gender;
            @Expose
            @SerializedName(FIELD_MARITAL_STATUS)
            private String maritalStatus;
            @Expose
            @SerializedName(FIELD_BIRTHDATE)
            private String birthdate;
            @Expose
            @SerializedName(FIELD_HAS_CHILDREN)
            private boolean hasChildren;
            @Expose
            @SerializedName(FIELD_CHILD_FIRST_NAME)
            private String childFirstName;
            @Expose
            @SerializedName(FIELD_CHILD_BIRTHDAY)
            private String childBirthday;
            @Expose
            @SerializedName(FIELD_ANNIVERSARY)
            private String anniversary;
            @Expose
            @SerializedName(FIELD_TERMS_CONDITIONS)
            private String termsAndConditions;
            @Expose
            @SerializedName(FIELD_REFERRER_ID)
            private String referrerId;
            @Expose
            @SerializedName(FIELD_ABOUT_ME)
            private String aboutMe;
            @Expose
            @SerializedName(FIELD_FACEBOOK_PROFILE)
            private String facebookProfile;
            @Expose
            @SerializedName(FIELD_INSTAGRAM_PROFILE)
            private String instagramProfile;
            @Expose
            @SerializedName(FIELD_TWITTER_PROFILE)
            private String twitterProfile;
            @Expose
            @SerializedName(FIELD_RETAILER)
            private boolean retailer;
            @Expose
            @SerializedName(FIELD_VISITOR)
            private boolean visitor;
            @Expose
            @SerializedName(FIELD_CAN_VIEW_ATTENDEES)
            private boolean canViewMembers;
            @Expose
            @SerializedName(FIELD_CAN_CONNECT_TO_ATTENDEES)
            private boolean canConnectToMembers;
            @Expose
            @SerializedName(FIELD_AVATAR_URL)
            private String avatarUrl;
            @Expose
            @SerializedName(FIELD_SPONSOR)
            private boolean sponsor;
            @Expose
            @SerializedName(FIELD_EXHIBITOR)
            private boolean exhibitor;
            @Expose
            @SerializedName(FIELD_SPEAKER)
            private boolean speaker;
            @Expose
            @SerializedName(FIELD_RETAILER_NAME)
            private String retailerName;
            @Expose
            @SerializedName(FIELD_TEST_MEMBER)
            private boolean testMember;
            @Expose
            @SerializedName(FIELD_CHILD_2_FIRST_NAME)
            private String child2FirstName;
            @Expose
            @SerializedName(FIELD_CHILD_2_BIRTHDAY)
            private String child2Birthday;
            @Expose
            @SerializedName(FIELD_CHILD_3_FIRST_NAME)
            private String child3FirstName;
            @Expose
            @SerializedName(FIELD_CHILD_3_BIRTHDAY)
            private String child3Birthday;
            @Expose
            @SerializedName(FIELD_CHILD_4_FIRST_NAME)
            private String child4FirstName;
            @Expose
            @SerializedName(FIELD_CHILD_4_BIRTHDAY)
            private String child4Birthday;
            @Expose
            @SerializedName(FIELD_CHILD_5_FIRST_NAME)
            private String child5FirstName;
            @Expose
            @SerializedName(FIELD_CHILD_5_BIRTHDAY)
            private String child5Birthday;
            /**
             * From here on the annotations are literals, not FIELD_ constants. Each literal must
             * stay equal to its constant, most of all current_tier, which the detail-item skip
             * compares against FIELD_CURRENT_TIER.
             */
            @Expose
            @SerializedName("place_integration_id")
            private String placeIntegrationId;
            /**
             * The only int field in Profile, so an absent tenure reads 0. Gson throws
             * JsonSyntaxException if the server sends text that is not a number here.
             */
            @Expose
            @SerializedName("tenure")
            private int tenure;
            @Expose
            @SerializedName("member_id")
            private String memberId;
            @Expose
            @SerializedName("wedding_anniversary")
            private String weddingAnniversary;
            @Expose
            @SerializedName("education")
            private String education;
            @Expose
            @SerializedName("member_type")
            private String memberType;
            @Expose
            @SerializedName("shoe_size")
            private String shoeSize;
            @Expose
            @SerializedName("shoe_gender")
            private String shoeGender;
            @Expose
            @SerializedName("employment")
            private String employment;
            @Expose
            @SerializedName("number_of_children")
            private String numberOfChildren;
            @Expose
            @SerializedName("county")
            private String county;
            @Expose
            @SerializedName("housing")
            private String housing;
            @Expose
            @SerializedName("ethnicitiy")
            private String ethnicity;
            @Expose
            @SerializedName("income")
            private String income;
            /**
             * Free-form string pairs. In a detail row the whole map appears as one toString line,
             * not as separate rows.
             */
            @Expose
            @SerializedName("interests")
            private HashMap<String, String> interests;
            @Expose
            @SerializedName("tier_in_progression")
            private String tierInProgression;
            @Expose
            @SerializedName("current_tier")
            private String currentTier;
            @Expose
            @SerializedName("school_name")
            private String schoolName;
            @Expose
            @SerializedName("store_number")
            private String storeNumber;
            @Expose
            @SerializedName("receive_statements")
            private String receiveStatements;
            @Expose
            @SerializedName("integration_id")
            private String integrationId;
            @Expose
            @SerializedName("receive_event_emails")
            private String receiveEventEmails;
            /**
             * The JSON key and the FIELD_RECIEVE_WINNING_NUMBER constant both name
             * receive_winning_number_emails. The field itself is a boolean, unlike
             * receiveEventEmails just above, which is a String.
             */
            @Expose
            @SerializedName("receive_winning_number_emails")
            private boolean recieveWinningNumber;
            @Expose
            @SerializedName("connection_status")
            private String connectionStatus;

            /**
             * No-arg constructor. Gson and reflection-based callers can create an empty Profile
             * with every field at its default: null, false or 0.
             */
            public Profile() {

            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getStoreNumber() {
                return storeNumber;
            }

            public void setStoreNumber(String storeNumber) {
                this.storeNumber = storeNumber;
            }

            public String getReceiveStatements() {
                return receiveStatements;
            }

            public void setReceiveStatements(String receiveStatements) {
                this.receiveStatements = receiveStatements;
            }

            public String getIntegrationId() {
                return integrationId;
            }

            public void setIntegrationId(String integrationId) {
                this.integrationId = integrationId;
            }

            /**
             * Returns the raw String from JSON, not a boolean, despite its is-prefixed name.
             */
            public String isReceiveEventEmails() {
                return receiveEventEmails;
            }

            public boolean isRecieveWinningNumber() {
                return recieveWinningNumber;
            }

            public void setRecieveWinningNumber(boolean recieveWinningNumber) {
                this.recieveWinningNumber = recieveWinningNumber;
            }

            public String getNumberOfChildren() {
                return numberOfChildren;
            }

            public void setNumberOfChildren(String numberOfChildren) {
                this.numberOfChildren = numberOfChildren;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getHousing() {
                return housing;
            }

            public void setHousing(String housing) {
                this.housing = housing;
            }

            public String getEthnicity() {
                return ethnicity;
            }

            public void setEthnicity(String ethnicity) {
                this.ethnicity = ethnicity;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public int getTenure() {
                return tenure;
            }

            public void setTenure(int tenure) {
                this.tenure = tenure;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getWeddingAnniversary() {
                return weddingAnniversary;
            }

            public void setWeddingAnniversary(String weddingAnniversary) {
                this.weddingAnniversary = weddingAnniversary;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getMemberType() {
                return memberType;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

            public String getShoeSize() {
                return shoeSize;
            }

            public void setShoeSize(String shoeSize) {
                this.shoeSize = shoeSize;
            }

            public String getShoeGender() {
                return shoeGender;
            }

            public void setShoeGender(String shoeGender) {
                this.shoeGender = shoeGender;
            }

            public String getEmployment() {
                return employment;
            }

            public void setEmployment(String employment) {
                this.employment = employment;
            }

            public String getPlaceIntegrationId() {
                return placeIntegrationId;
            }

            public void setPlaceIntegrationId(String placeIntegrationId) {
                this.placeIntegrationId = placeIntegrationId;
            }

            // ----- Getters and Setters ----- //
            public String getAnnualRebateOfferType() {
                return annualRebateOfferType;
            }

            public void setAnnualRebateOfferType(String annualRebateOfferType) {
                this.annualRebateOfferType = annualRebateOfferType;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getExpirationDate() {
                return expirationDate;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public String getAnniversary() {
                return anniversary;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public boolean isCanConnectToMembers() {
                return canConnectToMembers;
            }

            public void setCanConnectToMembers(boolean canConnectToMembers) {
                this.canConnectToMembers = canConnectToMembers;
            }

            public boolean isCanViewMembers() {
                return canViewMembers;
            }

            public void setCanViewMembers(boolean canViewMembers) {
                this.canViewMembers = canViewMembers;
            }

            public String getAboutMe() {
                return aboutMe;
            }

            public void setAboutMe(String aboutMe) {
                this.aboutMe = aboutMe;
            }

            public void setAnniversary(String anniversary) {
                this.anniversary = anniversary;
            }

            public String getBirthdate() {
                return birthdate;
            }

            public void setBirthdate(String birthdate) {
                this.birthdate = birthdate;
            }

            public String getChildBirthday() {
                return childBirthday;
            }

            public void setChildBirthday(String childBirthday) {
                this.childBirthday = childBirthday;
            }

            public String getChildFirstName() {
                return childFirstName;
            }

            public void setChildFirstName(String childFirstName) {
                this.childFirstName = childFirstName;
            }

            public String getChild2Birthday() {
                return child2Birthday;
            }

            public void setChild2Birthday(String child2Birthday) {
                this.child2Birthday = child2Birthday;
            }

            public String getChild2FirstName() {
                return child2FirstName;
            }

            public void setChild2FirstName(String child2FirstName) {
                this.child2FirstName = child2FirstName;
            }

            public String getChild3Birthday() {
                return child3Birthday;
            }

            public void setChild3Birthday(String child3Birthday) {
                this.child3Birthday = child3Birthday;
            }

            public String getChild3FirstName() {
                return child3FirstName;
            }

            public void setChild3FirstName(String child3FirstName) {
                this.child3FirstName = child3FirstName;
            }

            public String getChild4Birthday() {
                return child4Birthday;
            }

            public void setChild4Birthday(String child4Birthday) {
                this.child4Birthday = child4Birthday;
            }

            public String getChild4FirstName() {
                return child4FirstName;
            }

            public void setChild4FirstName(String child4FirstName) {
                this.child4FirstName = child4FirstName;
            }

            public String getChild5Birthday() {
                return child5Birthday;
            }

            public void setChild5Birthday(String child5Birthday) {
                this.child5Birthday = child5Birthday;
            }

            public String getChild5FirstName() {
                return child5FirstName;
            }

            public void setChild5FirstName(String child5FirstName) {
                this.child5FirstName = child5FirstName;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCurrentTier() {
                return currentTier;
            }

            public void setCurrentTier(String currentTier) {
                this.currentTier = currentTier;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String isReceiveRewardsCashBackEmails() {
                return receiveRewardsCashBackEmails;
            }

            public void setReceiveRewardsCashBackEmails(String receiveRewardsCashBackEmails) {
                this.receiveRewardsCashBackEmails = receiveRewardsCashBackEmails;
            }

            public boolean isReceiveBirthdayEmails() {
                return receiveBirthdayEmails;
            }

            public void setReceiveBirthdayEmails(boolean receiveBirthdayEmails) {
                this.receiveBirthdayEmails = receiveBirthdayEmails;
            }

            public boolean isReceiveEStatements() {
                return receiveEStatements;
            }

            public void setReceiveEStatements(boolean receiveEStatements) {
                this.receiveEStatements = receiveEStatements;
            }

            public boolean isReceiveEmailOffers() {
                return receiveEmailOffers;
            }

            public void setReceiveEmailOffers(boolean receiveEmailOffers) {
                this.receiveEmailOffers = receiveEmailOffers;
            }

            public boolean isReceiveExpirationEmails() {
                return receiveExpirationEmails;
            }

            public void setReceiveExpirationEmails(boolean receiveExpirationEmails) {
                this.receiveExpirationEmails = receiveExpirationEmails;
            }

            public boolean isReceiveMailOffers() {
                return receiveMailOffers;
            }

            public void setReceiveMailOffers(boolean receiveMailOffers) {
                this.receiveMailOffers = receiveMailOffers;
            }

            public boolean isReceiveMobileAppOffers() {
                return receiveMobileAppOffers;
            }

            public void setReceiveMobileAppOffers(boolean receiveMobileAppOffers) {
                this.receiveMobileAppOffers = receiveMobileAppOffers;
            }

            public boolean isReceiveNewsFeedCommentNotification() {
                return receiveNewsFeedCommentNotification;
            }

            public void setReceiveNewsFeedCommentNotification(boolean receiveNewsFeedCommentNotification) {
                this.receiveNewsFeedCommentNotification = receiveNewsFeedCommentNotification;
            }

            public boolean isReceiveNewsFeedLikeNotification() {
                return receiveNewsFeedLikeNotification;
            }

            public void setReceiveNewsFeedLikeNotification(boolean receiveNewsFeedLikeNotification) {
                this.receiveNewsFeedLikeNotification = receiveNewsFeedLikeNotification;
            }

            public boolean isReceivePersonalizedOffers() {
                return receivePersonalizedOffers;
            }

            public void setReceivePersonalizedOffers(boolean receivePersonalizedOffers) {
                this.receivePersonalizedOffers = receivePersonalizedOffers;
            }

            public String isReceivePromotionalEmails() {
                return receivePromotionalEmails;
            }

            public void setReceivePromotionalEmails(String receivePromotionalEmails) {
                this.receivePromotionalEmails = receivePromotionalEmails;
            }

            public boolean isReceiveRewardEmails() {
                return receiveRewardEmails;
            }

            public void setReceiveRewardEmails(boolean receiveRewardEmails) {
                this.receiveRewardEmails = receiveRewardEmails;
            }

            public boolean isReceiveSmsOffers() {
                return receiveSmsOffers;
            }

            public void setReceiveSmsOffers(boolean receiveSmsOffers) {
                this.receiveSmsOffers = receiveSmsOffers;
            }

            public String getFacebookProfile() {
                return facebookProfile;
            }

            public void setFacebookProfile(String facebookProfile) {
                this.facebookProfile = facebookProfile;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            /**
             * Both accessors return the same hasChildren field. They are kept as two names for the
             * one value, so changing either one's behaviour would split them.
             */
            public boolean hasChildren() {
                return hasChildren;
            }

            public boolean isHasChildren() {
                return hasChildren;
            }

            public void setHasChildren(boolean hasChildren) {
                this.hasChildren = hasChildren;
            }

            public String getInstagramProfile() {
                return instagramProfile;
            }

            public void setInstagramProfile(String instagramProfile) {
                this.instagramProfile = instagramProfile;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getMailingCity() {
                return mailingCity;
            }

            public void setMailingCity(String mailingCity) {
                this.mailingCity = mailingCity;
            }

            public String getMailingCountry() {
                return mailingCountry;
            }

            public void setMailingCountry(String mailingCountry) {
                this.mailingCountry = mailingCountry;
            }

            public String getMailingPostalCode() {
                return mailingPostalCode;
            }

            public void setMailingPostalCode(String mailingPostalCode) {
                this.mailingPostalCode = mailingPostalCode;
            }

            public String getMailingState() {
                return mailingState;
            }

            public void setMailingState(String mailingState) {
                this.mailingState = mailingState;
            }

            public String getMailingStreet() {
                return mailingStreet;
            }

            public void setMailingStreet(String mailingStreet) {
                this.mailingStreet = mailingStreet;
            }

            public String getMailingStreet2() {
                return mailingStreet2;
            }

            public void setMailingStreet2(String mailingStreet2) {
                this.mailingStreet2 = mailingStreet2;
            }

            public String getMaritalStatus() {
                return maritalStatus;
            }

            public void setMaritalStatus(String maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public String getMemberSince() {
                return memberSince;
            }

            public void setMemberSince(String memberSince) {
                this.memberSince = memberSince;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getReferrerId() {
                return referrerId;
            }

            public void setReferrerId(String referrerId) {
                this.referrerId = referrerId;
            }

            public String getTermsConditions() {
                return termsAndConditions;
            }

            public void setTermsConditions(String termsAndConditions) {
                this.termsAndConditions = termsAndConditions;
            }

            public String getTwitterProfile() {
                return twitterProfile;
            }

            public void setTwitterProfile(String twitterProfile) {
                this.twitterProfile = twitterProfile;
            }

            public boolean isRetailer() {
                return retailer;
            }

            public void setRetailer(boolean retailer) {
                this.retailer = retailer;
            }

            public boolean isVisitor() {
                return visitor;
            }

            public void setVisitor(boolean visitor) {
                this.visitor = visitor;
            }

            public boolean isExhibitor() {
                return exhibitor;
            }

            public void setExhibitor(boolean exhibitor) {
                this.exhibitor = exhibitor;
            }

            public boolean isSpeaker() {
                return speaker;
            }

            public void setSpeaker(boolean speaker) {
                this.speaker = speaker;
            }

            public boolean isSponsor() {
                return sponsor;
            }

            public void setSponsor(boolean sponsor) {
                this.sponsor = sponsor;
            }

            public String getRetailerName() {
                return retailerName;
            }

            public void setRetailerName(String retailerName) {
                this.retailerName = retailerName;
            }

            public boolean isTestMember() {
                return testMember;
            }

            public void setTestMember(boolean testMember) {
                this.testMember = testMember;
            }

            public void setReceiveEventEmails(String receiveEventEmails) {
                this.receiveEventEmails = receiveEventEmails;
            }

            public String getTierInProgression() {
                return tierInProgression;
            }

            public void setTierInProgression(String tierInProgression) {
                this.tierInProgression = tierInProgression;
            }
        }

        /**
         * Envelope returned directly by the profile GET. It keeps the payload as a raw JsonObject
         * next to the message and success flag, and turns it into a Profile only when
         * getProfileData is called.
         */
        public static class ProfileData {
            /**
             * Kept as an untyped JSON object. It is parsed into Profile later, which leaves the
             * parsing rules of the response converter to the envelope and lets Profile be parsed
             * with a default Gson instance.
             */
            @Expose
            private JsonObject data;
            @Expose
            private String message;
            @Expose
            private boolean success;

            public ProfileData() {

            }

            public JsonObject getJsonData() {
                return data;
            }

            public String getMessage() {
                return message;
            }

            /**
             * Re-parses the stored JSON on every call, so each call returns a new Profile. Changes
             * made to one returned object are not seen by the next call. The result is null only
             * when data is null.
             */
            public Profile getProfileData() {
                Profile profile = null;
                if (data != null) {
                    // new Gson() applies the default settings, so @Expose has no effect here and
                    // every field with a matching key is filled. JSON keys map through each
                    // field's @SerializedName.
                    profile = new Gson().fromJson(data.toString(), Profile.class);
                }
                return profile;
            }

            public boolean isSuccess() {
                return success;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }
        }
    }

    /**
     * Binds each profile operation to a Retrofit call. Every method builds the Call from the
     * interface and enqueues it with the listener given, so each request runs asynchronously and
     * its result goes only to that listener.
     */
    public static class Controller extends StellarModule.Controller {
        private StellarProfileInterface mStellarProfileInterface;

        public Controller() {
            // Builds the interface implementation from mRestAdapter, the adapter inherited from
            // the base Controller. Base URL, converters and client settings therefore all come
            // from the base class.
            mStellarProfileInterface = StellarModule.Controller.mRestAdapter.create(StellarProfileInterface.class);
        }

        /**
         * Sends the current password, the new one and its confirmation as form fields in a PUT to
         * CHANGE_PASSWORD, with the session token in the query string. This method enqueues the
         * call only. Checking that the new password and the confirmation match is left to the
         * server.
         */
        public void changePassword(String accessToken,
                                   String currentPassword,
                                   String newPassword,
                                   String confPassword,
                                   ChangePasswordSuccessListener listener) {
            mStellarProfileInterface.changePassword(
                    accessToken, currentPassword, newPassword, confPassword)
                    .enqueue(listener);
        }

        public void connectToFacebook(String accessToken,
                                      String token,
                                      StellarModule.Listener<Model.ConnectStatus> listener) {
            mStellarProfileInterface.connectToFacebook(accessToken, token)
                    .enqueue(listener);
        }

        public void connectToGarmin(String accessToken,
                                    String token,
                                    StellarModule.Listener<Model.ConnectStatus> listener) {
            mStellarProfileInterface.connectToGarmin(accessToken, token)
                    .enqueue(listener);
        }

        public void connectToInstagram(String accessToken,
                                       String token,
                                       StellarModule.Listener<Model.ConnectStatus> listener) {
            mStellarProfileInterface.connectToInstagram(accessToken, token)
                    .enqueue(listener);
        }

        public void connectToStrava(String accessToken,
                                    String token,
                                    String refreshToken,
                                    Long expiresAt,
                                    StellarModule.Listener<Model.ConnectStatus> listener) {
            mStellarProfileInterface.connectToStrava(accessToken, token, refreshToken, expiresAt)
                    .enqueue(listener);
        }

        public void connectToTwitter(String accessToken,
                                     String token,
                                     StellarModule.Listener<Model.ConnectStatus> listener) {
            mStellarProfileInterface.connectToTwitter(accessToken, token)
                    .enqueue(listener);
        }

        public void disconnectGarmin(String accessToken,
                                     StellarModule.Listener<Model.ConnectStatus> listener) {
            mStellarProfileInterface.disconnectToGarmin(accessToken)
                    .enqueue(listener);
        }

        public void disconnectStrava(String accessToken,
                                     StellarModule.Listener<Model.ConnectStatus> listener) {
            mStellarProfileInterface.disconnectToStrava(accessToken)
                    .enqueue(listener);
        }

        public void getProfile(String accessToken, ProfileReceivedListener listener) {
            mStellarProfileInterface.getProfile(accessToken)
                    .enqueue(listener);
        }

        public void getProfileIdentities(String accessToken, ProfileIdentitiesReceivedListener listener) {
            mStellarProfileInterface.getProfileIdentities(accessToken)
                    .enqueue(listener);

        }

        public void getProfileMetadata(String accessToken, ProfileMetadataReceivedListener listener) {
            mStellarProfileInterface.getProfileMetadata(accessToken)
                    .enqueue(listener);
        }

        public void submitReferralCode(String accessToken, String code, SubmitReferralSuccessListener listener) {
            // The code goes in the query string. The empty string fills the @Body parameter, so
            // the PUT has an explicitly empty body.
            mStellarProfileInterface.submitReferralCode(accessToken, code, "")
                    .enqueue(listener);

        }

        public void trackUsage(String accessToken) {
            // Fire-and-forget: the anonymous listener has empty success and failure methods, so
            // every outcome of this request is dropped.
            mStellarProfileInterface.trackUsage(accessToken, "")
                    .enqueue(new StellarModule.Listener<StellarSuccessResponse>() {
                        @Override
                        public void failure(String message) {

                        }

                        @Override
                        public void success(StellarSuccessResponse response) {

                        }
                    });
        }

        /**
         * Passes the caller-built part through unchanged. Its own name and headers decide how the
         * server sees the upload.
         */
        public void updateAvatar(String accessToken, MultipartBody.Part avatar, UpdateAvatarSuccessListener listener) {
            mStellarProfileInterface.updateAvatar(accessToken, avatar)
                    .enqueue(listener);
        }

        public void updateProfile(String accessToken,
                                  Map<String, String> newProfileValues,
                                  UpdateProfileSuccessListener listener) {
            mStellarProfileInterface.updateProfile(accessToken, newProfileValues)
                    .enqueue(listener);

        }

        /**
         * Retrofit service definition. Every method takes the session token as the access_token
         * query parameter. Most write endpoints send form fields, while referral and usage send a
         * body and avatar sends a multipart part. Return types choose the JSON shape the converter
         * builds.
         */
        private interface StellarProfileInterface {
            @PUT(StellarNewProfile.CHANGE_PASSWORD)
            @FormUrlEncoded
            Call<StellarNewProfile.Model<Model.Success>> changePassword(
                    @Query("access_token") String accessToken,
                    @retrofit2.http.Field("current_password") String currentPassword,
                    @retrofit2.http.Field("password") String password,
                    @retrofit2.http.Field("password_confirmation") String confPassword);

            /**
             * The simple connect endpoints (Facebook, Garmin, Instagram, Twitter) share one shape:
             * a form-encoded POST with a single token field, returning ConnectStatus directly with
             * no Model envelope.
             */
            @POST("api/profile/connect/facebook")
            @FormUrlEncoded
            Call<StellarNewProfile.Model.ConnectStatus> connectToFacebook(@Query("access_token") String accessToken,
                                                                       @retrofit2.http.Field("token") String token);

            @POST("api/profile/connect/garmin")
            @FormUrlEncoded
            Call<StellarNewProfile.Model.ConnectStatus> connectToGarmin(@Query("access_token") String accessToken,
                                                                     @retrofit2.http.Field("token") String token);

            @POST("api/profile/connect/instagram")
            @FormUrlEncoded
            Call<StellarNewProfile.Model.ConnectStatus> connectToInstagram(@Query("access_token") String accessToken,
                                                                        @retrofit2.http.Field("token") String token);

            /**
             * Like the other connect endpoints, plus refresh_token and expires_at form fields. A
             * null Long expiry is omitted from the body.
             */
            @POST("api/profile/connect/strava")
            @FormUrlEncoded
            Call<StellarNewProfile.Model.ConnectStatus> connectToStrava(@Query("access_token") String accessToken,
                                                                     @retrofit2.http.Field("token") String token,
                                                                     @retrofit2.http.Field("refresh_token") String refreshToken,
                                                                     @retrofit2.http.Field("expires_at") Long expiresAt);

            @POST("api/profile/connect/twitter")
            @FormUrlEncoded
            Call<StellarNewProfile.Model.ConnectStatus> connectToTwitter(@Query("access_token") String accessToken,
                                                                      @retrofit2.http.Field("token") String token);

            /**
             * DELETE with no body. The only thing sent is the access token in the query string.
             */
            @DELETE("api/profile/disconnect/garmin")
            Call<Model.ConnectStatus> disconnectToGarmin(@Query("access_token") String accessToken);

            @DELETE("api/profile/disconnect/strava")
            Call<StellarNewProfile.Model.ConnectStatus> disconnectToStrava(@Query("access_token") String accessToken);

            /**
             * Returns ProfileData, not Model<Profile>. The profile JSON stays raw until
             * ProfileData.getProfileData parses it.
             */
            @GET(StellarNewProfile.ENDPOINT)
            Call<StellarNewProfile.Model.ProfileData> getProfile(@Query("access_token") String accessToken);

            /**
             * Returns the identities inside the shared Model envelope, which is what ListenerModel
             * unwraps.
             */
            @GET(StellarNewProfile.IDENTITIES)
            Call<Model<List<Model.Identity>>> getProfileIdentities(@Query("access_token") String accessToken);

            /**
             * Metadata path. It must stay equal to the string refreshProfileMetadata clears from
             * the cache.
             */
            @GET("api/profile/describe")
            Call<Model<List<Model.Datum>>> getProfileMetadata(@Query("access_token") String accessToken);

            /**
             * PUT with the referral code as a query parameter and an explicit string body.
             */
            @PUT("api/profile/referral_code")
            Call<StellarNewProfile.Model<Model.Success>> submitReferralCode(@Query("access_token") String accessToken,
                                                                         @Query("referral_code") String code,
                                                                         @Body String body);

            /**
             * PUT whose reply is the SDK's generic StellarSuccessResponse, not a Model envelope.
             */
            @PUT("api/profile/active")
            Call<StellarSuccessResponse> trackUsage(@Query("access_token") String accessToken,
                                                 @Body String body);

            @Multipart
            @POST("api/profile/avatar")
            Call<Model<Model.Success>> updateAvatar(@Query("access_token") String accessToken,
                                                 @Part MultipartBody.Part avatar);

            @PUT(ENDPOINT)
            @FormUrlEncoded
            Call<Model<Model.MemberAttributes>> updateProfile(@Query("access_token") String accessToken,
                                                           @FieldMap Map<String, String> newProfileValues);
        }
    }
}
