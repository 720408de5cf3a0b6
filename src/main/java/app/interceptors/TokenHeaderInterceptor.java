/*
 * When the token_as_header flag is set and the SDK holds an access token, moves the access_token
 * query parameter into an Authorization Bearer header. GET responses get their Cache-Control
 * header replaced with a public max-age taken from CacheSettings. Other methods are sent with only
 * the token move applied.
 */
package app.interceptors;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import app.resources3.FeatureFlags;
import app.sound.CacheSettings;
import app.session.StellarSdk;

import java.io.IOException;
import java.util.HashMap;

public class TokenHeaderInterceptor implements Interceptor {
    private Context context;
    /**
     * The default of true is always overwritten in the constructor by the resource flag, which is
     * read only once.
     */
    private boolean tokenAsHeader = true;

    public TokenHeaderInterceptor(Context context) {
        this.context = context;
        this.tokenAsHeader = context.getResources().getBoolean(FeatureFlags.token_as_header);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        new HashMap<String, Integer>();

        Request updatedRequestWithParams = null;
        // All three conditions are required; a request without an access_token query parameter is
        // sent unchanged even when the SDK has a token. The header carries the SDK's current
        // token, not the value that was in the query.
        if (tokenAsHeader && !TextUtils.isEmpty(StellarSdk.getAccessToken())
                && originalRequest.url()
                .queryParameterNames()
                .contains("access_token")) {
            // Move the token from the query string into the Authorization header
            HttpUrl.Builder httpBuilder = originalRequest.url()
                    .newBuilder()
                    .removeAllQueryParameters("access_token");
            // removeAllQueryParameters drops every access_token occurrence, not just the first.
            HttpUrl updatedUrl = httpBuilder.build();

            Request.Builder tempRequest = originalRequest.newBuilder();
            tempRequest.headers(originalRequest.headers());
            // addHeader appends, so any existing Authorization header remains alongside the new
            // one.
            tempRequest.addHeader("Authorization", "Bearer " + StellarSdk.getAccessToken());
            tempRequest.method(originalRequest.method(), originalRequest.body());
            tempRequest.url(updatedUrl);

            updatedRequestWithParams = tempRequest.build();
        }

        okhttp3.Response response;
        if (originalRequest.method()
                .equals("GET")) {
            okhttp3.Response responseOffline;
            // The request with the cache header is built but not sent; the request goes out unchanged
            if (updatedRequestWithParams != null) {
                updatedRequestWithParams.newBuilder()
                        .header("Cache-Control", "only-if-cached, max-age=" + CacheSettings.getCacheMaxAge(this.context))
                        .build();
                responseOffline = chain.proceed(updatedRequestWithParams);
            } else {
                originalRequest.newBuilder()
                        .header("Cache-Control", "only-if-cached, max-age=" + CacheSettings.getCacheMaxAge(this.context))
                        .build();
                responseOffline = chain.proceed(originalRequest);
            }

            // Overwrites whatever Cache-Control the server sent; for example, a max age of 60
            // yields "public, max-age=60".
            response = responseOffline.newBuilder()
                    .header("Cache-Control", "public, max-age=" + CacheSettings.getCacheMaxAge(this.context))
                    .build();
        } else {
            // For non-GET methods the response is returned untouched.
            Request request;
            if (updatedRequestWithParams != null) {
                request = updatedRequestWithParams;
            } else {
                request = originalRequest;
            }
            response = chain.proceed(request);
        }

        return response;
    }
}
