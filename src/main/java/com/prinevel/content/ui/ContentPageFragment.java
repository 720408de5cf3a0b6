/*
 * Shows a content page inside a WebView. onViewCreated reads display options and the page name
 * from the fragment arguments, configures the WebView, and asks the presenter to fetch the page.
 * The presenter calls back with showContentPage, which loads the page URL plus an optional suffix,
 * or with showContentPageError, which shows the error state. The nested web view client switches
 * to the content state when a page finishes and routes every link: mailto, tel and sms go to
 * chooser intents, and other URLs open in an external app or in this same WebView, depending on
 * openUrlExternally.
 */
package com.prinevel.content.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinevel.content.core.StellarContentPages;

import app.sound.DialogUtils;
import app.res.layouts.LayoutIds;
import app.res.layouts.ResourceIds;
import app.common.res.StringIds;
import ui.state.StatefulMvpFragment;

public class ContentPageFragment extends StatefulMvpFragment<ContentPageView, ContentPagePresenter> implements ContentPageView {
	private WebView webView;
	/**
	 * Set from the arguments in onViewCreated and read by the web view client for every link that
	 * is not mailto, tel or sms.
	 */
	private boolean openUrlExternally;
	/**
	 * Appended as-is to the loaded page URL; it defaults to an empty string, which leaves the URL
	 * unchanged.
	 */
	private String appendString;
	
	@Override
	protected int getLayoutResId() {
		return LayoutIds.stellar_fragment_content_page;
	}
	
	public boolean isOpenUrlExternally() {
		return openUrlExternally;
	}


	@Override
	public void showContentPage(StellarContentPages.Model.ContentPage contentPage) {
		String url = contentPage.getUrl();
		// This is plain concatenation with no separator added: a URL of "page/a" with a suffix of
		// "?x=1" loads "page/a?x=1".
		webView.loadUrl(url + appendString);
	}
	
	@Override
	public void showContentPageError(String message) {
		showError();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		webView = (WebView) view.findViewById(ResourceIds.content_view);
		webView.setWebViewClient(new ContentPageWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// TEXT_AUTOSIZING exists only from API 19, hence the version check.
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		}

		// The arguments must be set before the view is created, as StellarContentPageActivity
		// does.
		Bundle arguments = getArguments();
		if (arguments.getBoolean("content_page_allow_zoom", false)) {
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			// Pinch zoom works, but the on-screen zoom buttons stay hidden.
			webView.getSettings().setDisplayZoomControls(false);
		}

		if (arguments.getBoolean("content_page_wrap_content", false)) {
			// A wide viewport with overview mode zooms out so the page's full width fits the
			// screen.
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
		}

		openUrlExternally = arguments.getBoolean("content_page_open_url_externally", false);
		appendString = arguments.getString("content_page_append_string_to_url", "");

		String pageName = arguments.getString("content_page_name", "");
		// This must come before loadData, which skips the fetch when the name is empty.
		getPresenter().setPageName(pageName);

		getPresenter().loadData();
	}
	
	@Override
	protected ContentPagePresenter createPresenter() {
		return new ContentPagePresenter();
	}
	
	protected static class ContentPageWebViewClient extends WebViewClient {
		
		private ContentPageFragment fragment;
		
		protected ContentPageWebViewClient(ContentPageFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Leaves the loading state each time the WebView finishes a page, including pages
			// reached by following links.
			fragment.showContent();
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("mailto:")) {
				// SENDTO with the mailto URI targets mail apps only, offered through a chooser
				// titled with the send-email label.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					fragment.startActivity(Intent.createChooser(intent, fragment.getString(StringIds.send_email_label)));
				} catch (ActivityNotFoundException e) {
					DialogUtils.showToast(fragment.getContext(), e.getMessage());
				}
			} else if (url.startsWith("tel:")) {
				// DIAL fills in the number without placing the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					fragment.startActivity(Intent.createChooser(intent, fragment.getString(StringIds.call_number_label)));
				} catch (ActivityNotFoundException e) {
					DialogUtils.showToast(fragment.getContext(), e.getMessage());
				}
			} else if (url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					fragment.startActivity(Intent.createChooser(intent, fragment.getString(StringIds.send_sms_label)));
				} catch (ActivityNotFoundException e) {
					DialogUtils.showToast(fragment.getContext(), e.getMessage());
				}
			} else {
				if (fragment.isOpenUrlExternally()) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					// A missing handler shows the exception message as a toast, as for the schemes
					// above.
					try {
						fragment.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						DialogUtils.showToast(fragment.getContext(), e.getMessage());
					}
				} else {
					// Loading the URL here keeps navigation inside this WebView instead of handing
					// it to a browser.
					view.loadUrl(url);
				}
			}

			// Always true, so the WebView never navigates on its own; any URL it does show was
			// loaded explicitly through loadUrl above.
			return true;
		}
	}
	
}
