/*
 * Sends sign-up requests as form-encoded POSTs to api/sign_up through the main Retrofit adapter.
 * There are three overloads: a fixed list of named fields, the credential fields plus a map of
 * extra fields, or a map alone. Each builds the call and enqueues it asynchronously, reporting to
 * a SignUpListener whose success receives the StellarSuccessResponse. The Controller must be
 * constructed after StellarModule.Controller.initialize, because its constructor reads the shared
 * adapter.
 */
package com.prinevel.corekit.models;

import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class StellarSignUp extends StellarModule {
    public static final String ENDPOINT = "api/sign_up";

    /**
     * Fixes the listener's payload type to StellarSuccessResponse, so callers only implement
     * success and failure.
     */
    public static abstract class SignUpListener extends StellarModule.Listener<StellarSuccessResponse> {
    }

    public static class Controller extends StellarModule.Controller {

        private StellarSignUpInterface mStellarSignUpInterface;

        public Controller() {
            // mRestAdapter is null until initialize has run, so constructing this earlier throws a
            // NullPointerException.
            mStellarSignUpInterface = mRestAdapter.create(StellarSignUpInterface.class);
        }

        /**
         * Retrofit generates the implementation of this interface at runtime from the annotations.
         */
        private interface StellarSignUpInterface {
            /**
             * Each argument becomes one form field under the quoted name, and Retrofit leaves a
             * field out of the form when its value is null.
             */
            @FormUrlEncoded
            @POST(ENDPOINT)
            Call<StellarSuccessResponse> signup(@Field("client_id") String clientId,
                                                   @Field("client_secret") String clientSecret,
                                                   @Field("email") String email,
                                                   @Field("password") String password,
                                                   @Field("password_confirmation") String passwordConfirmation,
                                                   @Field("first_name") String firstName,
                                                   @Field("last_name") String lastName,
                                                   @Field("mobile_phone") String mobilePhone,
                                                   @Field("card_id") String cardId,
                                                   @Field("birthdate") String birthDate,
                                                   @Field("mailing_street") String mailingStreet,
                                                   @Field("mailing_city") String mailingCity,
                                                   @Field("mailing_state") String mailingState,
                                                   @Field("mailing_postal_code") String mailingPostalCode,
                                                   @Field("referral_code") String referralCode,
                                                   @Field("place_integration_id") String placeIntegrationId);

            /**
             * Map entries are appended after the named fields, so a map key that repeats a name
             * such as "email" sends that field twice.
             */
            @FormUrlEncoded
            @POST(ENDPOINT)
            Call<StellarSuccessResponse> signup(@Field("client_id") String clientId,
                                                   @Field("client_secret") String clientSecret,
                                                   @Field("email") String email,
                                                   @Field("password") String password,
                                                   @Field("password_confirmation") String passwordConfirmation,
                                                   @FieldMap Map<String, Object> fields);

            /**
             * Callers must put every field, including client_id and client_secret, into the map.
             * Retrofit rejects a null map or null keys or values.
             */
            @FormUrlEncoded
            @POST(ENDPOINT)
            Call<StellarSuccessResponse> signup(@FieldMap Map<String, Object> fields);
        }

        /**
         * Arguments are forwarded by position, so their order must match the interface method
         * exactly.
         */
        public void signup(String clientId, String clientSecret,
                           String email, String password,
                           String passwordConfirmation,
                           String firstName, String lastName,
                           String mobilePhone,
                           String cardId, String birthDate,
                           String mailingStreet, String mailingCity, String mailingState, String mailingPostalCode,
                           String referralCode, String placeIntegrationId,
                           SignUpListener callback) {
            // enqueue returns at once; the outcome reaches the callback through
            // BaseListener.onResponse or onFailure.
            mStellarSignUpInterface.signup(clientId, clientSecret,
                                           email, password, passwordConfirmation,
                                           firstName, lastName, mobilePhone,
                                           cardId, birthDate,
                                           mailingStreet, mailingCity, mailingState, mailingPostalCode,
                                           referralCode, placeIntegrationId)
                    .enqueue(callback);
        }

        /**
         * Combines the fixed credential fields with any extra fields supplied in the map.
         */
        public void signup(String clientId, String clientSecret,
                           String email, String password,
                           String passwordConfirmation,
                           Map<String, Object> fields,
                           SignUpListener callback) {
            mStellarSignUpInterface.signup(clientId, clientSecret,
                                           email, password, passwordConfirmation,
                                           fields)
                    .enqueue(callback);
        }

        /**
         * The whole form comes from the map.
         */
        public void signup(Map<String, Object> fields,
                           SignUpListener callback) {
            mStellarSignUpInterface.signup(fields)
                    .enqueue(callback);
        }
    }
}
