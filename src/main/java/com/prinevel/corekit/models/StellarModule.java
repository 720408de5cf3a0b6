/*
 * Shared plumbing for REST modules. Controller.initialize builds one OkHttp client with a disk
 * cache, timeouts, interceptors and a bounded dispatcher, plus one configured Gson. It then builds
 * two Retrofit adapters into static fields, which subclass controllers read in their constructors,
 * so initialize must run before any such controller is created. Calls are enqueued with a
 * BaseListener subclass: a successful response with a body goes to handleSuccess, and every other
 * outcome goes through parseError to the ErrorListener that createErrorHandler supplies. Listener
 * passes the body straight to success, while ListenerModel first unwraps it with getData.
 */
package com.prinevel.corekit.models;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prinevel.corekit.models.responses.StellarErrorResponse;

import app.resources3.FeatureFlags;
import app.resources3.LimitResources;
import app.resources3.StringResources;
import app.json.BooleanAdapter;
import app.json.DateAdapter;
import app.json.DoubleAdapter;
import app.common.core.json.HttpClientFactory;
import app.json.IntegerAdapter;
import app.json.StringAdapter;
import app.json.StringListDeserializer;
import app.errors.ErrorListener;
import app.errors.FailureReporter;
import app.interceptors.HeaderInterceptor;
import app.interceptors.NullTokenInterceptor;
import app.interceptors.RefreshTokenInterceptor;
import app.interceptors.TokenHeaderInterceptor;
import app.interceptors.TokenRevokedInterceptor;
import app.sound.PrefsHelper;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class StellarModule {

    /**
     * The two outcomes a caller sees: the decoded payload, or a message string.
     */
    public interface IStellarCallback<D> {
        abstract void success(D data);

        abstract void failure(String errorMsg);
    }

    /**
     * Returns null when there is no response or no error body. Otherwise it first decodes the
     * error body as StellarErrorResponse JSON. If that throws (for example, a 500 whose body is
     * HTML), it builds a response from the raw status code and status message, and uses the raw
     * body text as the message.
     */
    public static StellarErrorResponse parseError(Response httpResponse) {
        StellarErrorResponse stellarErrorResponse = null;

        if (httpResponse != null && httpResponse.errorBody() != null) {
            Gson gson = new Gson();

            try {
                stellarErrorResponse = gson.fromJson(httpResponse.errorBody().string(), StellarErrorResponse.class);
            } catch (Exception e) {
                if (httpResponse.raw() != null) {
                    stellarErrorResponse = new StellarErrorResponse();
                    stellarErrorResponse.setCode(httpResponse.raw().code());
                    stellarErrorResponse.setName(httpResponse.raw().message());
                    try {
                        // If the raw body cannot be read, the message is left null while the code
                        // and name stay set.
                        stellarErrorResponse.setMessage(httpResponse.raw().body().string());
                    } catch (Exception e1) {
                        stellarErrorResponse.setMessage(null);
                    }
                }
            }
        }
        return stellarErrorResponse;
    }

    /**
     * For endpoints whose response type is itself the payload. Errors are routed to a
     * FailureReporter built with the generic and no-internet string resources.
     */
    public static abstract class Listener<D> extends BaseListener<D> implements IStellarCallback<D> {

        @Override
        protected ErrorListener createErrorHandler()
        {
            // Runs inside the BaseListener constructor, before any subclass field initializers, so
            // it must not depend on subclass fields.
            return new FailureReporter(this, StringResources.error_generic, StringResources.error_internet_unavailable);
        }

        @Override
        protected void handleSuccess(D data) {
            success(data);
        }

        @Override
        public abstract void failure(String errorMsg);

        @Override
        public abstract void success(D data);

    }

    /**
     * For endpoints that return a wrapper M; success receives the inner D that the wrapper holds.
     */
    public static abstract class ListenerModel<M extends StellarModel<D>, D> extends BaseListener<M> implements IStellarCallback<D> {

        @Override
        protected ErrorListener createErrorHandler()
        {
            return new FailureReporter(this, StringResources.error_generic, StringResources.error_internet_unavailable);
        }

        @Override
        protected void handleSuccess(M model) {
            // Whatever getData returns, including null, reaches success unchanged.
            success(model.getData());
        }

        @Override
        public abstract void failure(String errorMsg);

        @Override
        public abstract void success(D data);

    }

    /**
     * Retrofit Callback that sorts each response into success, API error or transport exception.
     */
    public static abstract class BaseListener<D> implements Callback<D> {

        private ErrorListener mErrorHandler;

        public BaseListener() {
            // Calls an overridable method from the constructor, so the handler is fixed once per
            // listener instance.
            mErrorHandler = createErrorHandler();
        }

        protected abstract ErrorListener createErrorHandler();

        protected ErrorListener getErrorHandler() {
            return mErrorHandler;
        }

        protected abstract void handleSuccess(D data);

        @Override
        public void onFailure(Call<D> call, Throwable t) {
            // Transport-level failures (no connection, timeouts, conversion errors) go to
            // onException rather than to the API-error path.
            getErrorHandler().onException(t);
        }

        @Override
        public void onResponse(Call<D> call, Response<D> response) {
            // isSuccessful means an HTTP status from 200 to 299.
            if (response != null && response.isSuccessful()) {
                if (response.body() != null) {
                    handleSuccess(response.body());
                } else {
                    // A successful status with a null body, such as a 204, is treated as an API
                    // error with a null error response.
                    handleFailure(null);
                }
            } else {
                // A non-2xx status; the error response may still be null if there is no error
                // body.
                StellarErrorResponse stellarErrorResponse = parseError(response);
                handleFailure(stellarErrorResponse);
            }
        }

        /**
         * The default error handler is skipped whenever the hook reports that it handled the
         * error.
         */
        private void handleFailure(StellarErrorResponse errorResponse) {
            if (!hasSpecialErrorHandling(errorResponse)) {
                getErrorHandler().onApiError(errorResponse);
            }
        }

        /**
         * Subclasses return true to take over a given error themselves. The argument can be null.
         */
        protected boolean hasSpecialErrorHandling(StellarErrorResponse errorResponse) {
            return false;
        }
    }

    public static class Controller {

        private final static String TAG = "StellarRestController";

        /**
         * Static fields, so they are shared by every Controller instance and subclass. They stay
         * null until initialize runs.
         */
        protected static Retrofit mRestAdapter;
        protected static Retrofit mRestAdapterCustom;

        /**
         * Kept statically so that getMaxItemsPerPage can read resources later.
         */
        private static Context mContext;
        private static Cache mCache;
        private static String mApiUrl;
        private static String mApiUrlCustom;
        /**
         * 10 * 1024 * 1024 bytes = 10 MiB.
         */
        private static long SIZE_OF_CACHE_IN_BYTES = 10 * 1024 * 1024;
        /**
         * Both timeouts are in seconds.
         */
        private static int TIMEOUT_CONNECTION = 60;
        private static int TIMEOUT_SOCKET = 60;
        /**
         * Used when the configured parallel-request limit is zero or negative.
         */
        private static int DEFAULT_PARALLEL_REQUEST_LIMIT = 4;
        protected static final int MAX_ITEMS_PER_PAGE = 15;

        // Third Party strings
        private static final String IS_THIRD_PARTY_KEY = "IS_THIRD_PARTY_AUTH";

        /**
         * The quoted 'Z' is a literal character, not a zone pattern. Both formats are handed to
         * the date adapter.
         */
        public static final String STANDARD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        public static final String TIMEZONE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

        /**
         * Each anonymous adapter fixes its default through getDefaultValue: 0 for Integer and
         * Double, false for Boolean, and an empty string for String.
         */
        private static IntegerAdapter mIntTypeAdapter = new IntegerAdapter() {
            @Override
            public int getDefaultValue() {
                return 0;
            }
        };

        private static DoubleAdapter mDoubleTypeAdapter = new DoubleAdapter() {
            @Override
            public double getDefaultValue() {
                return 0;
            }
        };

        private static BooleanAdapter mBooleanTypeAdapter = new BooleanAdapter() {
            @Override
            public boolean getDefaultValue() {
                return false;
            }
        };

        private static StringAdapter mStringTypeAdapter = new StringAdapter() {
            @Override
            public String getDefaultValue() {
                return "";
            }
        };

        private static StringListDeserializer mListStringTypeDeserializer = new StringListDeserializer();

        /**
         * Gson needs the full generic Type to target List<String>, because List.class alone would
         * erase the element type.
         */
        private static Type mStringListType = new TypeToken<List<String>>() { }.getType();

        private static DateAdapter mTimezoneDateTypeDeserializer = new DateAdapter(STANDARD_DATE_FORMAT, TIMEZONE_DATE_FORMAT);

        public static <T> T deserialize(JsonObject jsonObject, Class<T> c) {
            return new Gson().fromJson(jsonObject, c);
        }

        /**
         * Writes static state. Calling it again replaces both adapters, but controllers already
         * constructed keep the interfaces they created from the old adapters.
         */
        public void initialize(Context context,
                               String apiUrl,
                               String apiUrlCustom,
                               String userAgent,
                               TokenRevokedInterceptor.TokenRevokedListener tokenRevokedListener,
                               NullTokenInterceptor.NullTokenListener nullTokenListener,
                               boolean enableLogging) {
            mApiUrl = apiUrl;
            mApiUrlCustom = apiUrlCustom;

            mContext = context;
            // A feature-flag resource that decides below whether the null-token interceptor is
            // added.
            boolean enableNullTokenSentryMessage = context
                    .getResources()
                    .getBoolean(FeatureFlags.enable_null_token_sentry_message);

            // Build HTTP Client
            File dir = new File(context.getCacheDir(), "http");
            // The cache lives in the "http" subfolder of the app cache directory, capped at 10
            // MiB.
            mCache = new Cache(dir, SIZE_OF_CACHE_IN_BYTES);
            OkHttpClient.Builder httpClient = HttpClientFactory.builder();
            httpClient.cache(mCache);
            httpClient.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
            httpClient.readTimeout(TIMEOUT_SOCKET, TimeUnit.SECONDS);

            // Add relevant interceptors
            httpClient.addInterceptor(new HeaderInterceptor(context, userAgent));
            // As a network interceptor it runs only for requests that actually reach the network,
            // not for responses served from the cache.
            httpClient.addNetworkInterceptor(new TokenHeaderInterceptor(context));
            // The refresh interceptor is added unless the preference flag is stored as true; a
            // missing flag counts as false.
            if (!(new PrefsHelper(context)).getBoolean(IS_THIRD_PARTY_KEY, false)) {
                httpClient.addInterceptor(new RefreshTokenInterceptor(context));
            }
            // Revocation handling is installed only when a listener is supplied.
            if (tokenRevokedListener != null) {
                httpClient.addInterceptor(new TokenRevokedInterceptor(tokenRevokedListener));
            }
            if (enableNullTokenSentryMessage) {
                // nullTokenListener is passed as given, even when null, once the flag is on.
                httpClient.addInterceptor(new NullTokenInterceptor(nullTokenListener));
            }

            // Build Gson
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, mIntTypeAdapter)
                    .registerTypeAdapter(Double.class, mDoubleTypeAdapter)
                    .registerTypeAdapter(double.class, mDoubleTypeAdapter)
                    .registerTypeAdapter(Boolean.class, mBooleanTypeAdapter)
                    .registerTypeAdapter(String.class, mStringTypeAdapter)
                    .registerTypeAdapter(mStringListType, mListStringTypeDeserializer)
                    .registerTypeAdapter(Date.class, mTimezoneDateTypeDeserializer)
                    .setDateFormat(STANDARD_DATE_FORMAT)
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();

            // Configure HttpClient to use a limited number of simultaneous requests.
            int parallelRequestLimit = mContext.getResources().getInteger(LimitResources.parallel_request_limit);
            // For example, a resource value of 0 gives 4 worker threads.
            if (parallelRequestLimit <= 0) {
                parallelRequestLimit = DEFAULT_PARALLEL_REQUEST_LIMIT;
            }

            // The fixed-size pool caps how many calls run at once, across both adapters.
            httpClient.dispatcher(new Dispatcher(Executors.newFixedThreadPool(parallelRequestLimit)));

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs headers and full bodies; NONE turns logging off.
            loggingInterceptor.setLevel(enableLogging ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // Added after TokenHeaderInterceptor, so the log shows the request after the token
            // header has been applied.
            httpClient.addNetworkInterceptor(loggingInterceptor);

            // One client serves both adapters, so the cache, dispatcher and interceptors are
            // shared.
            OkHttpClient client = httpClient.build();

            // Build Retrofit
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            // Relative endpoint paths such as "api/sign_up" resolve against this URL. Retrofit
            // rejects a base URL that does not end in a slash.
            builder.baseUrl(mApiUrl);
            builder.client(client);
            mRestAdapter = builder.build();

            // A second adapter with the same Gson and client, differing only in its base URL.
            Retrofit.Builder customBuilder = new Retrofit.Builder();
            customBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            customBuilder.baseUrl(mApiUrlCustom);
            customBuilder.client(client);
            mRestAdapterCustom = customBuilder.build();
        }

        /**
         * Does nothing before initialize. An IOException is only printed.
         */
        public void evictAllCache() {
            if (mCache == null) {
                return;
            }

            try {
                mCache.evictAll();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Matching uses a plain substring, not a regular expression. With base URL B and argument
         * "api/profile", every cached URL containing B followed by "api/profile" is dropped,
         * including the one for "api/profile/active".
         */
        public void removeResponsesFromCache(String cacheRegex) {
            if (mCache == null) {
                return;
            }

            Iterator<String> iterator = null;
            try {
                iterator = mCache.urls();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // Removes every cached URL that contains the API base URL followed by the given path.
            String fullRegex = mApiUrl + cacheRegex;

            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.contains(fullRegex)) {
                    // One line is logged for each removed entry, and it shows the pattern rather
                    // than the removed URL.
                    Log.d(TAG, String.format("Successfully removed response \"%s\" from cache.", fullRegex));
                    // Removing through the cache's URL iterator evicts that entry from the cache.
                    iterator.remove();
                }
            }
        }

        /**
         * Reads an integer resource and returns null if it is missing, zero or negative; for
         * example, 20 returns 20 and 0 returns null. Requires initialize to have set the context
         * first.
         */
        public static Integer getMaxItemsPerPage(int resourceId) {
            int maxItems = 0;
            try {
                maxItems = mContext.getResources().getInteger(resourceId);
            } catch (Resources.NotFoundException e) {
            }

            if (maxItems <= 0) {
                return null;
            }

            return maxItems;
        }
    }
}
