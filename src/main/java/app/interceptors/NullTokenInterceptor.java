package app.interceptors;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.corekit.models.StellarModule;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Interceptor that inspects responses of OAuth token calls. When a successful response carries
 * no access token, the response (with the refresh token shortened) is passed to the listener and logged.
 */

public class NullTokenInterceptor implements Interceptor {
    /**
     * Receives the JSON of every successful token response that has no access token.
     */
    private NullTokenListener listener;

    public NullTokenInterceptor(NullTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only URLs containing "oauth/token" are inspected; all other requests pass straight
        // through.
        if (request.url()
                .toString()
                .contains("oauth/token")) {
            Response responseOriginal = chain.proceed(request);
            ResponseBody responseBodyOriginal = responseOriginal.body();
            // The body stream can be read only once, so it is kept as a string and a fresh body is
            // rebuilt below for callers further up.
            String originalResponseBodyString = responseOriginal.body()
                    .string();
            if (responseOriginal.isSuccessful()) {
                JsonParser parser = new JsonParser();
                // A successful body that is not a JSON object makes this call throw, and the
                // exception leaves the interceptor.
                JsonObject responseAsJsonObject = parser.parse(originalResponseBodyString)
                        .getAsJsonObject();
                StellarAuthentication.Model.Authentication authModel =
                        StellarModule.Controller.deserialize(responseAsJsonObject, StellarAuthentication.Model.Authentication.class);
                if (authModel != null && TextUtils.isEmpty(authModel.getAccessToken())) {
                    String refreshToken = authModel.getRefreshToken();
                    if (!TextUtils.isEmpty(refreshToken)) {
                        // Keeps only the first 4 characters of the refresh token before it is
                        // logged; a token shorter than 4 characters makes substring throw.
                        responseAsJsonObject.addProperty("refresh_token", refreshToken.substring(0, 4) + "...");
                    }
                    listener.onNullToken(responseAsJsonObject.toString());
                    Log.e("NullTokenInterceptor", "Null Token Server Response: " + responseAsJsonObject.toString());
                }
            }
            return responseOriginal.newBuilder()
                    .body(ResponseBody.create(responseBodyOriginal.contentType(), originalResponseBodyString.getBytes()))
                    .build();
        }
        return chain.proceed(request);
    }

    public interface NullTokenListener {
        /**
         * a handler for a successful OAuth token response that carries no access token.
         *
         * @param responseBody the response as JSON, with the refresh token shortened
         */
        void onNullToken(String responseBody);
    }
}
