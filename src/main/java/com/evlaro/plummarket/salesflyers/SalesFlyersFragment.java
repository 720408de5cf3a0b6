/*
 * Sales-flyer tab built on the shared offers fragment. It adds a category spinner and a
 * store-dependent container whose visibility the presenter controls. Each time the tab becomes
 * visible or resumes while visible, the category is reset, the store filter is re-fetched and the
 * list reloads. The adapter is created by showFavorites; showOffers only appends pages to it.
 * Spinner selections set the presenter's category and trigger a refresh, with ignoreSelection
 * swallowing the first callback after each setup.
 */
package com.evlaro.plummarket.salesflyers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.ui.OffersFragment;
import com.prinevel.offers.ui.OffersPresenter;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.TypefaceCache;

import app.session.SessionApplication;

import stellar.sdk.analytics.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

public class SalesFlyersFragment extends OffersFragment implements SalesFlyersView {

    private static final String TAG = SalesFlyersFragment.class.getSimpleName();

    private OffersAdapter offersAdapter;
    private TextView inStoreBanner;
    private View spinnerContainer;
    private Spinner spinner;
    /**
     * False after each setupSpinner, so the first onItemSelected, which the spinner fires on its
     * own, is skipped.
     */
    private boolean ignoreSelection;
    private List<StellarOffers.Model.OfferCategory> spinnerCategories;
    private ArrayAdapter<CharSequence> spinnerAdapter;
    private String[] categoryLabels;
    /**
     * Mirrors the latest visibility hint so onResume refreshes only the tab the user is looking
     * at.
     */
    private boolean visibleToUser;
    /**
     * Application context, available before the fragment attaches, used for resources in
     * createPresenter.
     */
    private Context context = SessionApplication.getInstance();
    /**
     * Kept with its concrete type for loadStoreFilter and setCategory, which the base presenter
     * type does not expose here.
     */
    private SalesFlyersPresenter salesFlyersPresenter;

    private String sortType;
    private String sortDirection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (visibleToUser) {
            resetAndRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);

        visibleToUser = isFragmentVisible;

