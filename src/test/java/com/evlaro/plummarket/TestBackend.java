package com.evlaro.plummarket;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.prinevel.corekit.models.StellarModule;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stub.backend.Backend;

/**
 * The stand-in backend at the app's client_url, started once per JVM (Robolectric may load this
 * class in several sandboxes, so the instance is kept where every class loader sees it).
 */
public final class TestBackend {
    private static final String KEY = "plummarket.test.backend";

    /** Starts the backend if needed and gives it back its seed data. */
    public static void reset() throws Exception {
        Object backend;
        synchronized (System.class) {
            backend = System.getProperties().get(KEY);
            if (backend == null) {
                backend = startWhenThePortIsFree();
                System.getProperties().put(KEY, backend);
            }
        }
        backend.getClass().getMethod("reset").invoke(backend);
    }

    /** Another build's tests on this machine may hold the port for a while: wait for it. */
    private static Object startWhenThePortIsFree() throws Exception {
        long end = System.currentTimeMillis() + 600000;
        while (true) {
            try {
                return Backend.start(Backend.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** Runs the main looper until the condition holds; OkHttp answers on its own threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the requests a test started end in that test rather than in the next one. */
    public static void finishRequests() throws Exception {
        Field field = StellarModule.Controller.class.getDeclaredField("mRestAdapter");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) field.get(null)).callFactory()).dispatcher();
        for (long end = System.currentTimeMillis() + 30000; dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
