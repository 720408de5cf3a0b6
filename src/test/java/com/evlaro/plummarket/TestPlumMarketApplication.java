package com.evlaro.plummarket;

import java.lang.reflect.Field;

/**
 * The app for tests: a JVM runs many tests in one process, so the SDK's per-process state is set
 * back to a fresh start before the real chain runs.
 */
public class TestPlumMarketApplication extends PlumMarketApplication {

    @Override
    public void onCreate() {
        resetStatics();
        // On a device the manifest's FirebaseInitProvider and FacebookInitProvider start Firebase and
        // Facebook before onCreate; Robolectric starts no providers. Facebook's background work is
        // kept off the network.
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                getPackageName() + ".firebaseinitprovider");
        com.facebook.FacebookSdk.setExecutor(task -> { });
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                getPackageName() + ".FacebookInitProvider");
        super.onCreate();
    }

    static void resetStatics() {
        try {
            for (String name : new String[]{"session", "preferences", "appContext", "endpoints", "logoutListener",
                    "sessionCallback", "authController", "signUpController", "trackingController", "appKey"}) {
                set(app.session.StellarSdk.class, name, null);
            }
            set(app.session.StellarSdk.class, "initialized", false);
            set(app.session.ActivityTracker.class, "instance", null);
            set(app.session.ActivityTracker.class, "upgradeCheckPending", true);
            set(app.session.ActivityTracker.class, "upgradeSkipped", false);
            set(app.sound.SoundManager.class, "instance", null);
            set(app.session.SessionApplication.class, "loggedOut", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
