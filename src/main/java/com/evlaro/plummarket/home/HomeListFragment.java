/*
 * Runs the home screen list: a carousel adapter whose first two rows are reserved non-offer rows,
 * followed by offers from the carousel placement. A tap is routed by the scheme of the offer's
 * internal url to challenge or reward details. A "url" offer runs an in-app action or opens a
 * browser, and any other offer opens the offer details screen. The context stored in onAttach
 * builds the presenter, and a TabSwitchListener must be set before a url offer can switch tabs.
 */
package com.evlaro.plummarket.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.event.EventListActivity;
import com.evlaro.plummarket.home.orders.OrdersEmptyListener;
import com.evlaro.plummarket.offers.OfferCarouselDetailsActivity;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;
import com.prinevel.offers.core.StellarOffers.Model.Offer;
import com.prinevel.offers.core.StellarOffers.Model.Offers;
import com.prinevel.offers.ui.OfferDetailsActivity;
import com.prinevel.rewards.ui.detail.RewardDetailActivity;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.session.NavigationActions;
import app.sound.DialogUtils;
import app.common.ui.media.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeListFragment
		extends EndlessListFragment<OffersAdapter, OffersView, OffersPresenter<OffersView>>
		implements OffersView, OffersAdapter.OfferClickListener, OrdersEmptyListener {

	private Context context;
	private TabSwitchListener tabListener;
	private OffersAdapter carouselAdapter;

	private void openUrl(String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	private void handleUrlAction(Offer offer) {
		String url = offer.getUrl();
		// The url is checked against each action string in turn; the reward circle and none
		// actions do nothing.
		if (url.equals(getString(R.string.offer_action_reward_circle))) {

		} else if (url.equals(getString(R.string.offer_action_rewards))) {
			// Tab indices 1 and 4 go to the listener, which must have been set through
			// setTabListener.
			tabListener.switchTab(1);
		} else if (url.equals(getString(R.string.offer_action_sale_flyer))) {
			tabListener.switchTab(4);
		} else if (url.equals(getString(R.string.offer_action_events))) {
			// Events have no tab: they open in their own screen.
			startActivity(new Intent(getActivity(), EventListActivity.class));
		} else if (url.equals(getString(R.string.offer_action_none))) {

		} else if (url.contains(getString(R.string.offer_action_zuppler))) {
			// A zuppler action is matched by substring; its internal_name query parameter goes to
			// the presenter together with the offer heading.
			Uri uri = Uri.parse(url);
			String internalName = uri.getQueryParameter("internal_name");
			getPresenter().loadContentPage(offer.getHeading(), internalName);
		} else {
			// Any other url records acceptance of the offer and then opens the url outside the
			// app.
			getPresenter().acceptOffer(offer.getId());
			openUrl(offer.getUrl());
		}
	}


	@Override
	public void showError(String message) {
		if (TextUtils.isEmpty(message)) {
			// An empty message falls back to the zuppler-unavailable text.
			message = getString(R.string.zuppler_not_available);
		}
		DialogUtils.showToast(getActivity(), message);
	}

	@Override
	public void showOffersError(String message) {
	}

	@Override
	public void showLoadError(String message) {
	}

	@Override protected int getLayoutResId() {
		return R.layout.home_offers_list;
	}

	/**
	 * Refreshes the punch card and order rows in the adapter before reloading the offers.
	 */
	public void reloadWithCarousel() {
		if (carouselAdapter != null) {
			carouselAdapter.refreshPunchcard();
			carouselAdapter.refreshOrder();
		}
		getPresenter().reload();
	}

	@Override
	public void onOfferClick(Offer offer) {
		Intent intent = null;
		if (offer.getInternalUrl() != null && !offer.getInternalUrl().isEmpty()) {
			Uri uri = Uri.parse(offer.getInternalUrl());
			String schema = uri.getScheme();
			// A host that is not an integer id opens the offer as if it had no internal url.
			int id = offer.getId();
			try {
				id = Integer.parseInt(uri.getHost());
			} catch (NumberFormatException e) {
				schema = null;
			}

			if ("challenge".equals(schema)) {
				intent = new Intent(getActivity(), StellarChallengeDetailsActivity.class);
				intent.putExtra(StellarChallengeDetailsActivity.EXTRA_CHALLENGE_ID, id);
				// Opened for a result with request code 5129, or 8245 for rewards below.
				startActivityForResult(intent, 5129);
			} else if ("reward".equals(schema)) {
				intent = new Intent(getActivity(), RewardDetailActivity.class);
				intent.putExtra("REWARD_ID", id);
				startActivityForResult(intent, 8245);
			} else {
				// This type check is case-sensitive: any type other than exactly "url", or an
				// empty url, opens the details screen.
				if (!offer.getType().equals("url") || TextUtils.isEmpty(offer.getUrl())) {
					intent = new Intent(getActivity(), OfferCarouselDetailsActivity.class);
					intent.putExtra(OfferDetailsActivity.offerIdExtra, id);
					startActivity(intent);
				} else {
					handleUrlAction(offer);
				}
			}
		} else {
			if (TextUtils.isEmpty(offer.getUrl()) || !offer.getType().equals("url")) {
				intent = new Intent(getActivity(), OfferCarouselDetailsActivity.class);
				intent.putExtra(OfferDetailsActivity.offerIdExtra, offer.getId());
				startActivity(intent);
			} else {
				handleUrlAction(offer);
			}
		}
	}

	@Override
	public void showCarouselOffers(Offers offers) {
		// The +2 counts the two leading placeholder rows.
		setThreshold(offers.getTotalEntries() + 2);
		// Carousel offers are appended only once showOffers has created the adapter.
		if (carouselAdapter != null) carouselAdapter.addItems(offers.getOffers());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for createPresenter and showOffers, so both must run after attachment.
		this.context = context;
	}

	@Override
	protected OffersPresenter<OffersView> createPresenter() {
		final String sortType = context.getResources().getString(R.string.offers_sort_type);
		final String sortDir = context.getResources().getString(R.string.offers_sort_dir);
		final String placement = context.getResources().getString(R.string.offers_placement_carousel);
		return new OffersPresenter<>(sortType, sortDir, placement);
	}

	@Override
	public void openContentPage(String title, String internalName) {
		// Opens the web view in zuppler mode with the internal name as its url.
		Intent intent = new Intent(NavigationActions.WebViewActions.webViewAction(getActivity()));
		intent.putExtra("is_zuppler", true);
		intent.putExtra("extra.url", internalName);
		intent.putExtra("extra.title", title);
		startActivity(intent);
	}

	@Override
	public void setEmptyVisible(boolean visible) {
		if (carouselAdapter != null) carouselAdapter.setCarouselVisible(visible);
	}

	@Override
	public void showOffers(Offers offers) {
		// A null offer list becomes an empty one, so the two placeholder rows are still added.
		List<Offer> items = offers.getOffers() != null ? offers.getOffers() : new ArrayList<>();
		// placeholders for the two leading non-offer rows
		items.add(0, null);
		items.add(1, null);
		setThreshold(offers.getTotalEntries() + 2);

		if (carouselAdapter == null) {
			carouselAdapter = new OffersAdapter(items, getChildFragmentManager(), this, this);
			// Spacing of 12dp is added only when the adapter is created, so it does not stack on
			// refresh.
			recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(12.0F,
					context)));
			recyclerView.setAdapter(carouselAdapter);
		} else {
			// Later loads replace all rows, placeholders included.
			carouselAdapter.clearItems();
			carouselAdapter.addItems(items);
		}
	}

	/**
	 * Must be called before an offer that switches tabs is tapped.
	 */
	public void setTabListener(TabSwitchListener tabListener) {
		this.tabListener = tabListener;
	}

	public interface TabSwitchListener {
		void switchTab(int tabIndex);
	}
}
