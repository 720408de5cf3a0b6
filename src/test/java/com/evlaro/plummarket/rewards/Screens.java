package com.evlaro.plummarket.rewards;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.TestBackend;
import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.summary.core.StellarSummary;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.session.StellarSdk;

/**
 * What the rewards and punch-card tests share: a signed-in member, a host for the SDK's fragments
 * (until the main screen hosts them) and lists laid out once their rows arrived.
 */
public final class Screens {

    public static void signIn(String email, String password) throws Exception {
        final boolean[] done = {false};
        StellarSdk.loginWithEmail(email, password, new StellarAuthentication.LoginListener() {
            @Override public void success() { done[0] = true; }
            @Override public void failure(String error, int errorCode) { }
        });
        TestBackend.await(() -> done[0]);
    }

    public static AppCompatActivity host(Fragment fragment) {
        return host(fragment, R.style.AppTheme);
    }

    public static AppCompatActivity host(Fragment fragment, int theme) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(theme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    /** The list once it shows the given number of rows, laid out so its rows can be tapped. */
    public static RecyclerView rows(View root, int id, int count) throws Exception {
        RecyclerView list = root.findViewById(id);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layOut(list);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The parent's child fragment of that type once its view exists (a pager's tab). */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) throws Exception {
        final Fragment[] found = {null};
        TestBackend.await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The member's points balance, as the summary has it now. */
    public static double points() throws Exception {
        final StellarSummary.Model.Summary[] summary = {null};
        StellarSummary.refreshSummary(new StellarSummary.SummaryReceivedListener() {
            @Override public void success(StellarSummary.Model.Summary data) { summary[0] = data; }
            @Override public void failure(String errorMsg) { }
        });
        TestBackend.await(() -> summary[0] != null);
        return summary[0].getMetrics().get("points").getBalance();
    }

    /** The alert dialog that shows the given title, once it shows. */
    public static AlertDialog alert(String title) throws Exception {
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && title.equals(text(ShadowDialog.getLatestDialog(), R.id.alertTitle)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static void layOut(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
