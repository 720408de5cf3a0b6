package com.evlaro.plummarket.offers;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.google.android.material.tabs.TabLayout;
import com.prinevel.corekit.models.StellarAuthentication;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.session.StellarSdk;

/**
 * Signs in a seeded member and opens the app's offer tabs as the app does, from the launcher; the
 * SDK's own offer fragments, which the app offers but doesn't show, get a plain FragmentActivity.
 */
public final class OffersTestSupport {

    public static void signIn(String email, String password) throws Exception {
        TestBackend.reset();
        final String[] result = new String[1];
        StellarSdk.loginWithEmail(email, password, new StellarAuthentication.LoginListener() {
            @Override public void success() { result[0] = "ok"; }
            @Override public void failure(String error, int errorCode) { result[0] = error; }
        });
        TestBackend.await(() -> result[0] != null);
        assertEquals("ok", result[0]);
    }

    /** Starts the app from the launcher and shows the main screen's tab at the index. */
    public static <F extends Fragment> F tab(int index, Class<F> type) throws Exception {
        Screens.open(Screens.launcher());
        MainActivity main = Screens.open(Screens.awaitStarted());
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(index).select();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Adds the fragment and, as the main pager does for the shown tab, marks it visible. */
    public static <F extends Fragment> F host(F fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        idle();
        return fragment;
    }

    /** Calls the backend past the app with the member's token, as another device would. */
    public static String call(String method, String path) throws Exception {
        String sep = path.contains("?") ? "&" : "?";
        URL url = new URL("http://127.0.0.1:18089/" + path + sep + "access_token=" + StellarSdk.getAccessToken());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write("".getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        try (Scanner s = new Scanner(status < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8").useDelimiter("\\A")) {
            return status + " " + (s.hasNext() ? s.next() : "");
        }
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the view with the given id in each row the list shows. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
