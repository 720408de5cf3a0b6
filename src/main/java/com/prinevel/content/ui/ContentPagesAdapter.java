/*
 * Binds a list of content pages to rows that show each page's name; tapping a row opens
 * StellarContentPageActivity for that page. Each holder keeps the page last bound to it, and the
 * click listener reads that page at tap time.
 */
package com.prinevel.content.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.content.core.StellarContentPages.Model.ContentPage;
import com.prinevel.uikit.widget.animation.BaseListAdapter;

import app.res.layouts.LayoutIds;
import app.res.layouts.ResourceIds;
import app.media.ViewUtils;

import java.util.List;

public class ContentPagesAdapter extends BaseListAdapter<ContentPage, ContentPagesAdapter.ContentPageViewHolder> {
	/**
	 * The same list object given to the base constructor; getItemCount and binding both read from
	 * it.
	 */
	protected List<ContentPage> pages;
	protected Context context;
	
	public ContentPagesAdapter(Context context, List<ContentPage> pages) {
		super(pages);
		this.context = context;
		this.pages = pages;
	}
	
	@Override
	public int getItemCount() {
		return pages.size();
	}
	
	@Override
	protected ContentPageViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stellar_list_item_contentpage, parent, false);
		return new ContentPageViewHolder(view);
	}
	
	@Override
	protected void onBindItemViewHolder(ContentPageViewHolder holder, int position) {
		final ContentPage item = pages.get(position);
		holder.nameView.setText(item.getName());
		// Holders are reused across positions, so the page is reassigned on every bind for the
		// click listener to read.
		holder.page = item;
	}

	protected class ContentPageViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public ContentPage page;

		public ContentPageViewHolder(View view) {
			super(view);
			nameView = (TextView) ViewUtils.findViewOrRoot(view, ResourceIds.static_content_page);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The page name serves as both the toolbar title and the page to fetch; links
					// open inside the WebView and zoom is allowed.
					StellarContentPageActivity.start(context, page.getName(), ContentPageViewHolder.this.page.getName(), false, true);
				}
			});
		}
	}

}
