package com.evlaro.plummarket;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.prinevel.corekit.models.StellarAuthentication;

import app.session.StellarSdk;

/** Opens screens the way the system does: by the launcher or by the intents the app starts. */
public final class Screens {

    /** Signs a member in through the SDK, as a stored session from an earlier start would be. */
    public static void signIn(String email, String password) throws Exception {
        final boolean[] done = {false};
        StellarSdk.loginWithEmail(email, password, new StellarAuthentication.LoginListener() {
            @Override public void success() { done[0] = true; }
            @Override public void failure(String error, int errorCode) { throw new AssertionError(error); }
        });
        TestBackend.await(() -> done[0]);
    }

    /** The launcher's intent, read from the manifest. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity that the intent resolves to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new AssertionError("no activity handles " + intent);
            name = info.activityInfo.name;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app to start an activity and gives back its intent. */
    public static Intent awaitStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** The class name of the activity that the intent starts. */
    public static String target(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent().getClassName();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** The visible texts of a screen, one a line: hints in brackets, buttons in parentheses. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** A field's hint, which a TextInputLayout around it takes over. */
    private static CharSequence hint(EditText field) {
        for (android.view.ViewParent p = field.getParent(); field.getHint() == null && p != null; p = p.getParent()) {
            if (p instanceof com.google.android.material.textfield.TextInputLayout) {
                return ((com.google.android.material.textfield.TextInputLayout) p).getHint();
            }
        }
        return field.getHint();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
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
