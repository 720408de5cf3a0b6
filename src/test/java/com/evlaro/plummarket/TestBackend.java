package com.evlaro.plummarket;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.prinevel.corekit.models.StellarModule;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stub.backend.Backend;

import app.session.StellarSdk;

/**
 * The stand-in backend at the app's client_url, started once per JVM (Robolectric may load this
 * class in several sandboxes, so the instance is kept where every class loader sees it).
 */
public final class TestBackend {
    /**
     * Robolectric sandboxes each load their own copy of this class, but they share the JVM's
     * system properties, so the backend instance is kept under this key.
     */
    private static final String KEY = "plummarket.test.backend";

    /** Where the backend answers: the app's client_url. */
    public static final String URL = "http://127.0.0.1:" + Backend.DEFAULT_PORT;

    /** Starts the backend if needed and gives it back its seed data. */
    public static void reset() throws Exception {
        Object backend;
        // Every class loader sees the same System class, so this lock keeps two sandboxes from
        // both starting a backend.
        synchronized (System.class) {
            backend = System.getProperties().get(KEY);
            if (backend == null) {
                backend = startWhenThePortIsFree();
                System.getProperties().put(KEY, backend);
            }
        }
        // Called by reflection: the stored instance may belong to another sandbox's Backend class,
        // and a cast to this loader's Backend would fail.
        backend.getClass().getMethod("reset").invoke(backend);
    }

    /** Another build's tests on this machine may hold the port for a while: wait for it. */
    private static Object startWhenThePortIsFree() throws Exception {
        // 600000 ms is ten minutes of retries, one every 500 ms.
        long end = System.currentTimeMillis() + 600000;
        while (true) {
            try {
                return Backend.start(Backend.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                // Past the deadline the last BindException is rethrown unchanged.
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** Runs the main looper until the condition holds; OkHttp answers on its own threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 10000 ms: a condition that never holds fails the test after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Runs what OkHttp's threads posted to the main looper, so answers reach the screen
            // between checks.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Lets the requests that were started end, and their answers reach the screen, including the
     * requests those answers start: at the end of a test, or before a tap that a late answer
     * would undo.
     */
    public static void finishRequests() throws Exception {
        // The app's Retrofit instance, read from the controller's static field so its dispatcher
        // can be watched.
        Retrofit adapter = ReflectionHelpers.getStaticField(StellarModule.Controller.class, "mRestAdapter");
        Dispatcher dispatcher = ((OkHttpClient) adapter.callFactory()).dispatcher();
        await(() -> {
            // The count is read before and after idling: an answer handled during idle() can start
            // a new call, and only two zero counts around it mean nothing is left.
            boolean ended = dispatcher.runningCallsCount() == 0;
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return ended && dispatcher.runningCallsCount() == 0;
        });
    }

    /** Calls the backend past the app, as another device would; a POST sends the form body. */
    public static String call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new java.net.URL(URL + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        // Status 400 and above has no input stream, so the error stream is read instead; the "\A"
        // delimiter reads the whole body as one token, and an empty body gives "".
        try (Scanner s = new Scanner(status < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8").useDelimiter("\\A")) {
            // For example "200 {...}", or "404 " with no body.
            return status + " " + (s.hasNext() ? s.next() : "");
        }
    }

    /** Calls the backend past the app with the member's token, as another device of hers would. */
    public static String callAsMember(String method, String path) throws Exception {
        // "api/offers?clip_status=clipped" gets "&access_token=..."; a path with no query gets
        // "?access_token=...".
        String sep = path.contains("?") ? "&" : "?";
        return call(method, path + sep + "access_token=" + StellarSdk.getAccessToken(), "");
    }

    /** The member as the backend keeps her, in JSON (it has no route that lists her devices). */
    public static String member(String login) {
        // Needs reset() to have run in this JVM; before that no backend is stored under the key.
        Object backend = System.getProperties().get(KEY);
        Object store = ReflectionHelpers.getField(backend, "store");
        return ReflectionHelpers.callInstanceMethod(store, "memberByLogin", ClassParameter.from(String.class, login)).toString();
    }
}
