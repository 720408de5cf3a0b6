/*
 * Runs a server upgrade check and tells the app which upgrade action to take. The static
 * upgradeCheck entry point first checks that the SDK is initialized. It then builds a new
 * Controller, calls removeResponsesFromCache with the endpoint path, and issues a GET carrying the
 * access token through a Retrofit interface created from the inherited rest adapter. The
 * asynchronous reply goes to an UpgradeActionListener, which maps the reply's upgrade_action text
 * to an Action and then calls the subclass's two-argument success. Model.UpgradeAction holds the
 * Gson-mapped fields of the reply.
 */
package com.prinevel.upgradecheck.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;

import app.session.SdkPreconditions;
import app.session.StellarSdk;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class StellarUpgradeCheck
{
    /**
     * One relative path serves as both the GET annotation value and the cache-removal key, so both
     * always name the same endpoint.
     */
    public static final String ENDPOINT = "api/upgrade_check";

    // Static instance of Controller 
    private static Controller mUpgradeCheckController;

    /**
     * Each call replaces the static controller with a new one. The precondition check runs before
     * any controller or request is created.
     */
    public static void upgradeCheck(UpgradeActionListener listener)
    {
        SdkPreconditions.checkInitialized();

        mUpgradeCheckController = new Controller();
        // Runs before the request is created, so the cache removal for this endpoint takes place
        // ahead of this call's response.
        mUpgradeCheckController.removeResponsesFromCache(ENDPOINT);
        // The token is read when the call is made and is sent as the access_token query parameter.
        mUpgradeCheckController.upgradeCheck(StellarSdk.getAccessToken(), listener);
    }

    public static class Controller extends StellarModule.Controller
    {
        // The Endpoint implementation of this controller 
        private StellarUpgradeCheckInterface mStellarUpgradeCheckInterface;

        public Controller()
        {
            // Relies on mRestAdapter from the parent controller already being set when this
            // constructor body runs.
            mStellarUpgradeCheckInterface = mRestAdapter.create(StellarUpgradeCheckInterface.class);
        }

        /**
         * Perform the REST call and hand its result to the listener
         */
        public void upgradeCheck(String accessToken, UpgradeActionListener listener)
        {
            Call<Model> call = mStellarUpgradeCheckInterface.upgradeCheck(accessToken);
            // Returns at once, and the listener gets the callback later. Because enqueue takes a
            // callback for Model, the listener must implement that callback type.
            call.enqueue(listener);
        }

        private interface StellarUpgradeCheckInterface
        {
            @GET(ENDPOINT)
            public Call<Model> upgradeCheck(@Query("access_token") String accessToken);

        }
    }

    public static abstract class UpgradeActionListener extends StellarModule.ListenerModel<Model, Model.UpgradeAction>
    {
        /**
         * The raw upgrade_action text is mapped to an Action before the two-argument success runs.
         * Text that is null or unknown asks for no action, so the abstract success never sees an
         * unmapped value.
         */
        @Override
        public void success(Model.UpgradeAction object)
        {
            Action action;
            try {
                // Matching ignores case, so "Required_Upgrade" gives REQUIRED_UPGRADE. Text such
                // as "later" throws and becomes NO_ACTION here.
                action = Action.fromString(object.getUpgradeAction());
            } catch (IllegalArgumentException unknownAction) {
                action = Action.NO_ACTION;
            }
            success(action, object);
        }

        /**
         * Called when the response sufficiently parsed.
         * @param action the action parsed from the response
         * @param upgradeAction the actual UpgradeAction data
         */
        public abstract void success(Action action, Model.UpgradeAction upgradeAction);
    }

    /**
     * Enum representing the possible upgrade actions returned by the upgrade check
     */
    public enum Action
    {
        NO_ACTION ("none"),
        REQUIRED_UPGRADE ("required_upgrade"),
        SUGGESTED_UPGRADE ("suggested_upgrade");

        /**
         * The wire text sent by the server, compared in fromString.
         */
        private final String mText;

        Action(final String text)
        {
            this.mText = text;
        }

        @Override
        public String toString()
        {
            // Returns the wire text rather than the constant name, so NO_ACTION prints as "none".
            return mText;
        }

        /**
         * Find Action on given text
         * @param text text for find
         * @return Action enum
         */
        public static Action fromString(String text)
        {
            // Null text skips the loop and reaches the throw, which the listener turns into
            // NO_ACTION.
            if (text != null) {
                for (Action action : Action.values()) {
                    if (text.equalsIgnoreCase(action.mText)) return action;
                }
            }
            // The message shows the rejected text, or "null" when the text was null.
            throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum %s", text, Action.class.getName()));
        }
    }

    public static final class Model extends StellarModel<Model.UpgradeAction>
    {
        /**
         * Gson fills these fields by their serialized names. Expose marks them for serializers set
         * to require that annotation.
         */
        public class UpgradeAction extends StellarData
        {
            @Expose
            @SerializedName("upgrade_action")
            private String mUpgradeAction;

            @Expose
            @SerializedName("title")
            private String mTitle;

            @Expose
            @SerializedName("message")
            private String mMessage;

            @Expose
            @SerializedName("ios_download_link")
            private String mDownloadLinkiOS;

            @Expose
            @SerializedName("android_download_link")
            private String mDownloadLinkAndroid;

            public UpgradeAction()
            {

            }

            public String getDownloadLinkAndroid()
            {
                return mDownloadLinkAndroid;
            }

            public String getDownloadLinkiOS()
            {
                return mDownloadLinkiOS;
            }

            public String getMessage()
            {
                return mMessage;
            }

            public String getTitle()
            {
                return mTitle;
            }

            public String getUpgradeAction()
            {
                return mUpgradeAction;
            }

            public void setDownloadLinkAndroid(String mDownloadLinkAndroid)
            {
                this.mDownloadLinkAndroid = mDownloadLinkAndroid;
            }

            public void setDownloadLinkiOS(String mDownloadLinkiOS)
            {
                this.mDownloadLinkiOS = mDownloadLinkiOS;
            }

            public void setMessage(String mMessage)
            {
                this.mMessage = mMessage;
            }

            public void setTitle(String mTitle)
            {
                this.mTitle = mTitle;
            }

            /**
             * Stores the raw text without checking it. The text is mapped to an Action only in the
             * listener.
             */
            public void setUpgradeAction(String mUpdateAction)
            {
                this.mUpgradeAction = mUpdateAction;
            }
        }
    }
}
