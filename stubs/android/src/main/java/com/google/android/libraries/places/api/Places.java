// Stand-in for the Places SDK's Places (com.google.android.libraries.places is not served at a
// version that links here): only the members called. It keeps the key and reaches no service.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
