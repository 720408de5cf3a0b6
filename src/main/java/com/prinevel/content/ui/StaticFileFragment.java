/*
 * Shows one static page in a WebView. onViewCreated reads the fragment arguments (title, zoom,
 * external-link flag, file name), configures the WebView, hands the file name to
 * StaticFilePresenter and asks it to load. The presenter answers through showUrl or showError.
 * StaticFileWebViewClient then moves the fragment to its content state when a page finishes, or to
 * its error state on a main-frame failure. Every link tap is intercepted by the client: mailto
 * links go to an email app, and other links go to an external app or back into the same WebView,
 * depending on openUrlExternally.
 */
package com.prinevel.content.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sound.DialogUtils;
import app.res.layouts.LayoutIds;
import app.res.layouts.ResourceIds;
import app.kit.res.StringIds;
import ui.state.StatefulMvpFragment;

public class StaticFileFragment extends StatefulMvpFragment<StaticFileView, StaticFilePresenter<StaticFileView>> implements StaticFileView {

    protected WebView webView;
    /**
     * Read from the "static_file_open_url_externally" argument in onViewCreated, defaulting to
     * false; the web view client checks it on every intercepted link.
     */
    protected boolean openUrlExternally;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_static_file;
    }

    public boolean isOpenUrlExternally() {
        return openUrlExternally;
    }

    @Override
    public void showError(String error) {
        // Puts the stateful fragment into its error state first, then shows the message in a
        // snackbar anchored on the WebView, so webView must already have been set by
        // onViewCreated.
        showError();

        DialogUtils.showSnackbarWithSound(webView, error, true);
    }

    @Override
    public void showUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(ResourceIds.content_view);
        webView.setWebViewClient(new StaticFileWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        // getArguments is dereferenced without a check, so the fragment must be created with an
        // arguments bundle; each missing key falls back to the default given in its get call.
        Bundle args = getArguments();

        // set activity title
        String title = args.getString("static_file_title", "");

        // An empty or absent title leaves the activity's current title unchanged.
        if(!TextUtils.isEmpty(title)) {
            getActivity().setTitle(title);
        }

        // optionally enable zoom
        boolean isZoomAllowed = args.getBoolean("static_file_allow_zoom", false);

        if(isZoomAllowed) {
            // Pinch zoom uses the built-in controls with the on-screen buttons hidden; wide
            // viewport together with overview mode starts the page zoomed out to fit its width.
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        }

        openUrlExternally = args.getBoolean("static_file_open_url_externally", false);

        String fileName = args.getString("static_file_name", "");
        // The file name must reach the presenter before loadData, which does nothing while the
        // name is empty.
        getPresenter().setFileName(fileName);

        // always load when page opens
        getPresenter().loadData();
    }

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_static_file;
    }

    @Override
    protected StaticFilePresenter createPresenter() {
        return new StaticFilePresenter<>();
    }

    protected static class StaticFileWebViewClient extends WebViewClient {

        /**
         * Strong reference back to the fragment, used to change its state, read its external-link
         * flag and start activities.
         */
        public StaticFileFragment fragment;

        protected StaticFileWebViewClient(StaticFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Moves the fragment from its loading state to its content state once the WebView
            // reports the page finished.
            fragment.showContent();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            String errorDescription;
            // Only on Marshmallow and later, and only for main-frame requests, is the WebView's own
            // error text passed to showError; on older versions a fallback string is looked up but not shown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorDescription = String.valueOf(error.getDescription());
                if(request.isForMainFrame()) {
                    fragment.showError(errorDescription);
                }
            } else {
                errorDescription = fragment.getResources().getString(StringIds.error_occured);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // mailto links are checked before the external flag, so they always go to an email app
            // through ACTION_SENDTO; if no app can handle the intent, the exception message is
            // shown as a toast.
            if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DialogUtils.showToast(fragment.getContext(), e.getMessage());
                }
            } else if(fragment.isOpenUrlExternally()) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    fragment.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    DialogUtils.showToast(fragment.getContext(), e.getMessage());
                }
            } else {
                // In-app navigation has to be loaded explicitly here because the method returns
                // true.
                view.loadUrl(url);
            }

            // Returning true tells the WebView the link was handled here, so it never follows a
            // link on its own.
            return true;
        }
    }
}
