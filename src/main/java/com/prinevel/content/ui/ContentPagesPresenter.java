/*
 * Drives a list of content pages: loadData asks for the pages and startLoading starts a refresh,
 * and both report to one listener. Results go to showData, which casts them to the pages model and
 * hands its list to the view. Failures show the error state only while loading and otherwise go to
 * handleError alone.
 */
package com.prinevel.content.ui;

import com.prinevel.content.core.StellarContentPages;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.uikit.widget.animation.AnimatedListPresenter;

public class ContentPagesPresenter<T extends ContentPagesView> extends AnimatedListPresenter<T> {
	
	protected StellarContentPages.ContentPagesReceivedListener pagesListener = new StellarContentPages.ContentPagesReceivedListener() {
		@Override
		public void success(StellarContentPages.Model.ContentPages contentPages) {
			// A null result is ignored, leaving the current state unchanged.
			if (contentPages != null) {
				showData(contentPages);
			}
		}
		
		@Override
		public void failure(String message) {
			if (isLoading()) {
				showError(message);
			} else {
				handleError(message);
			}
		}
	};
	
	@Override
	public void loadData() {
		StellarContentPages.getContentPages(pagesListener);
	}
	
	@Override
	public void startLoading() {
		super.startLoading();
		StellarContentPages.refreshContentPages(pagesListener);
	}
	
	@Override
	public void showError(String errorMessage) {
		super.showError(errorMessage);
		// Runs after the base error state; the view then gets the message through showPagesError.
		handleError(errorMessage);
		getView().showPagesError(errorMessage);
	}
	
	@Override
	public void showData(StellarData data) {
		super.showData(data);
		// The data must be a ContentPages instance; any other StellarData throws
		// ClassCastException here.
		StellarContentPages.Model.ContentPages contentPages = (StellarContentPages.Model.ContentPages) data;
		getView().showContentPages(contentPages.getContentPages());
	}
	
}
