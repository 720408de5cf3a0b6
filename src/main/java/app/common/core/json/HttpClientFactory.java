package app.common.core.json;

import okhttp3.OkHttpClient;

/**
 * Starts the OkHttp client that the REST adapters share.
 */
public final class HttpClientFactory {

    public static OkHttpClient.Builder builder() {
        // A new builder on every call. Callers configure it and build their own client.
        return new OkHttpClient.Builder();
    }
}
