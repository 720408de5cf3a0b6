/*
 * Shows the member's clipped coupons in a list, using a ClippedCouponsPager that it creates as its
 * presenter. showFavorites replaces the list and showOffers appends to it. Both pass the offers
 * through flattenOffers and set the load threshold to the server total plus the extra rows that
 * expansion added. Clip toggles from the adapter go to the pager, and onOfferClipped or
 * onClipFailure update the list. Tapping a coupon opens the detail activity for a result, and the
 * static refreshOnResume flag decides whether the next onResume reloads.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evlaro.plummarket.R;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.core.StellarOffers.Model;
import com.prinevel.offers.core.StellarOffers.Model.OfferResponse;
import com.prinevel.offers.ui.OfferDetailsActivity;
import com.prinevel.offers.ui.OffersFragment;
import com.prinevel.offers.ui.OffersPresenter;
import com.prinevel.uikit.widget.SpacingItemDecoration;

import app.session.SessionApplication;
import app.sound.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ClippedCouponsFragment extends OffersFragment  implements CouponListAdapter.CouponClickListener, CouponsView {

    private static final String TAG = CouponsListFragment.class.getSimpleName();
    /**
     * Static, so it outlives fragment instances. onCouponClicked clears it before opening details,
     * onActivityResult sets it again when the detail screen returned 5001, and onResume either
     * reloads or re-arms it.
     */
    private static boolean refreshOnResume = true;

    private SpacingItemDecoration divider;
    private Context context;
    private CouponListAdapter couponListAdapter;

    private ClippedCouponsPager pager;
    /**
     * Running count of rows that earned-reward expansion added beyond the number of offers
     * received; showFavorites resets it and showOffers adds to it.
     */
    private static int loadedOffset = 0;

    public ClippedCouponsFragment() {
        context = SessionApplication.getInstance();
    }


    private void resetCouponState() {
        CouponsPagerFragment.getInstance().setFirstTabPending(true);
        CouponsPagerFragment.getInstance().setSecondTabPending(true);
    }


    private void openUrl(String url) {
        String newUrl = url;
        if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://"))
            newUrl = "http://" + newUrl;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(newUrl));
        startActivity(i);
    }

    // Earned rewards with responses are expanded into one entry per response.
    private List<StellarData> flattenOffers(List<Model.Offer> offerList) {
        List<StellarData> flatList = new ArrayList<>();
        for (int i = 0; i<offerList.size(); i++) {
            Model.Offer offer = offerList.get(i);
            if (offer.getCategories().contains("earned_reward") && offer.getResponses() != null && offer.getResponses().size() > 0) {
                List<?> responses = offer.getResponses();
                for (int ii = 0; ii < responses.size(); ii++) {
                    // Each response gets a fresh Offer frame holding only the parent's heading,
                    // subheading, body, details and image url. The response, carrying that frame,
                    // is what goes in the list, so one earned reward with three responses becomes
                    // three rows.
                    Model.Offer offerFrame = new StellarOffers().new Model().new Offer();
                    offerFrame.setHeading(offer.getHeading());
                    offerFrame.setSubheading(offer.getSubheading());
                    offerFrame.setBody(offer.getBody());
                    offerFrame.setDetails(offer.getDetails());
                    offerFrame.setImageUrl(offer.getImageUrl());
                    Model.OfferResponse offerResp = (Model.OfferResponse) responses.get(ii);
                    offerResp.setOffer(offerFrame);
                    flatList.add(offerResp);
                }
            } else {
                flatList.add(offer);
            }
        }
        return flatList;
    }

    @Override
    protected OffersPresenter createPresenter() {
        // Arguments are positional: response API, pending and filtering on, sort by "rank"
        // ascending, the category and status filter strings, and maxResults -1, which
        // ClippedCouponsPager.loadData replaces before page 1. The pager is kept in a field for
        // onClipChanged.
        pager = new ClippedCouponsPager(getContext(), true, true, true, "rank", "asc", true, true, "clipped", "earned_reward", "clipped", true, "earned_reward", "clipped", -1);
        return pager;
    }

    private CouponListAdapter createAdapter(List<StellarData> offers) {
        CouponListAdapter adapter = new CouponListAdapter(offers, this);
        adapter.setEmptyText(R.string.empty_offers);
        return adapter;
    }

    @Override
    public void showOffers(List<Model.Offer> offers, int total) {
        List<StellarData> flatList = flattenOffers(offers);
        // Example: 3 offers where one earned reward has 4 responses give 6 rows, so the offset
        // grows by 3, and a total of 10 sets the threshold to 13.
        loadedOffset = loadedOffset + flatList.size() - offers.size();
        if (couponListAdapter != null) {
            setThreshold(total + loadedOffset);
            couponListAdapter.addItems(flatList);
        } else {
            Log.e(TAG, "ERROR: SimplifiedCouponsListFragment == NULL during loadMore()!");
        }
    }

    @Override
    public void showCategories(List<Model.OfferCategory> categories) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list_clipped;
    }

    @Override
    public void onClipChanged(int position, boolean isMyOffer, boolean clip) {
        if (isMyOffer)
            if (clip)
                pager.setOfferResponseClipped(position);
            else
                pager.setOfferResponsePending(position);
        else
    	if (clip)
    		pager.setOfferClipped(position);
    	else
    		pager.setOfferPending(position);
    }

    @Override
    public void onCouponClicked(StellarData data) {
        Intent intent = new Intent(getActivity(), CouponOfferDetailsActivity.class);
        Model.Offer offer;
        // Responses open with OFFER_TYPE 1000 and their response id, and plain offers with 1002
        // and their offer id. The exception is when the offer_url_detail resource is false and the
        // offer has a url: the url opens through ACTION_VIEW, respondToOffer is called, and no
        // detail screen starts.
        if (data instanceof OfferResponse) {
            offer = ((OfferResponse) data).getOffer();
            intent.putExtra("OFFER_TYPE", 1000);
            intent.putExtra("OFFER_RESPONSE_ID", ((OfferResponse) data).getId());
        } else {
            offer = (Model.Offer) data;
            if (!context.getResources().getBoolean(R.bool.offer_url_detail)) {
                String url = ((Model.Offer) data).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    openUrl(url);
                    getPresenter().respondToOffer((Model.Offer) data);
                    return;
                } else {
                    intent.putExtra("OFFER_TYPE", 1002);
                    intent.putExtra(OfferDetailsActivity.offerIdExtra, offer.getId());
                }
            } else {
                intent.putExtra("OFFER_TYPE", 1002);
                intent.putExtra(OfferDetailsActivity.offerIdExtra, offer.getId());
            }
        }
        // An internal URL's host must parse as an integer offer id. It then overrides the offer id
        // extra, and any other host is ignored.
        if (offer.getInternalUrl() != null && !offer.getInternalUrl().isEmpty()) {
            Uri uri = Uri.parse(offer.getInternalUrl());
            try {
                int id = Integer.parseInt(uri.getHost());
                intent.putExtra(OfferDetailsActivity.offerIdExtra, id);
            } catch (NumberFormatException e) {
                Log.e(TAG, "Internal offer URL host is not an offer id", e);
            }
        }
        // Cleared so the resume after the detail screen skips the reload, unless onActivityResult
        // runs first and finds result 5001 for request 5000.
        refreshOnResume = false;
        startActivityForResult(intent, 5000);
    }

    @Override
    public void onOfferClipped(int position) {
        if (!isAdded()) {
            return;
        }

        if (recyclerView != null) {
            CouponListAdapter adapter = (CouponListAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.clearPending(position);
            }
        }
        resetCouponState();
    }

    @Override
    public void onClipFailure(int errorCode, final String message) {
        if (!isAdded()) {
            return;
        }

        // Codes 4037 and 4400 show the fixed clip_failure_message text, and any other code shows
        // the message passed in; the list is then reset and reloaded if the presenter is idle.
        if (errorCode == 4037 || errorCode == 4400) {
            DialogUtils.showSnackbar(getView(), getString(R.string.clip_failure_message));
        } else {
            DialogUtils.showSnackbar(getView(), message);
        }
        reloadIfIdle(true);
    }

    public void reloadIfIdle(boolean resetOffers) {
        // Runs only when the presenter is not loading and the inherited refreshPending flag is
        // set; resetOffers true clears the current offers before startLoading.
        if (!getPresenter().isLoading() && refreshPending) {
            if (resetOffers) {
                resetOffers();
            }
            getPresenter().startLoading();
        }
    }

    @Override
    public void setSpinnerVisible(boolean visible) {
    }

    @Override
    public void showFavorites(List<Model.Offer> offers, int total) {
        if (!isAdded()) {
            return;
        }
        List<StellarData> flatList = flattenOffers(offers);
        loadedOffset = flatList.size() - offers.size();

        // The first call creates and attaches the adapter; later calls clear and refill it. The
        // divider check keeps the spacing decoration from being added twice.
        if (couponListAdapter == null) {
            couponListAdapter = createAdapter(flatList);
            recyclerView.setAdapter(couponListAdapter);

            if (divider == null) {
                divider = new SpacingItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.offers_list_separator_height));
                recyclerView.addItemDecoration(divider);
            }
        } else {
            couponListAdapter.clearItems();
            couponListAdapter.addItems(flatList);
        }
        setThreshold(total + loadedOffset);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        setEmptyMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000 && resultCode == 5001) {
            refreshOnResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            resetCouponState();
            reloadIfIdle(true);
        } else
            refreshOnResume = true;
    }

}