        // The hint can arrive before the fragment is attached; the null check skips tracking and
        // reloading until an activity exists.
        if (isFragmentVisible && getActivity() != null) {
            AnalyticsManager.trackScreen(getActivity(), R.string.screen_on_sale);

            resetAndRefresh();
        }
    }

    /**
     * Order matters: the category is cleared before the reload so refresh fetches every category,
     * and the store filter is requested again to update the container visibility.
     */
    public void resetAndRefresh() {
        salesFlyersPresenter.setCategory(null);
        salesFlyersPresenter.loadStoreFilter();
        refresh();
    }

    @Override
    public void showInStoreBanner(final boolean showInStoreBanner) {
        if (showInStoreBanner) {
            spinnerContainer.setVisibility(View.VISIBLE);
        } else {
            spinnerContainer.setVisibility(View.GONE);
        }
    }

    private void bindViews(View view) {
        inStoreBanner = (TextView) view.findViewById(R.id.txtInStoreBanner);
        spinner = (Spinner) view.findViewById(R.id.spinner_sales);
        spinnerContainer = view.findViewById(R.id.ll_spinner);

        inStoreBanner.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, SessionApplication.getInstance()));
    }

    @Override
    protected OffersPresenter createPresenter() {
        // Sort order is read from resources, so it can be configured per build.
        sortType = context.getResources().getString(R.string.offers_sort_type);
        sortDirection = context.getResources().getString(R.string.offers_sort_dir);
        context.getResources().getBoolean(R.bool.offer_show_categories);
        // Fixed options: the "mobile_sales_flyer" placement matched exactly, no favourites-only
        // filter, no expired or redeemed offers, and -1 for the expiration-days argument.
        salesFlyersPresenter = new SalesFlyersPresenter(getActivity(), "mobile_sales_flyer", true, sortType, sortDirection, false, false, false, -1);
        return salesFlyersPresenter;
    }


    @Override
    public int getTitleResource() {
        // Returns 0 to supply no title resource.
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.stellar_fragment_list_sale;
    }

    protected OffersAdapter createAdapter(List<StellarOffers.Model.Offer> offers) {
        return new OffersAdapter(offers);
    }

    @Override
    public void showOffers(List<StellarOffers.Model.Offer> offers, int loadMoreThreshold) {
        // Callbacks that arrive after the fragment is detached are dropped.
        if (!isAdded())
            return;

        // Appends a further page. Without an adapter it only logs, since the first page must come
        // through showFavorites.
        if (offersAdapter != null) {
            setThreshold(loadMoreThreshold);
            offersAdapter.addItems(offers);
        } else {
            Log.e(TAG, "ERROR: doing load more");
        }
    }

    @Override
    public void showFavorites(List<StellarOffers.Model.Offer> offers, int loadMoreThreshold) {
        if (!isAdded())
            return;

        // The first result creates and attaches the adapter. Later results clear it and replace
        // its content while keeping the same adapter.
        if (offersAdapter == null) {
            offersAdapter = createAdapter(offers);
            setThreshold(loadMoreThreshold);
            recyclerView.setAdapter(offersAdapter);
        } else {
            setThreshold(loadMoreThreshold);
            offersAdapter.clearItems();
            offersAdapter.addItems(offers);
        }
    }

    @Override
    public void showCategories(List<StellarOffers.Model.OfferCategory> categories) {
        // Aliases the presenter's list, so inserting "All" at index 0 changes that list too.
        spinnerCategories = categories;
        if (categories != null) {
            // OfferCategory is a non-static inner class, so it needs an enclosing Model, which
            // needs an enclosing StellarOffers.
            StellarOffers.Model.OfferCategory all = (new StellarOffers()).new Model().new OfferCategory();
            all.setKey("all");
            all.setLabel(getString(R.string.all));
            spinnerCategories.add(0, all);

            int size = spinnerCategories.size();

            // Labels match spinnerCategories by index, so a spinner position maps directly to a
            // category.
            categoryLabels = new String[size];
            for (int i = 0; i < size; i++) {
                categoryLabels[i] = spinnerCategories.get(i).getLabel();
            }
        } else {
            // With no categories the spinner still offers the single "All" entry.
            spinnerCategories = new ArrayList<>();
            StellarOffers.Model.OfferCategory all = (new StellarOffers()).new Model().new OfferCategory();
            all.setKey("all");
            all.setLabel(getString(R.string.all));
            spinnerCategories.add(0, all);

            categoryLabels = new String[1];
            categoryLabels[0] = spinnerCategories.get(0).getLabel();
        }

        setupSpinner();
    }

    private void setupSpinner() {
        if (categoryLabels == null)
            return;

        // Reset so the callback fired by setAdapter or setSelection below is treated as the
        // skipped first one.
        ignoreSelection = false;
        spinnerAdapter = new ArrayAdapter<>(SessionApplication.getInstance(), android.R.layout.simple_spinner_item, categoryLabels);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!ignoreSelection) {
                    ignoreSelection = true;
                    return;
                }
                // A selection of the category shown already reloads nothing, so setting up the
                // spinner again after a reload does not reload once more.
                if (position == getCategoryIndex(getPresenter().getCategory())) {
                    return;
                }

                // Position 0 is "All" and sets the empty key rather than "all". getCategoryIndex
                // matches no category for it and falls back to 0, so the spinner still shows
                // "All".
                if (position == 0) {
                    getPresenter().setCategory("");
                } else {
                    StellarOffers.Model.OfferCategory category = spinnerCategories.get(position);
                    getPresenter().setCategory(category.getKey());
                }
                refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Syncs the spinner with the presenter. A null category from resetAndRefresh matches
        // nothing and selects 0.
        spinner.setSelection(getCategoryIndex(getPresenter().getCategory()));
    }

    @Override
    public int getCategoryIndex(String key) {
        // Needs spinnerCategories, which only showCategories sets. The match ignores case, and a
        // null or unknown key returns 0, the "All" entry.
        int size = spinnerCategories.size();
        for (int i = 0; i < size; i++) {
            String currentKey = spinnerCategories.get(i).getKey();
            if (currentKey.equalsIgnoreCase(key))
                return i;
        }
        return 0;
    }

    @Override
    public void showError(String message) {
        // Adds no behaviour beyond the base error display.
        super.showError(message);
    }

    @Override
    public void showMessage(String message) {
        // A message is also passed to onError, on top of the base handling.
        super.showMessage(message);

        onError(message);
    }

}
