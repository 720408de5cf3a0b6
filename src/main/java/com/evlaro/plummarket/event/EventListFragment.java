/*
 * Lists event offers in an endless grid and opens a tapped one in EventDetailsActivity. The
 * presenter built here loads the events placement with fixed sort settings. showFavorites creates
 * the adapter and its spacing on its first call, then clears and refills it on later calls;
 * showOffers only appends pages to an adapter that already exists. Resume and becoming visible
 * both refresh the list, and favorite changes and action errors reload it through the presenter.
 */
package com.evlaro.plummarket.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaro.plummarket.R;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.core.StellarOffers.Model.Offer;
import com.prinevel.offers.ui.BuildVersion;
import com.prinevel.offers.ui.OfferDetailsActivity;
import com.prinevel.offers.ui.OffersPresenter;
import com.prinevel.offers.ui.OffersView;
import com.prinevel.uikit.widget.SpacingItemDecoration;
import com.prinevel.uikit.widget.animation.GridEndlessListFragment;

import app.session.SessionApplication;
import stellar.sdk.analytics.AnalyticsManager;
import app.sound.DialogUtils;

import java.util.List;

public class EventListFragment extends
        GridEndlessListFragment<EventOffersAdapter, OffersView, OffersPresenter<OffersView>>
        implements OffersView, EventOffersAdapter.OnOfferClickListener {

    private EventOffersAdapter offersAdapter;
    /**
     * Taken from the application instance when the fragment is constructed, so resource lookups in
     * createPresenter and showFavorites do not depend on attachment.
     */
    private Context context = SessionApplication.getInstance();

    @Override
    protected int getLayoutResId() {
        return R.layout.stellar_fragment_event_page;
    }

    /**
     * Categories are not shown on this screen, so the list is ignored.
     */
    @Override public void showCategories(List<StellarOffers.Model.OfferCategory> categories) {

    }

    @Override public void showCategoriesError(String errorMessage) {
        DialogUtils.showSnackbar(getView(), errorMessage);
        // A categories error shows a snackbar and also reloads the list.
        reload();
    }

    @Override public void showError(String message) {
        DialogUtils.showSnackbar(getView(), message);
    }

    @Override
    public int getScreenNameResId() {
        // Returns 0 rather than a screen name; this fragment records its screen itself in
        // setUserVisibleHint.
        return 0;
    }

    public void refreshOffers() {
        refresh();
    }

    @Override
    public void onOfferClick(Offer offer) {
        int id = offer.getId();
        // an internal url carries the id of the offer to open as its host
        if (offer.getInternalUrl() != null && !offer.getInternalUrl().isEmpty()) {
            // Keeps the offer's own id if the host is missing or not an integer.
            try {
                id = Integer.parseInt(Uri.parse(offer.getInternalUrl()).getHost());
            } catch (NumberFormatException e) {
                id = offer.getId();
            }
        }

        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        // EventDetailsActivity reads the id from offerIdExtra.
        intent.putExtra(OfferDetailsActivity.offerIdExtra, id);
        startActivity(intent);
    }

    @Override
    public void onFavoriteSuccess() {
        // Reloading after a favorite change lets the list show the new state.
        getPresenter().reload();
    }

    @Override
    public void onUnfavoriteSuccess() {
        getPresenter().reload();
    }

    @Override
    public void showFavorites(List<Offer> offers, int totalEntries) {
        // A detached fragment ignores results, so neither the adapter nor the recycler view is
        // touched.
        if (!isAdded()) return;
        if (offersAdapter == null) {
            offersAdapter = createAdapter(offers, this);
            // Paging is enabled only when BuildVersion reports 1, the same test that turns on grid
            // mode in onCreateView.
            offersAdapter.setHasMore(BuildVersion.getVersion() == 1);
            setThreshold(totalEntries);
            recyclerView.setAdapter(offersAdapter);
            // The decoration is added only when the adapter is first created, so refreshes do not
            // stack extra spacing.
            recyclerView.addItemDecoration(new SpacingItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.offers_list_separator_height)));

        } else {
            setThreshold(totalEntries);
            // Later calls replace the rows rather than appending to them.
            offersAdapter.clearItems();
            offersAdapter.addItems(offers);
        }

    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // The message goes to the base class's display and also to onError.
        onError(message);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        final boolean isSmall = BuildVersion.getVersion() == 1;
        // Grid mode is on only when BuildVersion reports 1.
        setGridMode(isSmall);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed every time the fragment resumes.
        refreshOffers();
    }

    @Override
    public void showOffers(List<Offer> offers, int totalEntries) {
        if (!isAdded()) return;
        if (offersAdapter != null) {
            setThreshold(totalEntries);
            // Later pages are appended; without an adapter from showFavorites the page is dropped
            // and logged.
            offersAdapter.addItems(offers);
        } else {
            Log.e("EventListFragment", "ERROR: StellarOffersAdapter == NULL during loadMore()!");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refreshes the list; the screen is tracked only when an activity is
        // attached.
        if (isVisibleToUser) {
            refreshOffers();
        }
        if (isVisibleToUser && getActivity() != null) {
            AnalyticsManager.trackScreen(getActivity(), R.string.screen_events_tab);
        }
    }

    @Override
    protected OffersPresenter<OffersView> createPresenter() {
        final String sortType = context.getResources().getString(R.string.offers_sort_type);
        final String sortDir = context.getResources().getString(R.string.offers_sort_dir);
        final String placement = context.getResources().getString(R.string.offers_placement_events);
        // Loads the events placement with the configured sort type and direction; the remaining
        // flags and the -1 are fixed for this screen.
        return new OffersPresenter<>(getActivity(), placement, false, sortType, sortDir, false, false, false, -1);
    }

    protected EventOffersAdapter createAdapter(List<Offer> offers, EventOffersAdapter.OnOfferClickListener listener) {
        // Subclasses can override this to supply another adapter; showFavorites uses it for the
        // first page.
        return new EventOffersAdapter(offers, listener);
    }

    @Override
    public void showActionError(String errorMessage, boolean favoriteSuccessNotification) {
        if (isAdded()) {
            // getContext is cast to Activity for the alert; the list is then reloaded so it
            // matches the presenter's state.
            DialogUtils.showAlert((Activity) getContext(), getContext().getResources().getString(R.string.error_occured), errorMessage);
            getPresenter().reload();
        }
    }
}
