/*
 * Holds the settings and callbacks an app supplies when starting the SDK: endpoint details, app
 * key, client name, token and session listeners, a logout listener and a debug flag. Instances
 * come only from Builder, whose setters record values and whose build() passes them all to the
 * private constructor. The config exposes getters only, so its fields do not change after build().
 * UserAgent is a separate static helper that builds a user-agent string from the installed
 * package's version name and the device's OS release and model.
 */
package app.session;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.json.EndpointConfig;
import app.interceptors.NullTokenInterceptor;
import app.interceptors.TokenRevokedInterceptor;

public class SdkConfig {
    private EndpointConfig endpoints;
    private String appKey;
    private String clientName;
    private TokenRevokedInterceptor.TokenRevokedListener initListener;
    private NullTokenInterceptor.NullTokenListener initCallback;
    private Authenticator.AuthListener sessionCallback;
    private StellarSdk.LogoutListener logoutListener;
    private boolean debugMode;

    public Authenticator.AuthListener getSessionCallback() {
        return sessionCallback;
    }

    public StellarSdk.LogoutListener getLogoutListener() {
        return logoutListener;
    }
    public NullTokenInterceptor.NullTokenListener getInitCallback() {
        return initCallback;
    }

    public TokenRevokedInterceptor.TokenRevokedListener getInitListener() {
        return initListener;
    }

    public EndpointConfig getEndpoints() {
        return endpoints;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getClientName() {
        return clientName;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Private, so Builder.build() is the only way to create a config. The argument order differs
     * from the field order, so build() must pass values in exactly this sequence.
     */
    private SdkConfig(EndpointConfig endpoints, String appKey, String clientName,
                      TokenRevokedInterceptor.TokenRevokedListener initListener,
                      NullTokenInterceptor.NullTokenListener initCallback,
                      boolean debugMode, StellarSdk.LogoutListener logoutListener,
                      Authenticator.AuthListener sessionCallback) {
        this.endpoints = endpoints;
        this.clientName = clientName;
        this.initListener = initListener;
        this.initCallback = initCallback;
        this.debugMode = debugMode;
        this.logoutListener = logoutListener;
        this.sessionCallback = sessionCallback;
        this.appKey = appKey;
    }

    public static class UserAgent {


        /**
         * Joins the app part and the device part with one space, for example "MyApp/2.3.1
         * Android/13/Pixel 7".
         */
        public static String buildUserAgent(Context context) {
            return getAppVersion(context) + " " + getDeviceInfo();
        }
        /**
         * Fetches the application name and version.
         *
         * The version name is used only when it matches the expected format.
         *
         * @return App name and version.
         */
        private static String getAppVersion(Context context) {
            PackageInfo info = getPackageInfo(context);

            if (info != null) {
                // The version name is used only if it is a word, one space, then at least three
                // dot-separated number groups. Names like "2.3.1" or "MyApp 2.3" make the method
                // return the fixed fallback.
                String version = info.versionName;
                // Check version format.
                if (version != null && version.matches("^\\w+ \\d+(\\.\\d+){2}.*")) {
                    // The format check guarantees at least two space-separated tokens, so indexes
                    // 0 and 1 exist. For example, "MyApp 2.3.1 beta" gives "MyApp/2.3.1" and drops
                    // " beta".
                    String[] splittedVersion = version.split(" ");
                    return splittedVersion[0] + "/" + splittedVersion[1];
                }
            }
            // Reached when package info is null, the version name is null, or its format does not
            // match.
            return "Stellar 1.0.0";
        }

        /**
         * Gets general information about the device and OS.
         *
         * @return Device and OS details.
         */
        private static String getDeviceInfo() {
            StringBuilder builder = new StringBuilder();
            // A model name containing spaces, such as "Pixel 7", puts spaces inside this token.
            builder.append("Android").append("/").append(Build.VERSION.RELEASE)
                    .append("/").append(Build.MODEL);
            return builder.toString();
        }

        /**
         * Gets the system package info.
         *
         * @return Application system package info.
         */
        private static PackageInfo getPackageInfo(Context context) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        0);
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup failure is only printed; null is returned and getAppVersion falls
                // back to its default string.
                e.printStackTrace();
            }
            return packageInfo;
        }

    }

    /**
     * Any setter not called leaves its field null, or false for debugMode, and build() passes
     * those defaults straight into the config.
     */
    public static class Builder {
        private EndpointConfig endpoints;
        private String appKey;
        private String clientName;
        private TokenRevokedInterceptor.TokenRevokedListener initListener;
        private NullTokenInterceptor.NullTokenListener initCallback;
        private Authenticator.AuthListener sessionCallback;
        private StellarSdk.LogoutListener logoutListener;
        private boolean debugMode;

        public Builder setEndpoints(EndpointConfig endpoints) {
            this.endpoints = endpoints;
            return this;
        }
        public Builder setClientName (String clientName) {
            this.clientName = clientName;
            return this;
        }

        public Builder setInitListener(TokenRevokedInterceptor.TokenRevokedListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder setInitCallback(NullTokenInterceptor.NullTokenListener initCallback) {
            this.initCallback = initCallback;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setLogoutListener(StellarSdk.LogoutListener logoutListener) {
            this.logoutListener = logoutListener;
            return this;
        }

        public Builder setSessionCallback(Authenticator.AuthListener sessionCallback) {
            this.sessionCallback = sessionCallback;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, so later setter calls
         * do not affect configs already built.
         */
        public SdkConfig build() {
            return new SdkConfig(endpoints, appKey, clientName, initListener,
                    initCallback, debugMode, logoutListener, sessionCallback);
        }

        /**
         * Returns void, unlike the other setters, so it must be called as its own statement rather
         * than inside a setter chain.
         */
        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }
}
