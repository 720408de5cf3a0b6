/*
 * Sends the Firebase instance token to the backend once, then skips until the "sentTokenToServer"
 * flag is cleared, which StellarFCMListenerService.onNewToken does. The fetch completes on its own
 * single-thread executor, so sending and flag updates run off the calling thread.
 */
package com.prinevel.fcm;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import app.session.StellarSdk;
import app.sound.PrefsHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.concurrent.Executors;

public class TokenRegistrar {
  private static String TAG = "f";

  public static void registerToken(final Context context) {
    final PrefsHelper prefs = new PrefsHelper(context);
    if (!prefs.getBoolean("sentTokenToServer", false)) {

      // A new executor is created on each call that finds the flag false.
      FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(Executors.newSingleThreadExecutor(), new OnCompleteListener<InstanceIdResult>() {
        @Override
        public void onComplete(Task<InstanceIdResult> task) {
          if (task.isSuccessful()) {
            InstanceIdResult result = task.getResult();
            String token = result.getToken();
            sendTokenToServer(context, token);
            // The flag is set only after sendTokenToServer returns; if registerGcmId throws, it
            // stays false and the next call retries.
            prefs.putBoolean("sentTokenToServer", true);
            prefs.commit();
            Log.i(TAG, "FCM Registration Token sent");
          } else {
            // A failed fetch keeps the flag false, so a later registerToken call tries again.
            prefs.putBoolean("sentTokenToServer", false);
            prefs.commit();
            Exception exception = task.getException();
            Log.d(TAG, "Failed to complete token refresh", exception);
          }
        }
      });
    }
  }

  private static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  private static void sendTokenToServer(Context context, String token) {
    Log.i(TAG, "sendRegistrationToServer");
    StellarSdk.registerGcmId(getAndroidId(context), token);
    Log.i(TAG, "sendRegistrationToServer done");
  }
}
