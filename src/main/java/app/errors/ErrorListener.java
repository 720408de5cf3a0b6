package app.errors;

import com.prinevel.corekit.models.responses.StellarErrorResponse;

/**
 * Public interface to capture errors within the Core kit.
 */
public interface ErrorListener {

    /**
     * a handler for API errors (NO network exceptions)
     *
     * @param errorResponse The error response from the API
     */
    void onApiError(StellarErrorResponse errorResponse);

    /**
     * Handler for an exception thrown while making a request, e.g. a networking failure.
     *
     * @param t The Exception thrown
     */
    void onException(Throwable t);
}
