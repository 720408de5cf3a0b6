package com.prinevel.referral.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.R;

/**
 * Builds the referral link that a member shares and opens the share sheet with it.
 */
public class StellarReferralUtils {

    /**
     * Handed over by the callers of getFirebaseLink; the link goes straight to the share sheet.
     */
    public interface StellarFirebaseLinkGeneratorListener {
    }

    /**
     * Wraps url in a Firebase long dynamic link for the given apps when a link domain is set, and
     * shares shareText followed by the link. Without a domain the url itself is shared.
     */
    public static void getFirebaseLink(Context context, String url, String androidPackageName,
                                       String iosPackageName, String appStoreId, String title,
                                       String shareText, StellarFirebaseLinkGeneratorListener listener) {
        String link = url;
        String domain = context.getString(R.string.referral_link_domain);
        if (!TextUtils.isEmpty(domain)) {
            // apn, ibi, isi and st are the Firebase long-link parameters for the Android package,
            // iOS bundle, App Store id and title. appendQueryParameter encodes each value, so a
            // query inside url survives within link.
            link = Uri.parse(domain).buildUpon()
                    .appendQueryParameter("link", url)
                    .appendQueryParameter("apn", androidPackageName)
                    .appendQueryParameter("ibi", iosPackageName)
                    .appendQueryParameter("isi", appStoreId)
                    .appendQueryParameter("st", title)
                    .build().toString();
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // No separator is inserted, so shareText must end with its own space or newline. For
        // example, "Join me! " + link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + link);
        Intent chooser = Intent.createChooser(shareIntent, context.getString(R.string.choose_app));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
