/*
 * Builds share text from a JSON object's subject, body, banner and url fields and, on click,
 * either opens a system share chooser directly or, when a url is present, first fetches content
 * tokens to look for a "referral_share" token. The strings are read once in the constructor, while
 * shareText is rebuilt on every click. When the token exists, its JSON value supplies package
 * names and an app store id for StellarReferralUtils.getFirebaseLink; without it the chooser gets
 * the text followed by the url. On Android 6.0 the chooser is built from one intent per app,
 * leaving out excluded and duplicate packages.
 */
package com.prinevel.challenge.ui.challenge_response;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.prinevel.content.core.StellarContentTokens;
import com.prinevel.referral.core.StellarReferralUtils;

import app.core.res.StringRes;
import app.sound.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareClickListener implements View.OnClickListener {
    private Activity activity;
    private JsonObject content;
    private StellarContentTokens.Model.ContentToken contentToken;

    /**
     * Matched by substring, so any package whose name contains "com.facebook", such as
     * "com.facebook.katana", is left out.
     */
    protected final String[] excludedPackages = new String[] {
            "com.facebook"
    };

    private String subject;
    private String body;
    private String banner;
    private String url;
    private String shareText;

    /**
     * The constructor reads fields from content straight away, so content must not be null here.
     */
    public ShareClickListener(Activity activity, JsonObject content) {
        this.activity = activity;
        this.content = content;

        // readString turns a missing key or a JSON null into "", so the isEmpty checks in onClick
        // treat both the same.
        subject = readString(content.get("subject"));
        body = readString(content.get("body"));
        banner = readString(content.get("banner"));
        url = readString(content.get("url"));
        shareText = "";
    }

    @Override
    public void onClick(View view) {
        if (content != null) {
            // Reset on each click so the text does not pile up when the button is pressed again.
            shareText = "";

            // Each non-empty part is followed by a newline; body "Hi" and banner "Join" give
            // "Hi\nJoin\n".
            if (!TextUtils.isEmpty(body)) {
                shareText += body + "\n";
            }

            if (!TextUtils.isEmpty(banner)) {
                shareText += banner + "\n";
            }

            if (!TextUtils.isEmpty(url)) {

                // The view stays disabled while the token request is in flight and is re-enabled
                // in both the success and failure callbacks, which stops repeated requests.
                view.setEnabled(false);

                StellarContentTokens.getContentTokens(
                        new StellarContentTokens.ContentTokenReceivedListener() {
                            @Override
                            public void success(HashMap<String, StellarContentTokens.Model.ContentToken> contentTokenHashMap) {

                                view.setEnabled(true);

                                contentToken = contentTokenHashMap.get("referral_share");
                                if (contentToken != null) {
                                    String referralShare = contentToken.getValue();

                                    try {
                                        // The token value must be a JSON object; getString throws
                                        // JSONException if any of the three keys is missing, and
                                        // that is reported by the toast below.
                                        JSONObject jsonObject = new JSONObject(referralShare);

                                        String fallbackUrl = shareText + url + "\n";

                                        String androidPackageName = jsonObject.getString("android_package_name");
                                        String iosPackageName = jsonObject.getString("ios_package_name");

                                        String appCode = jsonObject.getString("ios_appstore_id");

                                        // Here url and shareText are passed separately, whereas
                                        // the no-token path appends the url to the text itself.
                                        StellarReferralUtils.getFirebaseLink(view.getContext(),
                                                url, androidPackageName, iosPackageName, appCode,
                                                subject, shareText,
                                                new StellarReferralUtils.StellarFirebaseLinkGeneratorListener() {

                                                });

                                    } catch (JSONException e) {
                                        // Shows the parse error message when the referral token's
                                        // JSON is malformed or incomplete.
                                        Toast.makeText(
                                                view.getContext(),
                                                e.getLocalizedMessage(), Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                }
                                else {
                                    // Because shareText already ends with a newline when it has
                                    // content, "Hi\n" plus "\n" plus the url leaves a blank line
                                    // before the url.
                                    launchShareChooser(subject, shareText + "\n" + url);
                                }


                            }

                            @Override
                            public void failure(String s) {
                                // A failed token fetch re-enables the button and shows the
                                // returned message instead of sharing.
                                view.setEnabled(true);
                                DialogUtils.showToast(view.getContext(), s);
                            }
                        });

            }
            else {
                // With no url, no token request is made and the chooser opens at once.
                launchShareChooser(subject, shareText);
            }
        }
    }

    private void launchShareChooser(String subject, String shareText) {
        // The comparison is for API level 23 only; every other level takes the single-intent
        // branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            // On Android 6.0 offer one share intent per app, leaving out the excluded packages
            List<Intent> targetShareIntents = buildShareIntents(shareText, subject);
            // If every handler is excluded or none exists, no chooser is started at all.
            if (!targetShareIntents.isEmpty()) {
                // The first per-app intent becomes the chooser's base intent and the rest are
                // offered as EXTRA_INITIAL_INTENTS, so each listed app gets its own explicit
                // intent.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), activity.getString(StringRes.choose_app));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[0]));
                activity.startActivity(chooserIntent);
            }
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

            Intent chooser = Intent.createChooser(shareIntent, activity.getString(StringRes.choose_app));
            activity.startActivity(chooser);
        }
    }

    /**
     * Returns "" for an absent or JSON-null element; every other element goes through getAsString.
     */
    private String readString(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement == JsonNull.INSTANCE) {
            return "";
        } else {
            return jsonElement.getAsString();
        }
    }

    private List<Intent> buildShareIntents(String shareText, String subject) {
        List<Intent> shareIntents = new ArrayList<>();
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        // Lists every activity that can take a plain-text ACTION_SEND, with no extra flags.
        List targets = activity.getPackageManager().queryIntentActivities(sharingIntent, 0);
        if (!targets.isEmpty()) {
            for (Object object : targets) {
                ResolveInfo info = (ResolveInfo) object;
                String packageName = info.activityInfo.packageName;

                if (!isExcludedPackage(packageName)) {
                    Intent intent = new Intent();
                    // The explicit component together with setPackage sends the intent to exactly
                    // this app's activity.
                    intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);

                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);

                    intent.setPackage(packageName);

                    // Only the first activity found for a package is kept; an app with two share
                    // activities appears once.
                    if (!isDuplicatePackage(intent, shareIntents)) {
                        shareIntents.add(intent);
                    }
                }
            }
        }

        return shareIntents;
    }

    private boolean isExcludedPackage(String packageName) {
        for (int i = 0; i < excludedPackages.length; ++i) {
            if (packageName.contains(excludedPackages[i])) {
                return true;
            }
        }

        return false;
    }

    private boolean isDuplicatePackage(Intent intent, List<Intent> shareIntents) {
        for (Intent shareIntent : shareIntents) {
            // getPackage is non-null here because every intent in the list was given a package
            // with setPackage.
            if (intent.getPackage().equals(shareIntent.getPackage())) {
                return true;
            }
        }

        return false;
    }

}
