/*
 * List screen for content pages. The presenter delivers pages to showContentPages, which puts them
 * into a ContentPagesAdapter on the recycler view. The adapter is created once and then refilled
 * in place.
 */
package com.prinevel.content.ui;

import android.content.Context;

import com.prinevel.content.core.StellarContentPages.Model.ContentPage;
import com.prinevel.uikit.widget.animation.AnimatedListFragment;

import app.res.layouts.LayoutIds;

import java.util.List;

public class StellarContentPagesFragment extends AnimatedListFragment<ContentPagesView, ContentPagesPresenter<ContentPagesView>> implements ContentPagesView {
	
	protected ContentPagesAdapter adapter;
	
	@Override
	protected int getLayoutResId() {
		return LayoutIds.stellar_fragment_content_pages;
	}
	
	/**
	 * Subclasses can override this to supply their own adapter.
	 */
	protected ContentPagesAdapter createAdapter(Context context, List<ContentPage> pages) {
		return new ContentPagesAdapter(context, pages);
	}

	@Override
	public void showPagesError(String message) {
	}
	
	@Override
	public void showContentPages(List<ContentPage> pages) {
		// If the recycler view holds some other adapter, for example after its view was recreated,
		// the old reference is dropped so that a fresh adapter gets attached.
		if (adapter != null && recyclerView.getAdapter() != adapter) {
			adapter = null;
		}
		if (adapter == null) {
			adapter = createAdapter(getContext(), pages);
			recyclerView.setAdapter(adapter);
		} else {
			// Clearing before adding replaces the rows rather than appending to them.
			adapter.clearItems();
			adapter.addItems(pages);
		}
	}

	@Override
	protected ContentPagesPresenter createPresenter() {
		return new ContentPagesPresenter<ContentPagesView>();
	}
	
}
