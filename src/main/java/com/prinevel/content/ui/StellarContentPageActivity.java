/*
 * Hosts a ContentPageFragment as a full-screen page with an up-enabled toolbar. The static start
 * overloads pack the title, page name, link handling and zoom into an intent whose action comes
 * from ContentPageActions. onCreate copies those extras into fragment arguments, sets the toolbar
 * title and records the screen name id. getScreenNameResId reports that id, or the default content
 * page screen string when none was given.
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

import app.session.NavigationActions.ContentPageActions;
import app.res.layouts.LayoutIds;
import app.res.layouts.ResourceIds;
import app.common.res.StringIds;
import app.base.BaseActivity;

public class StellarContentPageActivity extends BaseActivity {
	/**
	 * Static, so it is shared by every instance; onCreate overwrites it from each launching
	 * intent, with 0 when the extra is absent.
	 */
	private static int contentScreenName;
	
	protected ContentPageFragment createFragment() {
		return new ContentPageFragment();
	}
	
	@Override
	public AssetManager getAssets() {
		return getResources().getAssets();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.stellar_activity_content_page);
		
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
			// getExtras() must be non-null here; both start overloads put extras, so intents built
			// by them qualify.
			arguments.putString("content_page_name", getIntent().getExtras().getString("content_page_name", ""));
			// Neither start overload puts the append-string or wrap-content extras, so launches
			// through them get an empty suffix and no wrap-content.
			arguments.putString("content_page_append_string_to_url", getIntent().getExtras().getString("content_page_append_string_to_url", ""));
			arguments.putBoolean("content_page_open_url_externally", getIntent().getExtras().getBoolean("content_page_open_url_externally", false));
			arguments.putBoolean("content_page_allow_zoom", getIntent().getExtras().getBoolean("content_page_allow_zoom", false));
			arguments.putBoolean("content_page_wrap_content", getIntent().getExtras().getBoolean("content_page_wrap_content", false));

			fragment.setArguments(arguments);
			String title = getIntent().getStringExtra("content_page_title");
			getSupportActionBar().setTitle((title != null) ? title : "");
			contentScreenName = getIntent().getExtras().getInt("content_screen_name", 0);
		}
		// Replacing rather than adding leaves a single fragment in the container.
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
		// A value of 0 means no screen name was passed. For example, the five-argument start
		// leaves it at 0, so the content page screen string is used.
		if (contentScreenName == 0) {
			contentScreenName = StringIds.screen_content_page;
		}
		return contentScreenName;
	}
	
	public static void start(Context context, String title, String contentPageName, boolean openUrlExternally, boolean allowZoom) {
		Intent intent = new Intent();
		intent.putExtra("content_page_title", title);
		intent.putExtra("content_page_name", contentPageName);
		intent.putExtra("content_page_open_url_externally", openUrlExternally);
		intent.putExtra("content_page_allow_zoom", allowZoom);
		intent.setAction(ContentPageActions.contentPageAction(context));
		context.startActivity(intent);
	}
	
	public static void start(Context context, String title, String contentPageName, int contentScreenName, boolean openUrlExternally, boolean allowZoom) {
		Intent intent = new Intent();
		intent.putExtra("content_page_title", title);
		intent.putExtra("content_page_name", contentPageName);
		// A string resource id that getScreenNameResId reports instead of the default.
		intent.putExtra("content_screen_name", contentScreenName);
		intent.putExtra("content_page_open_url_externally", openUrlExternally);
		intent.putExtra("content_page_allow_zoom", allowZoom);
		intent.setAction(ContentPageActions.contentPageAction(context));
		context.startActivity(intent);
	}

}
