package com.evlaro.plummarket;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.resources2.ViewIds;
import stub.backend.Backend;

/**
 * Starts the app as a device would: the Application and the launcher from the manifest, against
 * the stand-in backend, and shows each screen it reaches. With an email and a password it logs in.
 *
 *     mvn -q -pl app exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.evlaro.plummarket.StartApp \
 *         [-Dexec.args="jane@plummarket.test plum1234"]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Set before JUnitCore starts Robolectric, which reads it at startup.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // As in the tests: https goes to a closed local port, so the real SDKs reach no outside host.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        // Robolectric draws pictures only where its native graphics are built (x86_64).
        boolean draws = System.getProperty("os.arch").contains("64") && !System.getProperty("os.arch").startsWith("aarch");
        if (draws) System.setProperty("robolectric.graphicsMode", "NATIVE");
        // Only an exact email and password pair logs in. A single argument is ignored.
        if (args.length == 2) {
            System.setProperty("start.email", args[0]);
            System.setProperty("start.password", args[1]);
        }
        // The backend runs for the whole JUnit run and is stopped before the exit.
        Backend backend = Backend.start(Backend.DEFAULT_PORT);
        Result result = JUnitCore.runClasses(StartApp.class);
        backend.stop();
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when every test passed. Exiting also ends any threads still
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Shows the launcher screen, then the activity it starts.
        Activity screen = show(Screens.open(Screens.launcher()));
        screen = show(Screens.open(Screens.awaitStarted()));
        String email = System.getProperty("start.email");
        if (email != null) {
            ((EditText) screen.findViewById(ViewIds.email)).setText(email);
            ((EditText) screen.findViewById(ViewIds.password)).setText(System.getProperty("start.password"));
            // The click starts the next activity, and awaitStarted picks it up.
            screen.findViewById(ViewIds.email_sign_in_button).performClick();
            show(Screens.open(Screens.awaitStarted()));
        }
    }

    private static Activity show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        System.out.print(Screens.text(activity));
        // Reads the property rather than draws, so a plain JUnit run without main makes no
        // picture.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = activity.getWindow().getDecorView();
            // createBitmap throws when the decor view has zero width or height.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // app/target when run from the parent directory, target when run inside the module.
            File file = new File(new File("app/target").isDirectory() ? "app/target" : "target", activity.getClass().getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + file.getAbsolutePath());
        }
        return activity;
    }
}
