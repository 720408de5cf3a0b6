/*
 * Fetches one content page by name and forwards the result to the view: success shows the page,
 * and failure shows the error with its message.
 */
package com.prinevel.content.ui;

import android.text.TextUtils;

import com.prinevel.content.core.StellarContentPages;

import ui.state.StatefulPresenter;

public class ContentPagePresenter extends StatefulPresenter<ContentPageView> {
	private String pageName;
	
	/**
	 * Shared by every loadData call; it calls getView() when the fetch completes.
	 */
	private StellarContentPages.ContentPageReceivedListener listener = new StellarContentPages.ContentPageReceivedListener() {
		@Override
		public void success(StellarContentPages.Model.ContentPage contentPage) {
			getView().showContentPage(contentPage);
		}
		
		@Override
		public void failure(String message) {
			getView().showContentPageError(message);
		}
	};
	
	@Override
	public void loadData() {
		// TextUtils.isEmpty covers both null and an empty string, so no fetch starts until
		// setPageName has given a non-empty name.
		if (!TextUtils.isEmpty(pageName)) {
			StellarContentPages.refreshContentPage(pageName, listener);
		}
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	
}
