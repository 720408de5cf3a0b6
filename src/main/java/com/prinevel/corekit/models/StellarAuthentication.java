/*
 * Client for the OAuth token and account endpoints. Controller turns Retrofit interface calls
 * either into blocking methods that return the parsed body or null, or into enqueued calls that
 * report to the listener types declared at the bottom. Model holds the JSON shapes, chiefly
 * Authentication for the token response. StellarAuthenticationReceivedListener wraps a caller's
 * LoginListener: on success it hands the token to the Authenticator and then reports success; on
 * failure it passes the error text with the code captured from the parsed error response.
 * refreshToken also logs the app out when the server answers with code 4005.
 */
package com.prinevel.corekit.models;

import android.app.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.responses.StellarErrorResponse;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import app.session.ActivityTracker;
import app.session.Authenticator;
import app.session.NavigationActions;
import app.session.SessionApplication;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public class StellarAuthentication extends StellarModule {

    /**
     * Callback contract for callers of a login; failure carries the server's error code alongside
     * the message.
     */
    public static abstract class LoginListener {

        /**
         * Login success.
         */
        public abstract void success();

        /**
         * Login failure.
         * @param error Error message
         * @param errorCode Error code
         */
        public abstract void failure(String error, int errorCode);
    }

    /**
     * Non-static inner class, so it can only be created through an instance of
     * StellarAuthentication.
     */
    public class StellarAuthenticationReceivedListener extends AuthenticationReceivedListener {
        private Authenticator mStellarAuthenticatorService;
        private LoginListener mLoginListener;
        /**
         * Stays 0 unless hasSpecialErrorHandling received a non-null error response; failure
         * reports whatever value was stored last.
         */
        private int mErrorCode;

        public StellarAuthenticationReceivedListener(Authenticator StellarAuthenticatorService, LoginListener LoginListener) {
            mStellarAuthenticatorService = StellarAuthenticatorService;
            mLoginListener = LoginListener;
        }

        @Override
        public void failure(String error) {
            mLoginListener.failure(error, mErrorCode);
        }

        @Override
        protected boolean hasSpecialErrorHandling(StellarErrorResponse errorResponse) {
            // Only records the code and never claims special handling, since it always returns
            // false.
            if (errorResponse != null) {
                mErrorCode = errorResponse.getCode();
            }

            return false;
        }

        @Override
        public void success(Model.Authentication authentication) {
            // The caller's success runs only after the Authenticator's login has been given the
            // token.
            mStellarAuthenticatorService.login(authentication);
            mLoginListener.success();
        }
    }

    public static final class Model<D> extends StellarModel<D> {

        /**
         * Nested object of the token response, reached through Authentication.getSettings.
         */
        public static class Settings {
            @SerializedName("send_location_anonymously")
            @Expose private boolean sendLocationAnonymously;

            public boolean isSendLocationAnonymously() {
                return sendLocationAnonymously;
            }

            public void setSendLocationAnonymously(boolean sendLocationAnonymously) {
                this.sendLocationAnonymously = sendLocationAnonymously;
            }
        }

        /**
         * Empty payload type for changePassword; no fields are read from it.
         */
        public class Success {

        }

        public class Message {
            @Expose private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        public class RegistrationData {
            @Expose
            @SerializedName("device_id")
            private String deviceId;
            @Expose
            @SerializedName("token")
            private String token;

            public String getDeviceId() {
                return deviceId;
            }

            public String getToken() {
                return token;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }

        public class ResendEmailResponse extends StellarModel<Model<D>.Message>{

        }

        /**
         * Typed response of registerGcmId, whose payload is a RegistrationData.
         */
        public class GcmRegistrationResponse extends StellarModel<Model<D>.RegistrationData> {

        }

        /**
         * Parsed body of the oauth/token endpoint for both login and refresh; the serialized names
         * follow the OAuth token response fields such as access_token and refresh_token, plus
         * app-specific flags.
         */
        public static class Authentication extends StellarData {
            @SerializedName("access_token")
            @Expose private String accessToken;
            /**
             * created_at and expires_in are kept as raw longs; no expiry time is computed in this
             * class.
             */
            @SerializedName("created_at")
            @Expose private long createdAt;
            @SerializedName("expires_in")
            @Expose private long expiresIn;
            @SerializedName("refresh_token")
            @Expose private String refreshToken;
            @SerializedName("token_type")
            @Expose private String tokenType;
            /**
             * The force_reset_password flag is read through shouldResetPassword rather than a
             * getter named after the field.
             */
            @SerializedName("force_reset_password")
            @Expose private boolean resetPassword;
            @Expose private Settings settings;
            @Expose private boolean visitor;
            private boolean isThirdPartyAuth = false;

            public String getAccessToken() {
                return accessToken;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public long getExpiresIn() {
                return expiresIn;
            }

            public String getRefreshToken() {
                return refreshToken;
            }

            public Settings getSettings() {
                return settings;
            }

            public String getTokenType() {
                return tokenType;
            }

            public boolean isThirdPartyAuth() {
                return isThirdPartyAuth;
            }

            public boolean isVisitor() {
                return visitor;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public void setExpiresIn(long expiresIn) {
                this.expiresIn = expiresIn;
            }

            public void setRefreshToken(String refreshToken) {
                this.refreshToken = refreshToken;
            }

            public void setResetPassword(boolean resetPassword) {
                this.resetPassword = resetPassword;
            }

            public void setSettings(Settings settings) {
                this.settings = settings;
            }

            public void setThirdPartyAuth(boolean thirdPartyAuth) {
                isThirdPartyAuth = thirdPartyAuth;
            }

            public void setTokenType(String tokenType) {
                this.tokenType = tokenType;
            }

            public void setVisitor(boolean visitor) {
                this.visitor = visitor;
            }

            public boolean shouldResetPassword() {
                return resetPassword;
            }
        }
    }

    public static class Controller extends StellarModule.Controller {

        /**
         * Request paths come from the constants at the bottom and are resolved by Retrofit against
         * the base URL of mRestAdapter. Retrofit leaves form fields given null out of the request
         * body, so a login by email can pass null for mobile_phone and card_id.
         */
        private interface StellarAuthenticationInterface {
            @FormUrlEncoded
            @POST(ENDPOINT)
            Call<Model.Authentication> login(@Field("grant_type") String grantType,
                                          @Field("client_id") String clientId,
                                          @Field("client_secret") String clientSecret,
                                          @Field("email") String email,
                                          @Field("mobile_phone") String mobilePhone,
                                          @Field("card_id") String cardId,
                                          @Field("password") String password,
                                          @Field("provider") String provider,
                                          @Field("assertion") String assertion);

            /**
             * Declares the same request as login; the controller calls execute on this one and
             * enqueue on the other.
             */
            @FormUrlEncoded
            @POST(ENDPOINT)
            Call<Model.Authentication> loginSynchronously(@Field("grant_type") String grantType,
                                                       @Field("client_id") String clientId,
                                                       @Field("client_secret") String clientSecret,
                                                       @Field("email") String email,
                                                       @Field("mobile_phone") String mobilePhone,
                                                       @Field("card_id") String cardId,
                                                       @Field("password") String password,
                                                       @Field("provider") String provider,
                                                       @Field("assertion") String assertion);

            /**
             * refreshToken supplies grant_type as the fixed value "refresh_token".
             */
            @FormUrlEncoded
            @POST(ENDPOINT)
            Call<Model.Authentication> refreshToken(@Field("grant_type") String grantTypeRefreshToken,
                                                 @Field("client_id") String clientId,
                                                 @Field("client_secret") String clientSecret,
                                                 @Field("refresh_token") String refreshToken);

            /**
             * The access token travels as a query parameter, while device id and token are form
             * fields.
             */
            @FormUrlEncoded
            @POST("api/devices")
            Call<Model.GcmRegistrationResponse> registerGcmId(@Query("access_token") String accessToken,
                                                           @Field("device_id") String deviceId,
                                                           @Field("token") String token);

            @FormUrlEncoded
            @POST(RESEND_EMAIL)
            Call<Model<Model.Message>> resendEmail(@Field("client_id") String clientId,
                                                @Field("client_secret") String clientSecret,
                                                @Field("email") String email,
                                                @Field("message_name") String messageName);

            @FormUrlEncoded
            @POST(REVOKE_ACCESS)
            Call<StellarSuccessResponse> revoke(@Query("access_token") String accessToken,
                                             @Field("token") String token,
                                             @Field("client_id") String clientId,
                                             @Field("client_secret") String clientSecret);

            @FormUrlEncoded
            @PUT(CHANGE_PASSWORD)
            Call<Model<Model.Success>> changePassword(@Query("access_token") String accessToken,
                                                   @Field("current_password") String currentPassword,
                                                   @Field("password") String password,
                                                   @Field("password_confirmation") String passwordConfirmation);

            @FormUrlEncoded
            @PUT(PROFILE_ENDPOINT)
            Call<StellarSuccessResponse> updateProfile(@Query("access_token") String accessToken,
                                                    @FieldMap Map<String, String> requestBody);
        }

        /**
         * Built in a field initializer, which runs after the superclass constructor, so
         * mRestAdapter must already be set by then.
         */
        private StellarAuthenticationInterface mStellarAuthenticationInterface = mRestAdapter.create(StellarAuthenticationInterface.class);

        public void changePassword(String accessToken, String currentPassword, String password, String passwordConfirmation,
                                   ChangePasswordSuccessListener successListener) {

            // Asynchronous; the result or the error arrives on successListener.
            mStellarAuthenticationInterface.changePassword(accessToken, currentPassword, password, passwordConfirmation).enqueue(successListener);
        }

        public Model.Authentication login(String grantType,
                                          String clientId,
                                          String clientSecret,
                                          String email,
                                          String mobilePhone,
                                          String cardId,
                                          String password,
                                          String provider,
                                          String assertion) {

            // Stays null when the request throws an IOException, and Retrofit's body is null for a
            // non-2xx status, so null is the only failure signal. execute blocks, so this must not
            // run on the Android main thread.
            Model.Authentication authResponse = null;
            try {
                Response<Model.Authentication> response = mStellarAuthenticationInterface.loginSynchronously(grantType, clientId, clientSecret, email, mobilePhone, cardId,
                        password, provider, assertion).execute();

                authResponse = response.body();
            } catch (IOException e) {

            }

            return authResponse;
        }

        public void login(String grantType,
                          String clientId,
                          String clientSecret,
                          String email,
                          String mobilePhone,
                          String cardId,
                          String password,
                          String provider,
                          String assertion,
                          AuthenticationReceivedListener listener) {

            // Same request as the blocking overload but enqueued, with success and failure
            // delivered to listener.
            mStellarAuthenticationInterface.login(grantType, clientId, clientSecret, email, mobilePhone, cardId,
                    password, provider, assertion).enqueue(listener);
        }

        public Model.GcmRegistrationResponse registerGcmId(String accessToken, String deviceId, String token) {
            Model.GcmRegistrationResponse gcmRegistrationResponse = null;
            try {
                // execute blocks the calling thread until the response arrives; a non-2xx status
                // also yields a null body.
                Response<Model.GcmRegistrationResponse> response = mStellarAuthenticationInterface.registerGcmId(accessToken, deviceId, token).execute();
                gcmRegistrationResponse = response.body();
            } catch (IOException e) {
                // do nothing, we will return null to communicate an error occured
            }

            return gcmRegistrationResponse;
        }

        public void resendEmailConfirmation(String clientId,
                                            String clientSecret,
                                            String email,
                                            String messageName, ResendEmailSuccesslistener successlistener) {

            mStellarAuthenticationInterface.resendEmail(clientId, clientSecret, email, messageName).enqueue(successlistener);
        }

        public void revokeAccessToken(String accessToken, String clientId, String clientSecret, RevokeTokenListener successListener) {
            // The access token is passed twice: as the access_token query parameter that
            // authorizes the call, and as the token form field naming the token to revoke.
            mStellarAuthenticationInterface.revoke(accessToken, accessToken, clientId, clientSecret).enqueue(successListener);
        }

        public Model.Authentication refreshToken(String clientId,
                                                 String clientSecret,
                                                 String refreshToken) {

            Model.Authentication authResponse = null;

            try {
                // Blocking call with the grant type fixed to "refresh_token".
                Response<Model.Authentication> response = mStellarAuthenticationInterface.refreshToken("refresh_token", clientId, clientSecret, refreshToken).execute();

                // On a non-2xx status the error body is parsed, and authResponse stays null unless
                // the code is 4005.
                if(!response.isSuccessful()) {
                    StellarErrorResponse stellarErrorResponse = parseError(response);

                    // error code 4005: log out from the current activity
                    ActivityTracker activityTracker = ActivityTracker.getInstance();
                    // For code 4005 with a tracker present, the app is logged out toward the login
                    // action and a RuntimeException carrying the server message is thrown. A
                    // failed refresh with code 4005 therefore ends in logout and an unchecked
                    // exception, while any other error code returns null.
                    if (stellarErrorResponse != null && stellarErrorResponse.getCode() == 4005 && activityTracker != null) {
                        Activity activity = activityTracker.getCurrentActivity();
                        ((SessionApplication) activity.getApplication()).logout(NavigationActions.LoginActions.loginAction(activity));

                        throw new RuntimeException(stellarErrorResponse.getMessage());
                    }
                } else {
                    authResponse = response.body();
                }
            } catch (IOException ignored) { }

            return authResponse;
        }

        public void updateProfile(String accessToken, Map<String, String> requestBody, UpdateProfileSuccessListener successListener) {
            // Each entry of requestBody becomes one form field through @FieldMap.
            mStellarAuthenticationInterface.updateProfile(accessToken, requestBody).enqueue(successListener);
        }
    }

    /**
     * Relative paths; ENDPOINT is shared by login, loginSynchronously and refreshToken.
     */
    public static final String ENDPOINT = "oauth/token";
    public static final String RESEND_EMAIL = "api/confirmations";
    public static final String REVOKE_ACCESS = "oauth/revoke";
    public static final String CHANGE_PASSWORD = "api/profile/change_password";
    public static final String PROFILE_ENDPOINT = "api/profile";

    /**
     * These listener bases bind each call to its response type: Listener where the response is
     * read as a whole, ListenerModel where the payload sits inside a Model wrapper.
     */
    public static abstract class RevokeTokenListener extends StellarModule.Listener<StellarSuccessResponse> { }

    public static abstract class ResendEmailSuccesslistener extends StellarModule.ListenerModel<Model<Model.Message>, Model.Message> { }

    public static abstract class ChangePasswordSuccessListener extends StellarModule.ListenerModel<Model<Model.Success>, Model.Success> {}

    public static abstract class UpdateProfileSuccessListener extends Listener<StellarSuccessResponse> { }

    /**
     * Non-static inner class, like StellarAuthenticationReceivedListener built on it.
     */
    public abstract class AuthenticationReceivedListener extends StellarModule.Listener<Model.Authentication> {}
}
