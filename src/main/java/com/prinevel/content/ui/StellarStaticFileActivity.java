/*
 * Hosts a StaticFileFragment full screen with an up-enabled toolbar. The start overloads pack the
 * title, file name, link handling and zoom into an intent whose action comes from
 * StaticFileActions. onCreate copies those extras into fragment arguments. Unlike the content page
 * activity, this one passes the title to the fragment as an argument instead of setting it on the
 * toolbar.
 */
package com.prinevel.content.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.session.NavigationActions.StaticFileActions;
import app.res.layouts.LayoutIds;
import app.res.layouts.ResourceIds;
import app.common.res.StringIds;
import app.base.BaseActivity;

public class StellarStaticFileActivity extends BaseActivity {
	/**
	 * Nothing in this class sets it from an intent, so getScreenNameResId always ends up returning
	 * the default content page screen string.
	 */
	private static int contentScreenName;
	
	protected StaticFileFragment createFragment() {
		return new StaticFileFragment();
	}
	
	@Override
	public AssetManager getAssets() {
		return getResources().getAssets();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.stellar_activity_static_file);
		
		Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
		// The layout may lack a toolbar, so the action bar is set up only when one is found.
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
		}
		Fragment fragment = createFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (getIntent() != null) {
			Bundle arguments = new Bundle();
			// getExtras() must be non-null here; both start overloads put extras.
			arguments.putString("static_file_title", getIntent().getExtras().getString("static_file_title", ""));
			arguments.putString("static_file_name", getIntent().getExtras().getString("static_file_name", ""));
			arguments.putBoolean("static_file_open_url_externally", getIntent().getExtras().getBoolean("static_file_open_url_externally", false));
			arguments.putBoolean("static_file_allow_zoom", getIntent().getExtras().getBoolean("static_file_allow_zoom", false));

			fragment.setArguments(arguments);
		}
		transaction.replace(ResourceIds.container_view, fragment);
		transaction.commit();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// The toolbar's up arrow behaves like the back button.
			onBackPressed();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public int getScreenNameResId() {
		if(contentScreenName == 0) {
			contentScreenName = StringIds.screen_content_page;
		}
		return contentScreenName;
	}
	
	public static void start(Context context, String title, String fileName, boolean openUrlExternally) {
		// Zoom defaults to off.
		start(context, title, fileName, openUrlExternally, false);
	}
	
	public static void start(Context context, String title, String fileName, boolean openUrlExternally, boolean allowZoom) {
		Intent intent = new Intent();
		intent.putExtra("static_file_title", title);
		intent.putExtra("static_file_name", fileName);
		intent.putExtra("static_file_open_url_externally", openUrlExternally);
		intent.putExtra("static_file_allow_zoom", allowZoom);
		intent.setAction(StaticFileActions.staticFileAction(context));
		context.startActivity(intent);
	}
	
}
