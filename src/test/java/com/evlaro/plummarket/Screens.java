package com.evlaro.plummarket;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.tabs.TabLayout;
import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.summary.core.StellarSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.session.StellarSdk;

/** Opens screens the way the system does: by the launcher or by the intents the app starts. */
public final class Screens {

    /** Signs a member in through the SDK, as a stored session from an earlier start would be. */
    public static void signIn(String email, String password) throws Exception {
        // A one-element array, so the anonymous listener can set a flag this method reads.
        final boolean[] done = {false};
        StellarSdk.loginWithEmail(email, password, new StellarAuthentication.LoginListener() {
            @Override public void success() { done[0] = true; }
            // A failed login throws here and never sets done.
            @Override public void failure(String error, int errorCode) { throw new AssertionError(error); }
        });
        TestBackend.await(() -> done[0]);
    }

    /** The launcher's intent, read from the manifest. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity that the intent resolves to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        String name = target(intent);
        // Fails with the intent in the message instead of on a null class name.
        if (name == null) throw new AssertionError("no activity handles " + intent);
        // T must match the resolved class, or the unchecked cast fails where the result is used.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup runs the activity through create, start, resume and visible.
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app to start an activity and gives back its intent. */
    public static Intent awaitStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the intent queued. Only the get below takes it off, so each started intent
        // is returned once.
        TestBackend.await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** The class name of the activity that the intent starts, as the package manager resolves it. */
    public static String target(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** Starts the app from the launcher: with a session the splash stores the settings and opens the main screen. */
    public static MainActivity startMain() throws Exception {
        // The launcher screen only starts the next activity. Its intent is taken from the queue
        // and opened.
        open(launcher());
        // The cast fails if the first screen starts anything other than MainActivity.
        return open(awaitStarted());
    }

    /** Starts the app from the launcher and shows the main screen's tab at the index. */
    public static <F extends Fragment> F tab(int index, Class<F> type) throws Exception {
        MainActivity main = startMain();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(index).select();
        // Selecting a tab swaps fragments through posted work. Idling runs that work before the
        // lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment(main.getSupportFragmentManager(), type);
    }

    /** The fragment of that type that the manager holds (a screen's tab or a pager's page). */
    public static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            // The first match wins, so with several fragments of one type the manager's order
            // decides.
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The parent's child fragment of that type once its view exists (a pager's tab). */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) throws Exception {
        final Fragment[] found = {null};
        TestBackend.await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // A fragment without a view does not count yet. The last one with a view is kept.
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Hosts one of the SDK's fragments (until the main screen hosts it) and lays the screen out. */
    public static AppCompatActivity host(Fragment fragment) {
        return host(fragment, R.style.AppTheme);
    }

    public static AppCompatActivity host(Fragment fragment, int theme) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(theme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow adds the fragment synchronously, so its view exists before the layout below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layOut(activity.getWindow().getDecorView(), 1920);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the view out 1080 px wide and the given height high, once the main looper has run. */
    public static void layOut(View view, int height) {
        // Idles first, so posted adapter and fragment work lands before measuring.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The list once it shows the given number of rows, laid out so its rows can be tapped. */
    public static RecyclerView rows(View root, int id, int count) throws Exception {
        RecyclerView list = root.findViewById(id);
        // Waits for the exact count. A list that settles at any other count never satisfies the
        // wait.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Without a layout pass the list has no child rows, so row() and texts() would find
        // nothing.
        layOut(list, 1920);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The laid-out row at the position. */
    public static View row(RecyclerView list, int position) {
        // Null for a position with no laid-out child, such as one below the 1920 px height.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of the view with the given id in each row the list shows, laid out tall enough for all. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        // 20000 px high, so every adapter item gets a child view. texts only reads children.
        layOut(list, 20000);
        return texts(list, id);
    }

    /** The texts of the view with the given id in each row that the list shows now. */
    public static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Rows without a TextView of that id are skipped, so the result can be shorter than
            // the row count.
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** A row's ViewHolder, made and bound by the list's adapter as the list does for a row it shows. */
    public static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        // The holder is made outside the list's layout, so it is never one of the list's children.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /** Waits for a showing alert dialog (the newest, if several show) and gives it back. */
    public static AlertDialog awaitDialog() throws Exception {
        return awaitDialog(dialog -> true);
    }

    /** Waits until the newest dialog is a showing alert dialog that matches, and gives it back. */
    public static AlertDialog awaitDialog(Predicate<AlertDialog> which) throws Exception {
        // Reads the latest dialog on each check. An older dialog still showing does not count once
        // a newer one exists.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && which.test((AlertDialog) ShadowDialog.getLatestDialog()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog's message, or null if it has none. */
    public static String message(Dialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** The alert dialog's title, or null if it has none. */
    public static String title(Dialog dialog) {
        // alertTitle is the title view of the AppCompat alert layout, not android.R's.
        TextView view = dialog.findViewById(R.id.alertTitle);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** The member's points balance, as the summary has it now. */
    public static double points() throws Exception {
        final StellarSummary.Model.Summary[] summary = {null};
        StellarSummary.refreshSummary(new StellarSummary.SummaryReceivedListener() {
            @Override public void success(StellarSummary.Model.Summary data) { summary[0] = data; }
            @Override public void failure(String errorMsg) { throw new AssertionError(errorMsg); }
        });
        TestBackend.await(() -> summary[0] != null);
        return summary[0].getMetrics().get("points").getBalance();
    }

    /** The member's store as the server keeps it: the choices of her preferred store. */
    public static String savedStore() throws Exception {
        final String[] selected = new String[1];
        StellarPreferences.refreshPreferences(new StellarPreferences.PreferencesReceivedListener() {
            @Override
            public void success(List<StellarPreferences.Model.Preference> preferences) {
                for (StellarPreferences.Model.Preference preference : preferences) {
                    if ("preferred_store_location".equals(preference.getName())) {
                        // String.valueOf turns a null selection into "null", so the wait still
                        // ends.
                        selected[0] = String.valueOf(preference.getDomain().getSelected());
                    }
                }
            }

            @Override
            public void failure(String message) {
                // A failure also ends the wait, so the caller gets the error text in place of a
                // store.
                selected[0] = message;
            }
        });
        TestBackend.await(() -> selected[0] != null);
        return selected[0];
    }

    /** The visible texts of a screen, one a line: hints in brackets, buttons in parentheses. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** A field's hint, which a TextInputLayout around it takes over. */
    private static CharSequence hint(EditText field) {
        // Walks up only while the field has no hint of its own. The nearest TextInputLayout
        // ancestor supplies it.
        for (android.view.ViewParent p = field.getParent(); field.getHint() == null && p != null; p = p.getParent()) {
            if (p instanceof com.google.android.material.textfield.TextInputLayout) {
                return ((com.google.android.material.textfield.TextInputLayout) p).getHint();
            }
        }
        return field.getHint();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText and Button both extend TextView, so they are tested before the plain TextView
        // branch.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // An empty field without any hint prints as "[null]".
            out.append(field.getText().length() > 0 ? field.getText() : "[" + hint(field) + "]").append('\n');
        } else if (view instanceof Button) {
            out.append('(').append(((Button) view).getText()).append(")\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
