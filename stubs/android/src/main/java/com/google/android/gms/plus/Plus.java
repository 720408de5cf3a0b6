// Stand-in for Google+ sign-in (play-services-plus, not served): only the members the login screen
// calls. Its client reports the service missing, so it signs nobody in.
package com.google.android.gms.plus;

import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class Plus {

    public interface Account {
        String getAccountName(GoogleApiClient client);

        void clearDefaultAccount(GoogleApiClient client);
    }

    /**
     * getAccountName always returns null and clearDefaultAccount does nothing in this stub. The
     * library returns the signed-in user's account name and clears the default account.
     */
    public static final Account AccountApi = new Account() {
        @Override
        public String getAccountName(GoogleApiClient client) {
            return null;
        }

        @Override
        public void clearDefaultAccount(GoogleApiClient client) {
        }
    };

    private static final class MissingClient implements Api.Client {
        @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // Every connect here reports SERVICE_MISSING, so a client built from Plus.API never
            // connects. The library's client instead binds to the Google Play services.
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
        @Override public void disconnect() { }
        @Override public boolean isConnected() { return false; }
        @Override public boolean isConnecting() { return false; }
        @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
        @Override public boolean requiresSignIn() { return false; }
        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { }
        @Override public boolean requiresAccount() { return false; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean providesSignIn() { return false; }
        @Override public Intent getSignInIntent() { return null; }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public IBinder getServiceBrokerBinder() { return null; }
        @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
        @Override public String getEndpointPackageName() { return "com.google.android.gms"; }
        @Override public int getMinApkVersion() { return 0; }
        @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
        @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }
    }

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Plus.API",
            new Api.AbstractClientBuilder<MissingClient, Api.ApiOptions.NoOptions>() {
                @Override
                public MissingClient buildClient(android.content.Context context, android.os.Looper looper,
                        com.google.android.gms.common.internal.ClientSettings settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
                    return new MissingClient();
                }
            }, new Api.ClientKey<MissingClient>());

    private Plus() {
    }
}
