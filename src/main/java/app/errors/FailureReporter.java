/*
 * Turns API error responses and request exceptions into one user-facing message string, which is
 * handed to the callback's failure method. A static table maps server error codes to string
 * resource ids. The constructor resolves the generic and timeout messages once, from the
 * StellarSdk context. For an API error, errorMessageFor picks the mapped resource text when a
 * feature flag allows it, then the server's own message, then the generic message. For an
 * exception, the timeout message is chosen for socket timeouts and the generic message for
 * everything else.
 */
package app.errors;

import android.util.SparseIntArray;

import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarErrorResponse;

import app.resources3.FeatureFlags;
import app.resources3.StringResources;
import app.session.StellarSdk;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class FailureReporter implements ErrorListener {

    /**
     * Gets exactly one failure call for each reported error; it is not null-checked, so a null
     * callback throws on the first report.
     */
    private StellarModule.IStellarCallback callback;
    /**
     * Resolved once in the constructor, so later reports reuse the text fetched at construction
     * time.
     */
    private String                         genericMessage;
    private String                         timeoutMessage;
    /**
     * Shared by all instances and filled once by the static block. SparseIntArray.get returns 0
     * for an unmapped code, and errorMessageFor treats that 0 as "no resource".
     */
    private static SparseIntArray          errorMessages = new SparseIntArray();

    static {
        // Insertion order does not matter because SparseIntArray keeps its keys sorted itself.
        // Putting a code a second time would keep only the last id. Code 4002 is deliberately
        // absent because errorMessageFor handles it separately.
        errorMessages.put(4000, StringResources.error_4000);
        errorMessages.put(4001, StringResources.error_4001);
        errorMessages.put(4003, StringResources.error_4003);
        errorMessages.put(4005, StringResources.error_4005);
        errorMessages.put(4006, StringResources.error_4006);
        errorMessages.put(4007, StringResources.error_4007);
        errorMessages.put(4008, StringResources.error_4008);
        errorMessages.put(4009, StringResources.error_4009);
        errorMessages.put(4010, StringResources.error_4010);
        errorMessages.put(4011, StringResources.error_4011);
        errorMessages.put(4012, StringResources.error_4012);
        errorMessages.put(4013, StringResources.error_4013);
        errorMessages.put(4014, StringResources.error_4014);
        errorMessages.put(4015, StringResources.error_4015);
        errorMessages.put(4016, StringResources.error_4016);
        errorMessages.put(4017, StringResources.error_4017);
        errorMessages.put(4018, StringResources.error_4018);
        errorMessages.put(4019, StringResources.error_4019);
        errorMessages.put(4020, StringResources.error_4020);
        errorMessages.put(4021, StringResources.error_4021);
        errorMessages.put(4022, StringResources.error_4022);
        errorMessages.put(4023, StringResources.error_4023);
        errorMessages.put(4024, StringResources.error_4024);
        errorMessages.put(4025, StringResources.error_4025);
        errorMessages.put(4082, StringResources.error_4082);
        errorMessages.put(4087, StringResources.error_4087);
        errorMessages.put(4500, StringResources.error_4500);
        errorMessages.put(4502, StringResources.error_4502);
        errorMessages.put(4404, StringResources.error_4404);
        errorMessages.put(4920, StringResources.error_4920);
        errorMessages.put(4921, StringResources.error_4921);
        errorMessages.put(4922, StringResources.error_4922);
        errorMessages.put(4923, StringResources.error_4923);
        errorMessages.put(4924, StringResources.error_4924);
        errorMessages.put(4925, StringResources.error_4925);
        errorMessages.put(4926, StringResources.error_4926);
        errorMessages.put(4927, StringResources.error_4927);
        errorMessages.put(4928, StringResources.error_4928);
        errorMessages.put(4929, StringResources.error_4929);
        errorMessages.put(4930, StringResources.error_4930);
        errorMessages.put(4932, StringResources.error_4932);
        errorMessages.put(4933, StringResources.error_4933);
        errorMessages.put(4934, StringResources.error_4934);
        errorMessages.put(4935, StringResources.error_4935);
        errorMessages.put(4936, StringResources.error_4936);
        errorMessages.put(4441, StringResources.error_4441);
        errorMessages.put(4442, StringResources.error_4442);
        errorMessages.put(4443, StringResources.error_4443);
        errorMessages.put(4402, StringResources.error_4402);
        errorMessages.put(4403, StringResources.error_4403);
        errorMessages.put(4444, StringResources.error_4444);
    }

    /**
     * Both int arguments are string resource ids resolved right away, so an invalid id throws
     * Resources.NotFoundException here rather than at the first error.
     */
    public FailureReporter(StellarModule.IStellarCallback cb, int genericErrorMessage, int timeoutMessage) {
        callback = cb;
        genericMessage = StellarSdk.getContext()
                .getResources()
                .getString(genericErrorMessage);
        this.timeoutMessage = StellarSdk.getContext()
                .getResources()
                .getString(timeoutMessage);
    }

    /**
     * Example: code 4005 with the flag on returns the error_4005 text; with the flag off it falls
     * through to the server message. Code 9999 whose message is the text "null" returns
     * genericMessage.
     */
    private String errorMessageFor(StellarErrorResponse errorResponse) {
        if (errorResponse != null) {
            int code = errorResponse.getCode();
            // For code 4002 the table and flag are bypassed and the server message is returned
            // as-is, even when it is null or empty.
            if (code != 4002) {
                // 0 means the code has no mapped string resource
                int res = errorMessages.get(code);
                // Both conditions must hold. The flag is read from resources on every call, not
                // cached.
                if (res != 0 && StellarSdk.getContext()
                        .getResources()
                        .getBoolean(FeatureFlags.map_server_error_to_resources)) {
                    return StellarSdk.getContext()
                            .getString(res);
                }

                String serverMessage = errorResponse.getMessage();
                // The literal string "null" counts as missing, just like a null or empty message.
                return serverMessage != null && !serverMessage.isEmpty() && !serverMessage.equals("null") ? serverMessage : genericMessage;
            } else {
                return errorResponse.getMessage();
            }
        } else {
            // A null response gets this fixed English sentence, not genericMessage.
            return "Sorry, something went wrong. Please try again later.";
        }
    }

    /**
     * a handler for API errors (NO network exceptions)
     *
     * @param errorResponse The error response from the API
     */
    @Override public void onApiError(StellarErrorResponse errorResponse) {
        callback.failure(errorMessageFor(errorResponse));
    }

    /**
     * Reports the timeout message for socket timeouts and the generic message for any other exception.
     *
     * @param t The Exception thrown
     */
    @Override public void onException(Throwable t) {
        // The timeout test is nested because SocketTimeoutException is an IOException subtype.
        // Runtime exceptions and errors also end up with the generic message.
        if (t instanceof IOException) {
            if (t instanceof SocketTimeoutException) {
                callback.failure(timeoutMessage);
            } else {
                callback.failure(genericMessage);
            }
        } else {
            callback.failure(genericMessage);
        }
    }
}
