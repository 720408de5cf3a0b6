/*
 * Static guards that throw at the first failed check. One requires the SDK to report itself
 * initialized; the others require the endpoint URL, client id and client secret to be non-null and
 * non-empty.
 */
package app.session;

import app.json.EndpointConfig;
import app.error.AppSpecificException;

/**
 * Internal class responsible for performing input validation of the public API.
 */
public final class SdkPreconditions {

    public static void checkInitialized() {
        if (!StellarSdk.isInitialized())
            throw new AppSpecificException("The SDK has not been initialized, make sure to call StellarSdk.initialize() first.");
    }

    public static void checkEndpoint(EndpointConfig endpointInfo) {

        checkNotEmpty(endpointInfo.getUrl(), "Endpoint URL");
        checkNotEmpty(endpointInfo.getClientId(), "Endpoint ID");
        checkNotEmpty(endpointInfo.getClientSecret(), "Endpoint SECRET");

    }

    /**
     * Only null and "" are rejected; a whitespace-only value such as " " passes.
     */
    public static void checkNotEmpty(String value, String fieldName) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + fieldName + "' cannot be null or empty");
        }
    }

}
