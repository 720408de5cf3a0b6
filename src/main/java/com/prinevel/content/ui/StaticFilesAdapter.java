/*
 * Binds a list of static files to rows that show each file's name; tapping a row opens
 * StellarStaticFileActivity for that file. Each holder keeps the file last bound to it, and the
 * click listener reads that file at tap time.
 */
package com.prinevel.content.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.content.core.StellarStaticFiles.Model.StaticFile;
import com.prinevel.uikit.widget.animation.BaseListAdapter;

import app.res.layouts.LayoutIds;
import app.res.layouts.ResourceIds;
import app.media.ViewUtils;

import java.util.List;

public class StaticFilesAdapter extends BaseListAdapter<StaticFile, StaticFilesAdapter.StaticFileViewHolder> {
	/**
	 * The same list object given to the base constructor; getItemCount and binding both read from
	 * it.
	 */
	protected List<StaticFile> files;
	protected Context context;
	
	public StaticFilesAdapter(Context context, List<StaticFile> files) {
		super(files);
		this.context = context;
		this.files = files;
	}
	
	@Override
	public int getItemCount() {
		return files.size();
	}
	
	@Override
	protected StaticFileViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stellar_list_item_staticfile, parent, false);
		return new StaticFileViewHolder(view);
	}
	
	@Override
	protected void onBindItemViewHolder(StaticFileViewHolder holder, final int position) {
		final StaticFile file = files.get(position);
		holder.nameView.setText(file.getName());
		// Holders are reused across positions, so the file is reassigned on every bind for the
		// click listener to read.
		holder.file = file;
	}

	protected class StaticFileViewHolder extends RecyclerView.ViewHolder {

		private StaticFile file;
		public TextView nameView;

		public StaticFileViewHolder(View view) {
			super(view);
			nameView = (TextView) ViewUtils.findViewOrRoot(view, ResourceIds.static_file_name);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String title = file.getName();
					// The file name serves as both title and file to show; links open externally,
					// and the four-argument start leaves zoom off.
					StellarStaticFileActivity.start(context, title, title, true);
				}
			});
		}
	}

}
