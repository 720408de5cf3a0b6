/*
 * Web content screen that swaps in a WebViewClient reporting load and SSL errors as long toasts.
 * When the launching intent sets the boolean extra checked below, both the back button and the
 * toolbar home button ask for confirmation before finishing; otherwise back follows the base
 * behavior and home finishes immediately. The extra is read from the intent again on each press.
 */
package com.evlaro.plummarket;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.sound.DialogUtils;
import app.media.ViewUtils;
import app.ui.web.WebContentActivity;

public class WebviewActivity extends WebContentActivity
{

    /**
     * The positive choice finishes the activity; the negative one has no listener, so the page
     * stays open.
     */
    private void showCancelDialog() {
        DialogInterface.OnClickListener posAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        DialogUtils.showChoice(this, R.string.empty,
                R.string.zuppler_cancel_message,
                R.string.zuppler_yes,
                R.string.zuppler_no,
                posAction, null);
    }

    @Override
    public void onBackPressed() {
        boolean isZuppler = this.getIntent().getBooleanExtra("is_zuppler", false);
        if (!isZuppler) {
            super.onBackPressed();
        } else {
            showCancelDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which must already have set a layout containing
        // content_webview.
        WebView webView = (WebView)findViewById(R.id.content_webview);
        ErrorWebViewClient webClient = new ErrorWebViewClient();
        webView.setWebViewClient(webClient);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isZuppler = this.getIntent().getBooleanExtra("is_zuppler", false);
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!isZuppler) {
                    finish();
                } else {
                    showCancelDialog();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected class ErrorWebViewClient extends WebViewClient
    {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);

            // Toasts are skipped once ViewUtils judges the activity unusable.
            if (!ViewUtils.isUnusable(WebviewActivity.this))
            {
                String msg = "[ERROR]: " + error;
                Toast.makeText(WebviewActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // The default handling runs first; the toast only reports the error text.
            super.onReceivedSslError(view, handler, error);

            if (!ViewUtils.isUnusable(WebviewActivity.this))
            {
                String msg = "[SSL ERROR]: " + error;
                Toast.makeText(WebviewActivity.this, msg, Toast.LENGTH_LONG).show();

            }
        }

    }
}
