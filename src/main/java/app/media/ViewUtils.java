/*
 * Static helpers that find views by id, either in an activity or under a given view, and set their
 * text, HTML, visibility and enabled state. The text setters form a chain: setTextOrHide and
 * setHtmlTextOrHide hide the view on empty input, setHtmlText converts HTML to a Spanned, and
 * setSpannedText trims trailing newlines before display. Also checks whether an activity can still
 * be used, and shows a toast when an activity fails to start.
 */
package app.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.resource.StringValueRes;

/**
 * Provides helper methods to find views and to set their text, visibility and enabled state.
 */
public class ViewUtils {

    /**
     * Empty or null HTML returns early and leaves the view's previous text in place, unlike
     * setSpannedText, which clears the view on null.
     */
    public static <T extends TextView> void setHtmlText(TextView tv, String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }

        Spanned span;

        // Strips out any CSS styles that are defined with <style> elements
        html = html.replaceAll("<style([\\s\\S]+?)</style>", "").replace("\n", "<br />");
        // By this point the <style> blocks are gone and newlines have become <br /> tags, because
        // fromHtml would otherwise collapse raw newlines into spaces; for example "a\nb" now shows
        // on two lines.
        span = Html.fromHtml(html);

        setSpannedText(tv, span);
    }

    /**
     * Uses GONE for empty HTML so the view takes no layout space, and makes it visible again
     * otherwise. A null view is ignored.
     */
    public static <T extends TextView> void setHtmlTextOrHide(TextView tv, String html) {
        if (tv == null) {
            return;
        }

        if (TextUtils.isEmpty(html)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            setHtmlText(tv, html);
        }
    }

    /**
     * Plain-text counterpart of setHtmlTextOrHide. Visibility is set before the text, so a
     * previously hidden view reappears.
     */
    public static <T extends TextView> void setTextOrHide(TextView tv, String text) {
        if (tv == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            setTextSafe(tv, text);
        }
    }

    /**
     * The view type is inferred from the caller's target, so a mismatched type fails at the
     * assignment.
     */
    public static <T extends View> T findView(Activity ctx, int id) {
        return ctx.findViewById(id);
    }

    // Sometimes the element may be in the activity or it may be inside an included view
    public static <T extends View> T findViewOrRoot(View view, int id) {
        // Searches under the given view first, then the whole window through its root view. If
        // neither finds the id the result is null, and a null input view is returned as null.
        if (view != null) {
            View found = view.findViewById(id);
            if (found == null) {
                view = view.getRootView().findViewById(id);
            } else {
                view = found;
            }
        }
        return (T) view;
    }

    // get all views with the ids specified and attach the click listener listener to
    // all of them
    public static <T extends View> void setClickListeners(Activity ctx, View.OnClickListener listener, int... ids) {
        // Each id must exist in the activity, because the looked-up view is used without a null
        // check.
        for (int id : ids) {
            ViewUtils.<View>findView(ctx, id).setOnClickListener(listener);
        }
    }

    /**
     * The id must name a TextView.
     */
    public static CharSequence getTextOf(Activity ctx, int id) {
        return ViewUtils.<TextView>findView(ctx, id).getText();
    }

    public static <T extends View> void setVisibilityOf(Activity ctx, int visibility, int... ids) {
        for (int id : ids) {
            ViewUtils.<View>findView(ctx, id).setVisibility(visibility);
        }
    }

    public static <T extends TextView> void setTextOf(Activity ctx, String text, int... ids) {
        for (int id : ids) {
            ((T) findView(ctx, id)).setText(text);
        }
    }

    /**
     * A null text clears the view to an empty string rather than leaving stale text.
     */
    public static <T extends TextView> void setTextSafe(TextView tv, String text) {
        if (tv == null) {
            return;
        }
        if (text == null) {
            tv.setText("");
            return;
        }
        tv.setText(text);
    }

    public static <T extends TextView> void setSpannedText(TextView tv, Spanned text) {
        if (tv == null) {
            return;
        }
        if (text == null) {
            tv.setText("");
            return;
        }
        // Trailing newlines are cut so the view has no blank lines at the bottom; for example
        // "text\n" from setHtmlText becomes "text<br />", and the newline that tag produces is
        // removed here.
        text = StringUtils.trimTrailingNewlines(text);
        tv.setText(text);
    }

    /**
     * Looks each id up with findViewOrRoot, so ids outside the given view's subtree are still
     * found in the window.
     */
    public static <T extends View> void setEnabledOf(View view, boolean enabled, int... ids) {
        for (int id : ids) {
            findViewOrRoot(view, id).setEnabled(enabled);
        }
    }

    // returns true if the activity is null, or if the activity is destroyed
    public static boolean isUnusable(Activity ctx) {
        // isDestroyed exists only from API 17, so on older devices any non-null activity counts as
        // usable.
        return ctx == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ctx.isDestroyed());
    }

    /**
     * ActivityNotFoundException, raised when no app can handle the intent, gets its own message;
     * any other exception gets the generic one.
     */
    public static void showStartError(Exception ex, Context ctx) {
        Log.e("Error", ex.getMessage());
        if (ex instanceof ActivityNotFoundException) {
            Toast.makeText(ctx, ctx.getResources().getString(StringValueRes.error_start_activity), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ctx, ctx.getResources().getString(StringValueRes.error_start_activity_generic), Toast.LENGTH_SHORT).show();
        }
    }

}
