/*
 * Contract for a list screen that receives the fetched content pages, or an error message when the
 * fetch fails.
 */
package com.prinevel.content.ui;

import com.prinevel.content.core.StellarContentPages;
import com.prinevel.uikit.widget.animation.AnimatedListView;

import java.util.List;

public interface ContentPagesView extends AnimatedListView {
	
	void showPagesError(String errorMessage);

	void showContentPages(List<StellarContentPages.Model.ContentPage> contentPages);
	
}
