/*
 * Shows a paged list of offers through an EventOffersAdapter. The list is fed by an
 * OffersPresenter built from the "category" and "offer_set" arguments and from the sort type and
 * direction in string resources. showFavorites builds the adapter on the first result and replaces
 * its items afterwards, while showOffers appends a later page. Both hand the total count to
 * setThreshold before changing items. Favourite and unfavourite results and action errors make the
 * presenter reload. Categories received from the presenter are kept for getCategoryIndex, and a
 * tap opens the details screen with the offer's id.
 */
package com.prinevel.offers.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;
import app.session.NavigationActions;
import app.sound.DialogUtils;
import com.evlaro.plummarket.event.EventOffersAdapter;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.uikit.widget.SpacingItemDecoration;
import com.prinevel.uikit.widget.animation.GridEndlessListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of offers, filtered by the category and offer set of its arguments; a tap opens the
 * offer's details. Subclasses change the presenter, the layout and how offers are shown.
 */
public class OffersFragment extends GridEndlessListFragment<EventOffersAdapter, OffersView, OffersPresenter<OffersView>>
        implements OffersView, EventOffersAdapter.OnOfferClickListener {

    /**
     * Set while the list is the page the user sees; a pending list reloads when asked to.
     */
    protected boolean refreshPending;

    protected EventOffersAdapter offersAdapter;
    /**
     * Starts empty and showCategories never leaves it null, so getCategoryIndex returns 0 before
     * any categories arrive.
     */
    protected List<StellarOffers.Model.OfferCategory> categories = new ArrayList<>();

    /**
     * Type 1 shows the offers in a grid, any other type in a list.
     */
    public static OffersFragment newInstance(String category, String offerSet, int type) {
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("offer_set", offerSet);
        args.putInt("offer_view_type", type);
        OffersFragment fragment = new OffersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.stellar_fragment_offers_list;
    }

    @Override
    protected OffersPresenter createPresenter() {
        // Without arguments both filters are null.
        String category = getArguments() != null ? getArguments().getString("category") : null;
        String offerSet = getArguments() != null ? getArguments().getString("offer_set") : null;
        return new OffersPresenter<>(getContext(), category, offerSet, getString(R.string.offers_sort_type),
                getString(R.string.offers_sort_dir), false, false, false, -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // A missing type reads as 0, which gives the list layout.
            setGridMode(getArguments().getInt("offer_view_type", 0) == 1);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Set on every visibility change, so it also drops back to false when the page is hidden.
        refreshPending = isVisibleToUser;
    }

    public int getTitleResource() {
        return R.string.screen_offers;
    }

    /**
     * The position of the category in the last categories shown, or 0 when it is not there.
     */
    public int getCategoryIndex(String categoryKey) {
        for (int i = 0; i < categories.size(); i++) {
            // The comparison ignores case. With categories keyed "all" and "Bakery", the key
            // "BAKERY" gives 1, and an unknown key gives 0, the same as the first category.
            if (categories.get(i).getKey().equalsIgnoreCase(categoryKey)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Makes the next load start again from the first page.
     */
    protected void resetOffers() {
        // endlessListener may still be null before the list is set up; then there is nothing to
        // reset.
        if (endlessListener != null) {
            endlessListener.reset();
        }
    }

    /**
     * Shows the message in place of the list.
     */
    protected void setEmptyMessage(String message) {
        // Looks the text view up in errorView on each call. An error view without error_message is
        // left unchanged.
        TextView messageView = errorView.findViewById(R.id.error_message);
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    protected void showSnackbar(String message) {
        DialogUtils.showSnackbar(getView(), message);
    }

    @Override
    public void onOfferClick(StellarOffers.Model.Offer offer) {
        Intent intent = new Intent(NavigationActions.OfferActions.offerDetailsAction(getActivity()));
        intent.putExtra(OfferDetailsActivity.offerIdExtra, offer.getId());
        startActivity(intent);
    }

    @Override
    public void showCategories(List<StellarOffers.Model.OfferCategory> data) {
        // A null list is stored as an empty one.
        categories = data != null ? data : new ArrayList<StellarOffers.Model.OfferCategory>();
    }

    @Override
    public void showFavorites(List<StellarOffers.Model.Offer> offers, int totalEntries) {
        // Results that arrive after the fragment is detached are dropped before getResources or
        // the recycler are touched.
        if (!isAdded()) return;
        setThreshold(totalEntries);
        if (offersAdapter == null) {
            offersAdapter = new EventOffersAdapter(offers, this);
            recyclerView.setAdapter(offersAdapter);
            // The spacing decoration is added only with the first adapter, so later reloads do not
            // stack separators.
            recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.offers_list_separator_height)));
        } else {
            offersAdapter.clearItems();
            offersAdapter.addItems(offers);
        }
    }

    @Override
    public void showOffers(List<StellarOffers.Model.Offer> offers, int totalEntries) {
        // A page that arrives before showFavorites has created the adapter is dropped.
        if (!isAdded() || offersAdapter == null) return;
        setThreshold(totalEntries);
        offersAdapter.addItems(offers);
    }

    @Override
    public void showCategoriesError(String error) {
        DialogUtils.showSnackbar(getView(), error);
    }

    @Override
    public void showError(String error) {
        showSnackbar(error);
    }

    @Override
    public void showActionError(String error, boolean removeFavorite) {
        if (isAdded()) {
            // The context is cast to Activity for the alert. The reload then brings the list back
            // to the server's state after the failed action.
            DialogUtils.showAlert((Activity) getContext(), getString(R.string.error_occured), error);
            getPresenter().reload();
        }
    }

    @Override
    public void onFavoriteSuccess() {
        // Reloads so the list matches the server after the change.
        getPresenter().reload();
    }

    @Override
    public void onUnfavoriteSuccess() {
        getPresenter().reload();
    }
}
