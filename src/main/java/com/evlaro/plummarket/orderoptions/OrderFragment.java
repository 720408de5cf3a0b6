/*
 * Shows the store's ordering options as a list of banners and opens the one that is tapped. An
 * empty adapter is installed once the view exists. Each time the fragment becomes visible to the
 * user it logs the screen and asks the presenter to load, and the adapter's contents are replaced
 * when options come back. Options flagged isZuppler go through the presenter to fetch a page link
 * first; the rest open straight away, either in an outside app or in the in-app web view.
 */
package com.evlaro.plummarket.orderoptions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.order.model.Option;
import com.prinevel.uikit.widget.SpacingItemDecoration;
import com.prinevel.uikit.widget.animation.AnimatedListFragment;

import java.util.ArrayList;
import java.util.List;

import app.session.NavigationActions;
import stellar.sdk.analytics.AnalyticsManager;
import app.sound.DialogUtils;
import app.common.ui.media.DimensionUtils;

public class OrderFragment extends AnimatedListFragment<OrderView, OrderPresenter> implements OrderView, OptionSelectListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.stellar_fragment_order;
    }

    private OptionsAdapter getOptionsAdapter() {
        // Null while recyclerView is null, and callers check for that.
        return recyclerView != null ? (OptionsAdapter) recyclerView.getAdapter() : null;
    }

    private void setupRecyclerView() {
        OptionsAdapter adapter = new OptionsAdapter(new ArrayList<Option>(), this);
        recyclerView.setHasFixedSize(true);
        // 2 dp of spacing between items, converted to pixels for the screen density.
        int spacing = DimensionUtils.dpToPx(2.0F, getActivity());
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        recyclerView.setAdapter(adapter);
    }

    public void loadOptions() {
        getPresenter().load();
    }

    @Override
    public void showError(String message) {
        DialogUtils.showSnackbar(rootView, message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOptions(List<Option> data) {
        // With no adapter yet the options are dropped; otherwise clearing and then adding replaces
        // the whole list.
        if (getOptionsAdapter() != null) {
            getOptionsAdapter().clearItems();
            getOptionsAdapter().addItems(data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every switch to visible triggers a fresh load and a screen-tracking event.
        if (isVisibleToUser) {
            AnalyticsManager.trackScreen(getActivity(), R.string.screen_order_tab);
            loadOptions();
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void openOption(String title, String url, boolean external, boolean isZuppler) {
        if (external) {
            Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Loads the link only when some installed activity can handle the VIEW intent, and
            // shows a toast otherwise.
            List<?> l = getContext().getPackageManager().queryIntentActivities(localIntent, 0);
            if (l.size() > 0) {
                startActivity(localIntent);
            } else {
                DialogUtils.showToast(getContext(), R.string.error_browser_install);
            }

        } else {
            // The in-app web view receives the url, title and isZuppler flag as extras.
            Intent webViewIntent = new Intent(NavigationActions.WebViewActions.webViewAction(getActivity()));
            webViewIntent.putExtra("is_zuppler", isZuppler);
            webViewIntent.putExtra("extra.url", url);
            webViewIntent.putExtra("extra.title", title);
            startActivity(webViewIntent);
        }

    }

    @Override
    public void onOptionSelected(Option option) {
        // Options flagged isZuppler first need a page link from the presenter, which then calls
        // back into openOption.
        if (option.isZuppler()) {
            getPresenter().openOptionPage(option);
        } else {
            openOption(option.getTitle(), option.getUrl(), option.isExternalBrowser(), option.isZuppler());
        }
    }

}
