/*
 * List screen for static files. The presenter delivers files to showStaticFiles, which puts them
 * into a StaticFilesAdapter on the recycler view; the adapter is created once and then refilled in
 * place.
 */
package com.prinevel.content.ui;

import android.content.Context;

import com.prinevel.content.core.StellarStaticFiles.Model.StaticFile;
import com.prinevel.uikit.widget.animation.AnimatedListFragment;

import app.res.layouts.LayoutIds;

import java.util.List;

public class StellarStaticFilesFragment extends AnimatedListFragment<StaticFilesView, StaticFilesPresenter<StaticFilesView>> implements StaticFilesView {
	
	protected StaticFilesAdapter adapter;
	
	@Override
	protected int getLayoutResId() {
		return LayoutIds.stellar_fragment_static_files;
	}
	
	/**
	 * Subclasses can override this to supply their own adapter.
	 */
	protected StaticFilesAdapter createAdapter(Context context, List<StaticFile> pages) {
		return new StaticFilesAdapter(context, pages);
	}

	@Override
	public void showFilesError(String message) {
	}
	
	@Override
	public void showStaticFiles(List<StaticFile> pages) {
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
	protected StaticFilesPresenter createPresenter() {
		return new StaticFilesPresenter<StaticFilesView>();
	}
	
}
