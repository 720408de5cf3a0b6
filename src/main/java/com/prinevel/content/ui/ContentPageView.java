/*
 * Contract through which the content page presenter hands its fragment either a fetched page or an
 * error message.
 */
package com.prinevel.content.ui;

import com.prinevel.content.core.StellarContentPages;

import ui.state.StatefulMvpView;

public interface ContentPageView extends StatefulMvpView {
	
	void showContentPage(StellarContentPages.Model.ContentPage contentPage);

	void showContentPageError(String errorMessage);
	
}
