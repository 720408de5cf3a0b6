/*
 * Wraps Facebook SDK login and video sharing behind static methods that share one set of static
 * state: the current login and share callbacks, a CallbackManager, the share dialog and the login
 * button. Each login entry point checks that its caller implements LoginCallback, stores it,
 * creates a new CallbackManager and registers a shared forwarder on it. shareVideo does the same
 * with ShareCallback through prepareShareDialog. Results arrive only when the host passes its
 * activity result to onActivityResult, which hands them to the current CallbackManager. Each setup
 * call replaces the stored callback and manager, so only the most recent caller receives results.
 */
package com.prinevel.uikit.helper.socialmedia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import app.media.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to simplify facebook login and video sharing.
 */
public class FacebookSocialHelper {

    /**
     * Must be set by initLoginButton, loginFromActivity or loginFromFragment before any login
     * result is delivered, since the forwarder calls it directly.
     */
    private static FacebookSocialHelper.LoginCallback loginCallback;
    private static ShareCallback shareCallback;
    /**
     * Replaced by every login or share setup. onActivityResult delivers only to callbacks
     * registered on the manager that is current when it runs.
     */
    protected static CallbackManager callbackManager;

    /**
     * Shared forwarder that relays each outcome to whatever loginCallback holds when the result
     * arrives, not when it was registered.
     */
    private static FacebookCallback<LoginResult> loginResultCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            loginCallback.onLoginSuccess(loginResult);
        }

        @Override
        public void onCancel() {
            loginCallback.onLoginCancel();
        }

        @Override
        public void onError(FacebookException exception) {
            loginCallback.onLoginError(exception);
        }
    };
    /**
     * Works like the login forwarder, relaying to the shareCallback held when the share result
     * arrives.
     */
    private static FacebookCallback<Sharer.Result> shareResultCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            shareCallback.onShareSuccess(result);
        }

        @Override
        public void onCancel() {
            shareCallback.onShareCancel();
        }

        @Override
        public void onError(FacebookException exception) {
            shareCallback.onShareError(exception);
        }
    };
    private static ShareDialog shareDialog;
    protected static LoginButton loginButton;

    /**
     * Throws IllegalArgumentException before changing any state if the activity does not implement
     * LoginCallback. Login starts only when the user taps the button found by id.
     */
    public static void initLoginButton(Activity activity, int loginButtonId, String... permissions) {
        if (activity instanceof FacebookSocialHelper.LoginCallback) {
            loginCallback = (LoginCallback) activity;
        } else {
            throw new IllegalArgumentException("Activity  must extend FacebookLoginCallBack, implement this on you activity");
        }
        callbackManager = CallbackManager.Factory.create();
        loginButton = ViewUtils.findView(activity, loginButtonId);
        List<String> permissionList = toPermissionList(permissions);
        loginButton.setReadPermissions(permissionList);
        loginButton.registerCallback(callbackManager, loginResultCallback);
    }

    /**
     * Copies the varargs array in order, keeping duplicates. For example, ("email",
     * "public_profile") gives a two-item list, and a call with no permissions gives an empty list.
     */
    private static List<String> toPermissionList(String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            permissionList.add(permission);
        }
        return permissionList;
    }

    /**
     * Unlike initLoginButton, this starts the login at once through the LoginManager singleton
     * instead of waiting for a button tap.
     */
    public static void loginFromActivity(Activity activity, String... permissions) {
        if (activity instanceof FacebookSocialHelper.LoginCallback) {
            loginCallback = (LoginCallback) activity;
        } else {
            throw new IllegalArgumentException("Activity  must extend FacebookLoginCallBack, implement this on you activity");
        }
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginResultCallback);
        List<String> permissionList = toPermissionList(permissions);
        LoginManager.getInstance().logInWithReadPermissions(activity, permissionList);
    }

    /**
     * Same flow as loginFromActivity, but the fragment must implement LoginCallback and the login
     * is launched from the fragment.
     */
    public static void loginFromFragment(Fragment fragment, String... permissions) {
        if (fragment instanceof FacebookSocialHelper.LoginCallback) {
            loginCallback = (LoginCallback) fragment;
        } else {
            throw new IllegalArgumentException("Activity  must extend FacebookLoginCallBack, implement this on you activity");
        }
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginResultCallback);
        List<String> permissionList = toPermissionList(permissions);
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissionList);
    }

    private static void prepareShareDialog(Fragment fragment) {
        if (fragment instanceof ShareCallback) {
            shareCallback = (ShareCallback) fragment;
        } else {
            throw new IllegalArgumentException("Activity  must extend FacebookShareCallBack, implement this on you activity/fragment");
        }
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(fragment);
        shareDialog.registerCallback(callbackManager, shareResultCallback);
    }

    public static boolean shareVideo(Fragment fragment, Uri videoUri) {
        // This is a reference comparison. Repeated shares from the same fragment reuse its dialog
        // and manager. The first call, or a call from a different fragment, rebuilds both.
        if (shareCallback != fragment) {
            prepareShareDialog(fragment);
        }
        // The video is shown if the dialog can display video content or a Facebook access token
        // exists; otherwise nothing is shown and false is returned.
        if (ShareDialog.canShow(ShareVideoContent.class) || AccessToken.getCurrentAccessToken() != null) {
            ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(videoUri).build();
            ShareVideoContent shareVideoContent = new ShareVideoContent.Builder().setVideo(shareVideo).build();
            // Uses the shareDialog registered above.
            shareDialog.show(shareVideoContent);
            return true;
        }
        return false;
    }

    /**
     * The host must forward its onActivityResult here. If no setup has run yet, a new empty
     * manager is created so the call does not fail.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Implemented by the activity or fragment passed to the login methods.
     */
    public interface LoginCallback {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginError(FacebookException exception);

        void onLoginCancel();
    }

    /**
     * Implemented by the fragment passed to shareVideo; despite its parameter name, onShareSuccess
     * receives the share result.
     */
    public interface ShareCallback {
        void onShareSuccess(Sharer.Result loginResult);

        void onShareError(FacebookException exception);

        void onShareCancel();
    }
}
