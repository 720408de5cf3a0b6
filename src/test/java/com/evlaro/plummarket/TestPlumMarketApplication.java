package com.evlaro.plummarket;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app for tests: a JVM runs many tests in one process, so the SDK's per-process state is set
 * back to a fresh start before the real chain runs.
 */
public class TestPlumMarketApplication extends PlumMarketApplication {

    @Override
    public void onCreate() {
        // Done first, so state left from an earlier test is gone before Firebase, Facebook and the
        // app start.
        resetStatics();
        // On a device the manifest's FirebaseInitProvider and FacebookInitProvider start Firebase and
        // Facebook before onCreate; Robolectric starts no providers. Facebook's background work is
        // kept off the network.
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        // Set up only after the old Firebase instances are cleared.
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                getPackageName() + ".firebaseinitprovider");
        // This executor drops every task it is given, so none of them ever runs.
        com.facebook.FacebookSdk.setExecutor(task -> { });
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                getPackageName() + ".FacebookInitProvider");
        // Last, once Firebase and Facebook are up, in the same order as on a device.
        super.onCreate();
    }

    /**
     * The names must match the SDK's static fields exactly, since they are set by reflection.
     */
    static void resetStatics() {
        for (String name : new String[]{"session", "preferences", "appContext", "endpoints", "logoutListener",
                "sessionCallback", "authController", "signUpController", "trackingController", "appKey"}) {
            ReflectionHelpers.setStaticField(app.session.StellarSdk.class, name, null);
        }
        // Together with the nulls above, this lets the SDK set itself up again from scratch.
        ReflectionHelpers.setStaticField(app.session.StellarSdk.class, "initialized", false);
        ReflectionHelpers.setStaticField(app.session.ActivityTracker.class, "instance", null);
        // The values these flags have at a fresh start of the process.
        ReflectionHelpers.setStaticField(app.session.ActivityTracker.class, "upgradeCheckPending", true);
        ReflectionHelpers.setStaticField(app.session.ActivityTracker.class, "upgradeSkipped", false);
        ReflectionHelpers.setStaticField(app.sound.SoundManager.class, "instance", null);
        ReflectionHelpers.setStaticField(app.session.SessionApplication.class, "loggedOut", true);
    }
}
