/*
 * Keeps requests authorised by refreshing the session token before sending, and once more after a
 * 401 that carries a retryable error code. When the session is valid, every request except a POST
 * to the token endpoint first triggers a refresh and gets its access_token rewritten in the URL or
 * form body. The response body is read fully into bytes so its error code can be parsed, then
 * re-wrapped for the caller. The refreshing flag and this instance's monitor let one thread run
 * the refresh while concurrent callers wait for it.
 */
package app.interceptors;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prinevel.corekit.models.responses.StellarErrorResponse;

import app.session.StellarSdk;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interceptor that looks for refresh tokens issues and runs the corresponding refresh token logic.
 */
public class RefreshTokenInterceptor implements Interceptor {
    /**
     * True while one thread is inside StellarSdk.refreshSession; other threads block on this
     * instance's monitor until it is cleared.
     */
    private AtomicBoolean refreshing = new AtomicBoolean(false);
    private Context context;

    public RefreshTokenInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Only codes 4002 and 4004 trigger a retry; an unparsable body yields -1 and is not retried.
     */
    private boolean isRetryableError(String responseBodyAsString) {
        int code = parseErrorCode(responseBodyAsString);
        return code == 4002 || code == 4004;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // POSTs whose URL contains oauth/token are excluded, so token requests go out without a
        // refresh or a token rewrite.
        if (StellarSdk.isSessionValid() && StellarSdk.ensureSession(this.context)
                && (!request.method()
                .equals("POST") || !request.url()
                .toString()
                .contains("oauth/token"))) {
            this.refreshToken();

            request = this.rebuildWithToken(request, StellarSdk.getAccessToken());
        }

        Response responseOriginal = chain.proceed(request);

        //Get response body as String before replacing and create a copy
        ResponseBody responseBodyOriginal = responseOriginal.body();
        // bytes() consumes the body, which is why a copy is rebuilt before returning.
        byte[] originalResponseBodyBytes = responseOriginal.body()
                .bytes();
        MediaType originalContentType = responseBodyOriginal.contentType();
        // Uses the charset from Content-Type, defaulting to UTF-8 when the type is absent or names
        // no charset.
        String originalResponseBodyString = new String(originalResponseBodyBytes,
                originalContentType != null ? originalContentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);

        // The retry happens at most once per intercept call, and the retried response is returned
        // without its body being inspected.
        if (responseOriginal.code() == 401 && StellarSdk.ensureSession(this.context)) {

            if (isRetryableError(originalResponseBodyString)) {
                this.refreshToken();

                request = this.rebuildWithToken(request, StellarSdk.getAccessToken());

                Log.d("RefreshAndRetry", "Retrying request w/ Refreshed Token.");
                return chain.proceed(request);
            }
        }

        Response responseCopy =
                responseOriginal.newBuilder()
                        .body(ResponseBody.create(responseBodyOriginal.contentType(), originalResponseBodyBytes))
                        .build();

        return responseCopy;
    }

    /**
     * The thread that wins compareAndSet runs the refresh. RuntimeExceptions are swallowed so the
     * flag is always reset and waiters are always woken. Losing threads loop on the flag to
     * survive spurious wakeups; an interrupt ends the wait early, and the caller then continues
     * with whatever token is current.
     */
    private void refreshToken() {
        if (this.refreshing.compareAndSet(false, true)) {
            Log.d("RefreshAndRetry", "Refreshing token.");
            try {
                StellarSdk.refreshSession();
            } catch (RuntimeException e) {
                // nothing to do here
            }

            // The flag is cleared inside the monitor, so a waiter that checked it under the same
            // lock cannot miss the notifyAll.
            synchronized (this) {
                this.refreshing.compareAndSet(true, false);
                this.notifyAll();
            }

        } else {
            Log.d("RefreshAndRetry", "Already refreshing token, waiting for it to finish.");
            try {
                synchronized (this) {
                    while (this.refreshing.get()) {
                        this.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the first "access_token=" followed by exactly 64 word characters. A token of any
     * other length does not match, and the text stays unchanged. The URL is checked first; the
     * body is checked only when the URL lacks access_token. If neither contains it, the original
     * request is returned.
     */
    private Request rebuildWithToken(Request original, String token) {
        String originalUrl = original.url()
                .toString();
        if (originalUrl.contains("access_token")) {
            String updatedUrl = originalUrl.replaceFirst("access_token=(\\w){64}", "access_token=" + token);
            Request updatedRequest = null;
            try {
                URL url = new URL(updatedUrl);
                updatedRequest =
                        original.newBuilder()
                                .headers(original.headers())
                                .method(original.method(), original.body())
                                .url(url)
                                .build();
            } catch (MalformedURLException e) {
            }

            return updatedRequest;
        } else {
            String originalBody = readBody(original.body());
            if (!TextUtils.isEmpty(originalBody)) {
                if (originalBody.contains("access_token")) {
                    String updatedBody = originalBody.replaceFirst("access_token=(\\w){64}", "access_token=" + token);
                    // The body is recreated with the original content type because the old body
                    // was already written out by readBody.
                    RequestBody updatedRequestBody = RequestBody.create(original.body()
                            .contentType(), updatedBody);

                    Request updatedRequest = original.newBuilder()
                            .headers(original.headers())
                            .method(original.method(), updatedRequestBody)
                            .url(original.url())
                            .build();

                    return updatedRequest;
                }
            }
        }

        return original;
    }

    /**
     * Returns "" for a null body or a write failure. The buffer is decoded as UTF-8 whatever the
     * content type says.
     */
    private String readBody(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException e) {
        }
        return "";
    }

    /**
     * Any parse failure, including Gson returning null for an empty body, lands in the catch and
     * yields -1.
     */
    private int parseErrorCode(String body) {
        try {
            return new Gson().fromJson(body, StellarErrorResponse.class)
                    .getCode();
        } catch (Exception e) {
            return -1;
        }
    }
}
