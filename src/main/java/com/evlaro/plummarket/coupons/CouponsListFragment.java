/*
 * Shows a paged coupon list in which each earned-reward offer is expanded into one row per
 * response, with a category spinner that filters the list through the presenter. The presenter
 * built in createPresenter calls back into showCategories, showFavorites, showOffers and the clip
 * callbacks. showCategories must run before the spinner is wired, and the static offset keeps the
 * paging threshold in step with the extra rows. Tapping a coupon either opens a details screen
 * under request code 5000 or opens the offer url in a browser. A clip change goes through the
 * presenter and, on success, marks the pager's second tab pending, while onResume reloads
 * everything when a refresh was requested from outside.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.session.SessionApplication;
import app.sound.DialogUtils;
import com.evlaro.plummarket.R;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.core.StellarOffers.Model.Offer;
import com.prinevel.offers.core.StellarOffers.Model.OfferCategory;
import com.prinevel.offers.core.StellarOffers.Model.OfferResponse;
import com.prinevel.offers.ui.OfferDetailsActivity;
import com.prinevel.offers.ui.OffersFragment;
import com.prinevel.offers.ui.OffersPresenter;
import com.prinevel.uikit.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CouponsListFragment extends OffersFragment implements CouponListAdapter.CouponClickListener, CouponsView {
    private static final String TAG = CouponsListFragment.class.getSimpleName();

    /**
     * Created and added only with the first adapter, so later loads do not stack extra spacing.
     */
    private SpacingItemDecoration itemDecoration;
    // Extra list entries created by expanding earned rewards into their responses
    private static int offset = 0;
    /**
     * Application-wide context from SessionApplication, used here for resource lookups instead of
     * the fragment's own context.
     */
    private Context context = SessionApplication.getInstance();

    /**
     * The same object createPresenter returns, kept with its concrete type for refreshInfo and the
     * clip calls.
     */
    private CouponsPresenter couponsPresenter;
    private CouponListAdapter couponListAdapter;
    private Spinner categorySpinner;
    private ArrayAdapter<CharSequence> spinnerAdapter;
    private String[] categoryLabels;
    /**
     * ignoreSelection starts false and becomes true after the spinner's first selection callback;
     * refreshPending is set through setRefreshPending and read only in onResume.
     */
    private boolean ignoreSelection, refreshPending;
    private List<OfferCategory> spinnerCategories;
    private View spinnerContainer;
    /**
     * Static, so it is shared by all instances; onCouponClicked clears it, and onActivityResult or
     * the next onResume sets it again.
     */
    private static boolean resumeRefreshAllowed = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Both views are looked up in the view the parent returns and are used later by
        // setupCategorySpinner and setSpinnerVisible.
        categorySpinner = (Spinner) v.findViewById(R.id.spinner_coupons);
        spinnerContainer = v.findViewById(R.id.ll_spinner);

        return v;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list_coupons;
    }

    /**
     * Does nothing until showCategories has built categoryLabels; spinnerCategories must line up index
     * for index with the labels.
     */
    private void setupCategorySpinner() {
        if (categoryLabels != null) {
            // Reset so that the first selection callback after the new adapter is attached is
            // skipped rather than starting a reload.
            ignoreSelection = false;
            spinnerAdapter = new ArrayAdapter<>(SessionApplication.getInstance(), android.R.layout.simple_spinner_item, categoryLabels);
            spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(spinnerAdapter);
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first callback comes from the initial selection and is skipped; a
                    // selection of the category shown already reloads nothing
                    if (!ignoreSelection) {
                        ignoreSelection = true;
                        return;
                    } else if (position != getCategoryIndex(getPresenter().getCategory())) {
                        if (position == 0) {
                            // The presenter turns an empty category into null before it sends the
                            // request.
                            getPresenter().setCategory("");
                        } else {
                            // Index 0 is the "all" entry added in showCategories, so other
                            // positions map straight into spinnerCategories.
                            OfferCategory c = spinnerCategories.get(position);
                            getPresenter().setCategory(c.getKey());
                        }
                        // This is the parent's no-argument refresh, not the two-argument one in
                        // this class.
                        refresh();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Restores the presenter's current category; an unknown or empty key selects index 0,
            // the All entry.
            int selectedCat = getCategoryIndex(getPresenter().getCategory());
            categorySpinner.setSelection(selectedCat);
        }
    }


    private void notifyCouponsChanged() {
        CouponsPagerFragment.getInstance().setSecondTabPending(true);
    }


    private void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    // Earned rewards with responses are replaced by one entry per response
    private List<StellarData> flattenOffers(List<Offer> offers) {
        // The earned reward itself is left out, and each response gets a new Offer carrying the
        // parent's heading, subheading, body, details and image. Example: [A, R with 2 responses,
        // B] becomes [A, r1, r2, B], one extra row.
        List<StellarData> flattenedList = new ArrayList<>();

        for (int i = 0; i < offers.size(); i++) {
            Offer offer = offers.get(i);
            // An earned reward whose responses are null or empty falls to the else branch and
            // stays a single row.
            if (offer.getCategories().contains("earned_reward") &&
                    offer.getResponses() != null &&
                    offer.getResponses().size() > 0) {
                List<OfferResponse> responses = offer.getResponses();

                for (int j = 0; j < responses.size(); j++) {
                    // Model and Offer are inner classes, so a StellarOffers and a Model are
                    // created only to serve as enclosing instances.
                    Offer responseOffer = new StellarOffers().new Model().new Offer();
                    responseOffer.setHeading(offer.getHeading());
                    responseOffer.setSubheading(offer.getSubheading());
                    responseOffer.setBody(offer.getBody());
                    responseOffer.setDetails(offer.getDetails());
                    responseOffer.setImageUrl(offer.getImageUrl());
                    // Changes the response objects from the presenter's list in place.
                    responses.get(j).setOffer(responseOffer);
                    flattenedList.add(responses.get(j));
                }
            } else {
                flattenedList.add(offer);
            }
        }
        return flattenedList;
    }


    @Override
    public int getCategoryIndex(String categoryKey) {
        // Needs showCategories to have run first, since spinnerCategories is null until then. Any
        // key that is not found, including null and "", gives 0, the All entry.
        int index = 0;

        for (int i = 0, count = spinnerCategories.size(); i < count; i++) {
            OfferCategory category = spinnerCategories.get(i);
            // The comparison ignores case, and when keys repeat the first match wins.
            if (category.getKey().equalsIgnoreCase(categoryKey)) {
                index = i;
                break;
            }
        }


        return index;
    }

    public void reloadOffers() {
        // Only clears the category filter; the caller starts the load, as onResume does with
        // refresh(true, true).
        getPresenter().setCategory(null);
    }

    @Override
    public void showCategories(List<OfferCategory> categories) {
        // The list passed in is kept and changed in place: All is inserted at index 0, so each
        // server category moves up by one. Example: [Dairy, Bakery] becomes [All, Dairy, Bakery],
        // with the labels in the same order.
        spinnerCategories = categories;
        if (spinnerCategories != null) {
            OfferCategory allCategory = new StellarOffers().new Model().new OfferCategory();
            allCategory.setKey("all");
            allCategory.setLabel(getString(R.string.all));

            spinnerCategories.add(0, allCategory);

            categoryLabels = new String[spinnerCategories.size()];

            for (int i = 0; i < categoryLabels.length; i++) {
                categoryLabels[i] = spinnerCategories.get(i).getLabel();
            }
        } else {
            // With no categories the spinner still gets a single All entry.
            spinnerCategories = new ArrayList<>();
            OfferCategory allCategory = new StellarOffers().new Model().new OfferCategory();
            allCategory.setKey("all");
            allCategory.setLabel(getString(R.string.all));

            spinnerCategories.add(0, allCategory);

            categoryLabels = new String[spinnerCategories.size()];
            categoryLabels[0] = spinnerCategories.get(0).getLabel();
        }

        setupCategorySpinner();
    }

    @Override
    public void showFavorites(List<Offer> offers, int totalCount) {
        // Results that arrive while the fragment is not attached are dropped.
        if (isAdded()) {
            List<StellarData> flatList = flattenOffers(offers);

            // Reset to 0 because this call replaces the whole list.
            offset = 0;
            if (couponListAdapter == null) {
                couponListAdapter = createAdapter(flatList);
                recyclerView.setAdapter(couponListAdapter);
                if (itemDecoration == null) {
                    itemDecoration = new SpacingItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.offers_list_separator_height));
                    recyclerView.addItemDecoration(itemDecoration);
                }
            } else {
                couponListAdapter.clearItems();
                couponListAdapter.addItems(flatList);
            }

            // Example: 3 offers in which one earned reward has 2 responses flatten to 4 rows, so
            // offsetDiff is 1 and a totalCount of 10 gives a threshold of 11.
            int offsetDiff = flatList.size() - offers.size();
            offset += offsetDiff;
            int actualCount = totalCount + offset;
            setThreshold(actualCount);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        showSnackbar(msg);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5000 comes from onCouponClicked; result 5001 turns the resume refresh back on.
        // Android calls onActivityResult before onResume, so the flag is already set when onResume
        // checks it.
        if (5000 == requestCode) {
            if (5001 == resultCode) {
                resumeRefreshAllowed = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the flag is false, this resume does nothing except set the flag again, so only one
        // resume is skipped after returning from details.
        if (resumeRefreshAllowed) {
            if (refreshPending) {
                CouponsPagerFragment.getInstance().setFirstTabPending(true);
                CouponsPagerFragment.getInstance().setSecondTabPending(true);
                // Both tabs are flagged and the category filter is cleared, then the list reloads
                // with progress and a new info request.
                reloadOffers();
                refresh(true, true);
            }
        } else resumeRefreshAllowed = true;
    }


    @Override
    public void showOffers(List<Offer> offers, int totalCount) {
        // Handles later pages. Unlike showFavorites it does not reset offset, so extra rows add up
        // across pages: 1 extra on one page and 2 on the next give offset 3, and the threshold
        // becomes totalCount + 3.
        List<StellarData> flatList = flattenOffers(offers);

        int offsetDiff = flatList.size() - offers.size();
        offset += offsetDiff;
        int actualCount = totalCount + offset;

        if (couponListAdapter != null) {
            setThreshold(actualCount);
            // Rows are appended; when no adapter exists yet, the page is dropped and only logged.
            couponListAdapter.addItems(flatList);
        } else {
            Log.e(TAG, "ERROR: SimplifiedCouponsListFragment == NULL during loadMore()!");
        }
    }


    @Override
    protected OffersPresenter createPresenter() {
        // Arguments in order: exactPlacement, showPending and redeemed are true, sorting is by
        // rank ascending, showClipped and showRedeemed are true, the status filter is
        // pending,clipped, the category filter is earned_reward, the secondary status is
        // pending,clipped, excludeEmpty is true, the excluded category is earned_reward, there is
        // no store filter and maxResults is -1.
        couponsPresenter = new CouponsPresenter(getContext(), true, true, true, "rank", "asc", true,
                true, "pending,clipped", "earned_reward", "pending,clipped",
                true, "earned_reward", null, -1);
        return couponsPresenter;
    }


    @Override
    public void onCouponClicked(StellarData couponData) {
        Intent intent = new Intent(getActivity(), CouponOfferDetailsActivity.class);

        Offer offer;

        // Response rows come from flattenOffers and open as type 1000 with the response id, using
        // the Offer copied from the earned reward.
        if (couponData instanceof OfferResponse) {
            OfferResponse response = ((OfferResponse) couponData);
            offer = response.getOffer();
            intent.putExtra("OFFER_TYPE", 1000);
            intent.putExtra("OFFER_RESPONSE_ID", response.getId());
        } else {
            offer = (Offer) couponData;
            // The details screen is used when the offer_url_detail resource is true or the offer
            // has no url. Otherwise the url opens in a browser, respondToOffer is called, and
            // neither the details screen nor the resume-skip flag is used.
            if (context.getResources().getBoolean(R.bool.offer_url_detail) || offer.getUrl() == null || offer.getUrl().isEmpty()) {
                intent.putExtra("OFFER_TYPE", 1002);
                intent.putExtra(OfferDetailsActivity.offerIdExtra, offer.getId());
            } else {
                openUrl(offer.getUrl());
                getPresenter().respondToOffer(offer);
                return;
            }
        }

        String offerId;
        // The host part of the internal url is read as the numeric offer id and replaces any id
        // set above; a missing or non-numeric host keeps the id set above.
        if (offer.getInternalUrl() != null && !offer.getInternalUrl().isEmpty()) {
            Uri internalUrl = Uri.parse(offer.getInternalUrl());
            offerId = internalUrl.getHost();
            try {
                intent.putExtra(OfferDetailsActivity.offerIdExtra, Integer.parseInt(offerId));
            } catch (NumberFormatException e) {
                Log.w(TAG, "Internal url has no numeric offer id", e);
            }
        }
        // Cleared so the onResume on return from details does not reload unless the result was
        // 5001.
        resumeRefreshAllowed = false;
        startActivityForResult(intent, 5000);
    }

    @Override
    public void onOfferClipped(int offerId) {
        if (isAdded()) {
            if (recyclerView != null) {
                CouponListAdapter adapter = (CouponListAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    // Clears the adapter's pending state for that id; for response rows this is
                    // the response id given to the presenter.
                    adapter.clearPending(offerId);
                }
            }
            notifyCouponsChanged();
        }
    }

    public void refresh(boolean showProgress, boolean refreshCategories) {
        // Does nothing while a load is running or before the first data load, so a second request
        // is never started on top of one in progress.
        if (!getPresenter().isLoading() && dataLoaded) {
            if (showProgress) showLoading();
            if (refreshCategories) {
                // refreshInfo asks for account info, which decides whether the spinner is visible;
                // it does not reload the category list.
                couponsPresenter.refreshInfo();
            }
            getPresenter().startLoading();
        }
    }


    @Override
    public void onClipChanged(int offerId, boolean response, boolean clipping) {
        // response chooses the offer-response calls, and clipping chooses clipped over pending;
        // each result comes back through onOfferClipped or onClipFailure.
        if (response) {
            if (clipping) {
                couponsPresenter.setOfferResponseClipped(offerId);
            } else {
                couponsPresenter.setOfferResponsePending(offerId);
            }
        } else {
            if (clipping) {
                couponsPresenter.setOfferClipped(offerId);
            } else {
                couponsPresenter.setOfferPending(offerId);
            }
        }
    }

    @Override
    public void setSpinnerVisible(boolean visible) {
        // GONE also removes the container's space from the layout.
        if(visible) spinnerContainer.setVisibility(View.VISIBLE);
        else spinnerContainer.setVisibility(View.GONE);
    }

    private CouponListAdapter createAdapter(List<StellarData> offers) {
        CouponListAdapter adapter = new CouponListAdapter(offers, this);
        adapter.setEmptyText(R.string.empty_offers);
        return adapter;
    }

    public void setRefreshPending(boolean refresh) {
        refreshPending = refresh;
    }


    @Override
    public void onClipFailure(int errorCode, String message) {
        if (isAdded()) {
            // These two codes show a fixed message from resources; any other code, including -1
            // from plain failures, shows the message from the server.
            if (errorCode == 4037 || errorCode == 4400) {
                DialogUtils.showSnackbar(getView(), getString(R.string.clip_failure_message));
            } else {
                DialogUtils.showSnackbar(getView(), message);
            }
            // Reloads with progress but without the info request, so the rows match the server
            // again.
            refresh(true, false);
        }
    }
}
