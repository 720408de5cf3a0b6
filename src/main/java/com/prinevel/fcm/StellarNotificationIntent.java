/*
 * Started when a notification is tapped: rebuilds the target screen's intent from the extras,
 * opens it on top of its parent back stack, decrements the badge count and records the
 * notification as opened. Null string extras become empty strings and missing numbers become 0.
 */
package com.prinevel.fcm;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.core.app.TaskStackBuilder;

import app.session.NavigationActions;
import app.sound.NotificationHelper;
import app.sound.PrefsHelper;

public class StellarNotificationIntent extends Service {

  private void startTargetActivity(String type, String message, int id, int awardId, int messageResponseId) {
    Intent intent = StellarFCMListenerService.getNotificationIntent(getApplicationContext(), type, id, messageResponseId);
    // No intent means getNotificationIntent found no target, for example an empty type with
    // offer_url_detail false, so the messages list opens instead.
    if (intent == null) {
      intent = new Intent();
      intent.setAction(NavigationActions.MessagesActions.messagesListAction(getApplicationContext()));
      intent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Only positive award ids are forwarded, so the -1 sent by the listener service adds nothing.
    if (awardId > 0) {
      intent.putExtra("AWARD_ID", awardId);
    }

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
    stackBuilder.addNextIntentWithParentStack(intent);

    // Request code 0 with FLAG_CANCEL_CURRENT cancels any previous PendingIntent, so each tap
    // sends the freshly built intent and extras.
    PendingIntent pi = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);

    try {
      decrementBadgeCount();
      NotificationHelper.trackAndCancel(messageResponseId, getApplicationContext(), "opened");
      pi.send();
    } catch (PendingIntent.CanceledException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      String type = intent.getStringExtra("notif_type_key");
      if (type == null) {
        type = "";
      }
      String message = intent.getStringExtra("notif_message_key");
      if (message == null) {
        message = "";
      }
      int id = intent.getIntExtra("notif_id_key", 0);
      int awardId = intent.getIntExtra("notif_award_id_key", 0);
      int messageResponseId = intent.getIntExtra("notif_message_response_id_key", 0);
      startTargetActivity(type, message, id, awardId, messageResponseId);
    }
    return Service.START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * A stored "3" becomes "2" and "1" is removed; a missing or non-numeric count throws in parseInt
   * and leaves storage unchanged.
   */
  private void decrementBadgeCount() {
    PrefsHelper mPrefs;
    //  Retrieve the default preferences.
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    String count = sp.getString("badge_count", "");
    try {
      int cnt = Integer.parseInt(count);
      cnt--;
      mPrefs = new PrefsHelper(getApplicationContext());
      if (cnt > 0) {
        // Update the badge count.
        mPrefs.putString("badge_count", String.valueOf(cnt));
        mPrefs.commit();
      } else {
        // Reset the badge count.
        mPrefs.remove("badge_count");
      }
    } catch (Exception ignored) {
    }
  }
}
