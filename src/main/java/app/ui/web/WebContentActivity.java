/*
 * Shows a web page in a WebView under a toolbar, reading the URL, an optional title and an
 * optional analytics screen-name resource id from the launching intent. The WebView follows the
 * activity lifecycle, pausing, resuming and being destroyed with it, and the toolbar's up button
 * closes the activity.
 */
package app.ui.web;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resource.LayoutRes;
import app.resource.StringValueRes;
import app.resource.ViewIds;
import stellar.sdk.analytics.AnalyticsManager.ScreenNameProvider;

/**
 * Displays the web page given by the intent's URL in a webview
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebContentActivity extends AppCompatActivity implements ScreenNameProvider {

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    private int screenName;

    private WebView webView;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_stellar_web_content);
        String url = getIntent().getStringExtra("extra.url");
        String title = getIntent().getStringExtra("extra.title");
        // Without a title, the URL itself is shown in the toolbar.
        if (title == null) {
            title = url;
        }
        // 0 means no screen name was passed, in which case getScreenNameResId falls back to the
        // default.
        screenName = getIntent().getIntExtra("webview_screen_name", 0);

        // setup webview
        webView = (WebView) findViewById(ViewIds.content_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Text autosizing exists only from KitKat onward, so older devices keep the default
            // layout.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // setup toolbar
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources once the activity is gone. The WebView must not be used
        // after this call.
        webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView along with the activity stops its processing while the screen is
        // hidden.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public int getScreenNameResId() {
        // Any positive extra is treated as a string resource id; 0 or a negative value falls back
        // to the default webview screen name.
        if (screenName > 0) {
            return screenName;
        }

        return StringValueRes.screen_webview;
    }
}
