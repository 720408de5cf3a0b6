/*
 * Turns a Request into the Resources and resource id to decode it from, and offers a null check
 * that returns its argument. Both lookups treat a nonzero resourceId or a null Uri as the app's
 * own case. Otherwise they read the Uri's authority as a package and its path as either an id or a
 * type/name pair. A failed package or path lookup is thrown as FileNotFoundException.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.FileNotFoundException;
import java.util.List;

final class Utils {

    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The resources of the app that an android.resource Uri names; the own ones for a resource id.
     */
    static Resources getResources(Context context, Request data) throws FileNotFoundException {
        if (data.resourceId != 0 || data.uri == null) {
            return context.getResources();
        }
        try {
            // A null authority becomes the text "null" here rather than an exception.
            // NameNotFoundException is rethrown below as FileNotFoundException, so both lookups
            // report failure with one exception type.
            return context.getPackageManager().getResourcesForApplication(String.valueOf(data.uri.getAuthority()));
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("No resources for " + data.uri);
        }
    }

    /**
     * The id in an android.resource Uri, given as /id or as /type/name.
     */
    static int getResourceId(Resources resources, Request data) throws FileNotFoundException {
        // Uses the same test as getResources, so the id and the Resources it belongs to come from
        // the same case.
        if (data.resourceId != 0 || data.uri == null) {
            return data.resourceId;
        }
        List<String> segments = data.uri.getPathSegments();
        try {
            // Example: path /123 gives segments ["123"] and returns 123. A single non-numeric
            // segment ends in FileNotFoundException.
            if (segments.size() == 1) {
                return Integer.parseInt(segments.get(0));
            }
        } catch (NumberFormatException e) {
            throw new FileNotFoundException("No resource id in " + data.uri);
        }
        if (segments.size() == 2) {
            // Example: authority pkg with path /drawable/icon calls getIdentifier("icon",
            // "drawable", "pkg"). That call returns 0 rather than throwing when no such resource
            // exists.
            return resources.getIdentifier(segments.get(1), segments.get(0), data.uri.getAuthority());
        }
        throw new FileNotFoundException("No resource in " + data.uri);
    }
}
