/*
 * Prepares a cipher backed by an Android Keystore AES key and shows a biometric prompt that
 * unlocks it. AuthTask does the keystore work off the main thread: it loads the keystore and makes
 * sure the "KEY_ALIAS" key exists. It then builds an AES/CBC/PKCS7 cipher, sets it up for
 * encryption or decryption, and hands a CryptoObject to an AuthListener. The caller passes that
 * CryptoObject to authenticate, which shows the prompt with an AuthCallback. Encryption setup
 * saves the cipher's IV in FingerprintPrefs under "FINGERPRINT_DATA" and decryption setup reads it
 * back, so an encrypt run must come before any decrypt run.
 */
package app.fingerprint;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.resources2.AppStrings;
import app.sound.DialogUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintAuthenticator {

    private static final String TAG = "a";

    /**
     * Receives the outcome of AuthTask; the boolean repeats the task's encrypt flag, so one
     * listener can tell an encrypt setup from a decrypt setup.
     */
    public interface AuthListener {
        void onFailure(boolean isAuthenticateAction);

        void onSuccess(boolean isAuthenticateAction, BiometricPrompt.CryptoObject cryptoObject);
    }

    /**
     * Posts each command to the main looper's queue; getExecutor uses it when
     * ContextCompat.getMainExecutor is not available at runtime.
     */
    public static class MainThreadExecutor implements Executor {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }

    /**
     * doInBackground runs the keystore and cipher steps on a background thread; onPostExecute runs
     * on the main thread, so listener callbacks arrive there.
     */
    public static class AuthTask extends AsyncTask<Void, Void, Boolean> {

        private final boolean encrypt;
        private final Context context;
        private final AuthListener listener;
        /**
         * Written by doInBackground and read by onPostExecute; it stays null when any step fails.
         */
        private BiometricPrompt.CryptoObject cryptoObject;

        public AuthTask(boolean encrypt, Context context, AuthListener listener) {
            this.encrypt = encrypt;
            this.listener = listener;
            this.context = context;
            this.cryptoObject = null;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean status = false;

            KeyStore keyStore = getKeyStore();
            if (keyStore == null) return false;

            // createKey returns false below API 23 or on any generation error, leaving status
            // false; forceNew false keeps an existing key, so an IV saved earlier still belongs to
            // the same key.
            if (createKey(keyStore, false)) {
                Cipher cipher = createCipher();
                if (cipher == null) return false;

                // initCipher returns null on any setup failure; on InvalidKeyException it also
                // replaces the key, so this run fails but a later run can succeed.
                cipher = initCipher(keyStore, cipher, context, encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE);
                if (cipher == null) return false;

                cryptoObject = createCryptoObject(cipher);
                status = true;
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            // A cancelled task reports neither success nor failure.
            if (isCancelled()) return;

            if (!status || cryptoObject == null) {
                listener.onFailure(encrypt);
            } else {
                listener.onSuccess(encrypt, cryptoObject);
            }
        }
    }

    /**
     * Returns null on any failure to open or load the keystore, which makes doInBackground return
     * false; load(null) must run before the AndroidKeyStore instance can be queried.
     */
    private static KeyStore getKeyStore() {
        Log.d(TAG, "Getting keystore...");

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException e) {
            Log.e(TAG, e.getMessage());
        } catch (CertificateException e) {
            Log.e(TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Returns true when the key already exists or was just created, and false below API 23 or on
     * any exception; forceNew true deletes the entry first so a fresh key is generated.
     */
    private static boolean createKey(KeyStore keyStore, boolean forceNew) {
        boolean status = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return status;
        }

        Log.d(TAG, "Creating new key...");
        try {
            if (forceNew) {
                keyStore.deleteEntry("KEY_ALIAS");
            }
            if (!keyStore.containsAlias("KEY_ALIAS")) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                KeyGenParameterSpec keyGenSpec = new KeyGenParameterSpec.Builder(
                        "KEY_ALIAS",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build();

                keyGenerator.init(keyGenSpec);
                keyGenerator.generateKey();
                status = true;

                Log.d(TAG, "Key created.");
            } else {
                status = true;
                Log.d(TAG, "Key exists.");
            }

        } catch (Exception e) {
            Log.d(TAG, "Error: " + e.getMessage());
        }
        return status;
    }

    private static Cipher createCipher() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }

        Log.d(TAG, "Getting cipher...");

        Cipher cipher = null;
        try {
            // Builds "AES/CBC/PKCS7Padding" from the same constants used for the key's block mode
            // and padding, so init accepts the key; returns null below API 23 or if no provider
            // offers it.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException e) {
            Log.d(TAG, "Error: " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            Log.d(TAG, "Error: " + e.getMessage());
        }
        return cipher;
    }

    /**
     * Returns the same cipher once it is set up, or null on any failure.
     */
    private static Cipher initCipher(KeyStore keyStore, Cipher cipher, Context context, int cryptMode) {

        Log.d(TAG, "Initializing cipher...");

        try {
            keyStore.load(null);

            SecretKey key = (SecretKey) keyStore.getKey("KEY_ALIAS", null);
            if (cryptMode == Cipher.ENCRYPT_MODE) {
                // In encrypt mode the cipher picks its own IV; it is stored as unwrapped Base64 so
                // decryption can rebuild exactly the same IV.
                cipher.init(cryptMode, key);
                FingerprintPrefs.saveFingerprintData(context, Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
            } else {
                // Reads back the IV saved by an earlier encrypt setup; decryption needs that same
                // IV.
                byte[] iv = Base64.decode(FingerprintPrefs.getPrefString(context, "FINGERPRINT_DATA", ""), Base64.NO_WRAP);
                cipher.init(cryptMode, key, new IvParameterSpec(iv));
            }
        } catch (InvalidKeyException e) {
            Log.e(TAG, e.getMessage());
            // Generates a replacement key for the next attempt; data encrypted under the old key
            // cannot be decrypted with the new one.
            createKey(keyStore, true);
            cipher = null;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            Log.e(TAG, e.getMessage());
            cipher = null;
        }

        return cipher;
    }

    /**
     * Wraps the cipher so BiometricPrompt can unlock it when authentication succeeds.
     */
    private static BiometricPrompt.CryptoObject createCryptoObject(Cipher cipher) {
        Log.d(TAG, "Initializing crypt object...");

        return new BiometricPrompt.CryptoObject(cipher);
    }


    /**
     * Turns prompt errors into toasts and, when clearOnError is set, removes the stored IV after
     * an error or a failed attempt.
     */
    public static class AuthCallback extends BiometricPrompt.AuthenticationCallback {
        private AppCompatActivity activity;
        /**
         * Set by authenticate from isEncrypt before the prompt is shown.
         */
        private boolean clearOnError;


        public AuthCallback(AppCompatActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            Log.d(TAG, "Error: " + errString);

            // Each listed code shows one toast, with codes 1 and 5 and codes 8 and 12 sharing a
            // message; any other code shows no toast but still reaches clearFingerprintData.
            switch (errMsgId) {
                case 1:
                case 5: {
                    DialogUtils.showToast(activity, AppStrings.fingerprint_sensor_not_yet_available);
                    break;
                }
                case 2: {
                    DialogUtils.showToast(activity, AppStrings.fingerprint_not_recognized);
                    break;
                }
                case 7: {
                    DialogUtils.showToast(activity, AppStrings.fingerprint_too_many_failed_attempts);
                    break;
                }
                case 8: {
                    DialogUtils.showToast(activity, AppStrings.fingerprint_not_supported);
                    break;
                }
                case 9: {
                    DialogUtils.showToast(activity, AppStrings.fingerprint_lockout);
                    break;
                }
                case 11: {
                    DialogUtils.showToast(activity, AppStrings.fingerprint_not_registered);
                    break;
                }
                case 12: {
                    DialogUtils.showToast(activity, AppStrings.fingerprint_not_supported);
                    break;
                }
            }

            clearFingerprintData();
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            // Only logs; this class does nothing with the CryptoObject in result.
            super.onAuthenticationSucceeded(result);
            Log.d(TAG, "Authentication succeeded!");
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            Log.d(TAG, "Authentication failed!");

            // BiometricPrompt calls this for each rejected attempt, so during an encrypt prompt a
            // single unrecognised scan removes the saved IV.
            clearFingerprintData();
        }


        private void setClearOnError(boolean clearOnError) {
            this.clearOnError = clearOnError;
        }

        /**
         * After removal, FingerprintPrefs.hasFingerprintData returns false.
         */
        private void clearFingerprintData() {
            if (clearOnError) {
                FingerprintPrefs.removePref(activity, "FINGERPRINT_DATA");
            }
        }

    }

    /**
     * The IV is discarded on errors only for encrypt prompts, because clearOnError comes from
     * isEncrypt; cryptoObject should come from an AuthTask run with the same mode, and
     * payButtonText is used as the negative button label that BiometricPrompt requires.
     */
    public static void authenticate(AppCompatActivity activity, boolean isEncrypt, String title, String subTitle, String description, String payButtonText, AuthCallback callback, BiometricPrompt.CryptoObject cryptoObject) {
        callback.setClearOnError(isEncrypt);

        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, getExecutor(activity), callback);
        BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptBuilder.setTitle(title);
        promptBuilder.setSubtitle(subTitle);
        promptBuilder.setDescription(description);
        promptBuilder.setNegativeButtonText(payButtonText);

        biometricPrompt.authenticate(promptBuilder.build(), cryptoObject);
    }

    /**
     * Either executor runs callbacks on the main thread; NoSuchMethodError is caught so that a
     * missing getMainExecutor falls back to MainThreadExecutor.
     */
    public static Executor getExecutor(AppCompatActivity context) {
        Executor executor;
        try {
            executor = ContextCompat.getMainExecutor(context);
        } catch (NoSuchMethodError e) {
            // Fall back to posting on the main looper
            executor = new MainThreadExecutor();
        }

        return executor;
    }

}
