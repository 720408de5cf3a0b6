/*
 * Adds headers to every outgoing OkHttp request. Accept, User-Agent and Accept-Language are always
 * added. A location header is added when a flag, location permission, an active session and a
 * non-empty last location allow it. A business unit header is added when one is configured, and a
 * client id header when a valid session and a flag allow it. The user agent and business unit are
 * fixed at construction; the flags, permission and location are read on each request.
 */
package app.interceptors;

import android.content.Context;
import android.text.TextUtils;

import app.resources3.FeatureFlags;
import app.resources3.LanguageResources;
import app.resources3.StringResources;
import app.sound.LocationTracker;
import app.session.StellarSdk;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HeaderInterceptor implements Interceptor {
    private String userAgent;
    private Context context;
    private String businessUnit;

    public HeaderInterceptor(Context context,
                             String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
        String languages = resolveLanguage(context);

        // Read once; an empty value suppresses the SL-Business-Unit header on every request.
        businessUnit = this.context.getResources()
                .getString(StringResources.business_unit);
    }

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so a request that already has one of these
        // headers ends up with two values. Accept-Language is the bare device language code, e.g.
        // "en".
        Request.Builder builder = request.newBuilder()
                .addHeader("Accept", "application/vnd.stellar-v1+json")
                .addHeader("User-Agent", this.userAgent)
                .addHeader("Accept-Language", Locale.getDefault()
                        .getLanguage());
        Request request1 = builder.build();

        boolean sdkLocationTrackingEnabled = context.getResources().getBoolean(FeatureFlags.sdk_location_tracking_enabled);
        boolean clientIdInHeader = context.getResources().getBoolean(FeatureFlags.client_id_in_header);
        boolean hasPermission = LocationTracker.isUserPermissionGranted(context);
        String userLocation = LocationTracker.getLastLocation(context);
        // Short-circuiting means ensureSession runs only after the flag, permission and
        // isSessionActive checks pass. The location itself is fetched before these checks on every
        // request.
        if (sdkLocationTrackingEnabled && hasPermission && StellarSdk.isSessionActive()
                && StellarSdk.ensureSession(context) && !TextUtils.isEmpty(userLocation)) {
            Request.Builder locationBuilder = request1.newBuilder()
                    .addHeader("SL-User-Location", userLocation);
            request1 = locationBuilder.build();
        }
        if (!TextUtils.isEmpty(businessUnit)) {
            Request.Builder b = request1.newBuilder()
                    .addHeader("SL-Business-Unit", businessUnit);
            request1 = b.build();
        }

        // The client id comes from a string resource, not from the session; the session only gates
        // whether it is sent.
        if (StellarSdk.hasValidSession() && clientIdInHeader) {
            String clientId = context.getResources().getString(StringResources.client_id);
            Request.Builder cIdBuilder = request1.newBuilder()
                    .addHeader("Client-Id", clientId);
            request1 = cIdBuilder.build();
        }
        return chain.proceed(request1);
    }

    /**
     * Joins the supported-language array with commas, e.g. ["en","fr"] gives "en,fr". Only an
     * empty array falls back to the device language.
     */
    private String resolveLanguage(Context context) {
        String currentDeviceLanguage = Locale.getDefault()
                .getLanguage();
        List<String> supportedLanguages = Arrays.asList(context.getResources()
                .getStringArray(LanguageResources.supported_languages));
        return !supportedLanguages.isEmpty() ? TextUtils.join(",", supportedLanguages) : currentDeviceLanguage;
    }
}
