/*
 * Watches every response for a 401 whose JSON error code is 4000, 4001 or 4003, and reports that
 * code to the listener. The response is still returned to the caller after the report. The body is
 * read once into bytes for parsing and then re-wrapped so downstream code can still read it.
 */
package app.interceptors;

import android.util.Log;

import com.google.gson.Gson;
import com.prinevel.corekit.models.responses.StellarErrorResponse;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Interceptor that looks for revoked token responses (401 with code 4000, 4001 or 4003) and notifies the listener.
 */

public class TokenRevokedInterceptor implements Interceptor {
    /**
     * Not null-checked; it is called on whichever thread runs this interceptor.
     */
    private TokenRevokedListener listener;

    public TokenRevokedInterceptor(TokenRevokedListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response responseOriginal = chain.proceed(request);

        //Get response body as String before replacing and create a copy
        ResponseBody responseBodyOriginal = responseOriginal.body();
        // bytes() consumes the body, so it is rebuilt from these bytes before returning.
        byte[] originalResponseBodyBytes = responseOriginal.body()
                .bytes();
        MediaType originalContentType = responseBodyOriginal.contentType();
        String originalResponseBodyString = new String(originalResponseBodyBytes,
                originalContentType != null ? originalContentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);

        // Bodies of non-401 responses are never parsed.
        if (responseOriginal.code() == 401) {
            int revokedCode = parseErrorCode(originalResponseBodyString);
            // Other codes, and -1 from a failed parse, are ignored.
            if (revokedCode == 4000 || revokedCode == 4001 || revokedCode == 4003) {
                listener.onTokenRevoked(revokedCode);
                Log.e("TokenRevokedInterceptor", "Token was Revoked with Code:" + revokedCode);
            }
        }

        return responseOriginal.newBuilder()
                .body(ResponseBody.create(responseBodyOriginal.contentType(), originalResponseBodyBytes))
                .build();
    }

    /**
     * Any parse failure, including a null result for an empty body, returns -1, which never
     * matches a revoked code.
     */
    private int parseErrorCode(String body) {
        try {
            return new Gson().fromJson(body, StellarErrorResponse.class)
                    .getCode();
        } catch (Exception e) {
            return -1;
        }
    }

    public interface TokenRevokedListener {
        /**
         * a handler for revoked tokens.
         *
         * @param revokedCode the revocation code, one of 4000, 4001 or 4003.
         */
        void onTokenRevoked(int revokedCode);
    }
}
