/*
 * Drives an endless-scrolling list of offers for an OffersView. It holds the filter state, picks
 * one StellarOffers request per load from whichever filters are non-blank, and routes every offer
 * response through one shared listener. startLoading issues refresh requests for page 1, while
 * loadData and markLoading issue paged get requests; each of these paths also requests categories.
 * When built from a fixed list, that list is shown directly and no offer requests are made.
 * Favorite, unfavorite and respond actions report through their own listeners.
 */
package com.prinevel.offers.ui;

import android.content.Context;
import android.text.TextUtils;

import app.ids.BoolResIds;
import app.resources3.LayoutType;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

import java.util.List;

public class OffersPresenter<T extends OffersView> extends EndlessPresenter<T> {
    /**
     * Selects the favorite request family instead of the plain one in markLoading, loadData and
     * startLoading, and makes offer failures go straight to showError.
     */
    protected boolean favorites;
    /**
     * Blank means no filter; a constructor can store null here, which sanitizeFilters later turns
     * back into "".
     */
    protected String category = "";
    protected String offerSet = "";
    /**
     * Placement is only used by the plain offer requests, never by the favorite ones, and
     * sanitizeFilters turns null into empty.
     */
    protected String placement = "";
    /**
     * Passed unchanged to every request and left null by the placement-free constructors that
     * don't set them.
     */
    protected String sortField;
    protected String sortDirection;
    protected boolean expired;
    protected boolean redeemed;
    /**
     * Sent only with the placement-based requests.
     */
    protected boolean exactPlacement;

    /**
     * Read from a boolean resource by the Context constructors; the list constructor leaves it
     * false.
     */
    private boolean showCategories = false;
    protected boolean favorited = false;
    protected int maxResults = -1;

    /**
     * A non-null list switches the presenter to fixed-list mode, skipping all offer requests.
     */
    protected List<StellarOffers.Model.Offer> offers;

    /**
     * Sets no filters, so category, offer set and placement stay "" and loads fall through to the
     * unfiltered requests.
     */
    public OffersPresenter(Context context, boolean expired, boolean redeemed, boolean favorited, int maxResults) {
        this.showCategories = context.getResources().getBoolean(BoolResIds.offer_show_categories);
        this.expired = expired;
        this.redeemed = redeemed;
        this.favorited = favorited;
        this.maxResults = maxResults;
    }

    /**
     * Placement stays "", so the placement branches are never chosen for a presenter built this
     * way.
     */
    public OffersPresenter(Context context, String category, String offerSet, String sortField, String sortDirection,
                           boolean expired, boolean redeemed, boolean favorited, int maxResults) {
        this.category = category;
        this.offerSet = offerSet;
        this.sortField = sortField;
        this.sortDirection = sortDirection;
        this.showCategories = context.getResources().getBoolean(BoolResIds.offer_show_categories);
        this.expired = expired;
        this.redeemed = redeemed;
        this.favorited = favorited;
        this.maxResults = maxResults;
    }

    /**
     * Uses the get variant, while refreshCategories uses the refresh variant; both deliver to
     * categoriesListener.
     */
    public void fetchCategories() {
        StellarOffers.getOfferCategories(this.categoriesListener);
    }

    /**
     * Always requests page 1, and ignores placement. Filters take precedence in this order:
     * category with offer set, then category, then offer set, then none. For example, category
     * "food" with offer set "  " trims to blank, so the category-only request is sent.
     */
    protected void refreshFavorites() {
        refreshCategories();

        sanitizeFilters();

        if (!"".equals(this.category.trim()) && !"".equals(this.offerSet.trim())) {
            StellarOffers.refreshFavoriteOffersByCategoryAndOfferSet(1, LayoutType.List, category, offerSet, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.category.trim())) {
            StellarOffers.refreshFavoriteOffersByCategory(1, LayoutType.List, this.category, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.offerSet.trim())) {
            // With only an offer set, this loads the first page of favorite offers for that set.
            StellarOffers.refreshFavoriteOffersByOfferSet(1, LayoutType.List, this.offerSet, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        } else {
            StellarOffers.refreshFavoriteOffers(1, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        }
    }

    public void refreshCategories() {
        StellarOffers.refreshOfferCategories(this.categoriesListener);
    }

    /**
     * Filters take precedence in this order: category with offer set, category with placement,
     * category, offer set, placement, then none. For example, category "x", offer set "" and
     * placement "p" picks the category-and-placement request.
     */
    protected void refreshOffers() {
        refreshCategories();
        sanitizeFilters();
        if (!"".equals(this.category.trim()) && !"".equals(this.offerSet.trim())) {
            StellarOffers.refreshOffersByCategoryAndOfferSet(1, LayoutType.List, this.category, this.offerSet, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if (!"".equals(placement.trim()) && !"".equals(this.category.trim())) {
            StellarOffers.refreshOffersByCategoryAndPlacement(1, this.category, this.placement, this.exactPlacement, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.category.trim())) {
            StellarOffers.refreshOffersByCategory(1, LayoutType.List, this.category, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.offerSet.trim())) {
            StellarOffers.refreshOffersByOfferSet(1, LayoutType.List, this.offerSet, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if (! "".equals(this.placement.trim())) {
            StellarOffers.refreshOffersByPlacement(1, this.placement, this.exactPlacement, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else {
            StellarOffers.refreshOffers(1, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        }
    }

    @Override
    public void markLoading(int page) {
        super.markLoading(page);

        // A fixed list is shown once by loadData or startLoading, so later pages make no request.
        if (this.offers == null) {
            if(! this.favorites) {
                loadOffers(page);
            } else {
                loadFavoriteOffers(page);
            }
        }
    }

    @Override
    public void loadData() {
        if(this.offers != null) {
            // Model and Offers are inner classes, so each one needs an enclosing instance, hence
            // the chained new expressions.
            StellarOffers.Model.Offers offersResponse = new StellarOffers().new Model().new Offers();
            offersResponse.setOffers(this.offers);
            this.showData(offersResponse);
        }

        else if(! this.favorites) {
            loadOffers(1);
        } else {
            loadFavoriteOffers(1);
        }
    }

    /**
     * Category and offer set stay "", so only the placement or unfiltered branches can be chosen.
     */
    public OffersPresenter(Context context, String placement, boolean exactPlacement, String sortField, String sortDirection, boolean expired, boolean redeemed, boolean favorited, int maxResults) {
        this.placement = placement;
        this.exactPlacement = exactPlacement;
        this.sortField = sortField;
        this.sortDirection = sortDirection;
        this.showCategories = context.getResources().getBoolean(BoolResIds.offer_show_categories);
        this.expired = expired;
        this.redeemed = redeemed;
        this.favorited = favorited;
        this.maxResults = maxResults;
    }

    /**
     * Takes the page number from the caller, unlike the refresh methods. Category with offer set
     * wins first; category with placement comes before category alone; offer set and then
     * placement follow; otherwise the request is unfiltered.
     */
    protected void loadOffers(int page) {
        fetchCategories();

        sanitizeFilters();

        if (!"".equals(this.category.trim()) && !"".equals(this.offerSet.trim())) {
            StellarOffers.getOffersByCategoryAndOfferSet(page, this.category, this.offerSet, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if (! "".equals(this.placement.trim()) && !"".equals(this.category.trim())) {
            StellarOffers.getOffersByCategoryAndPlacement(page, this.category, this.placement, this.exactPlacement, LayoutType.List, this.sortField, this.sortDirection,
                this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if(!"".equals(this.category.trim()) && ! "".equals(this.placement.trim())) {
            StellarOffers.getOffersByCategory(page, this.category, LayoutType.List, this.sortField, this.sortDirection,
                this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.category.trim())) {
            StellarOffers.getOffersByCategory(page, this.category, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.offerSet.trim())) {
            StellarOffers.getOffersByOfferSet(page, this.offerSet, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else if (! "".equals(this.placement.trim())) {
            StellarOffers.getOffersByPlacement(page, this.placement, this.exactPlacement, LayoutType.List, this.sortField, this.sortDirection,
                this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        } else {
            StellarOffers.getOffers(page, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.expired, this.redeemed, this.favorited, this.maxResults, this.offersListener);
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();

        if(this.offers != null) {
            StellarOffers.Model.Offers offersResponse = new StellarOffers().new Model().new Offers();
            offersResponse.setOffers(this.offers);
            this.showData(offersResponse);
        }

        else if(! this.favorites) {
            this.refreshOffers();
        } else {
            this.refreshFavorites();
        }
    }

    protected void sanitizeFilters() {
        // Null filters would make the trim() calls of the offer requests fail
        if (this.category == null) {
            this.category = "";
        }
        if (this.offerSet == null) {
            this.offerSet = "";
        }
        if (this.placement == null) {
            this.placement = "";
        }
    }

    /**
     * Returns "All" only for null or empty; a whitespace-only category is returned as it is. For
     * example, "" gives "All" and " " gives " ".
     */
    public String getCategory() {
        if(TextUtils.isEmpty(this.category)) {
            return "All";
        }
        return this.category;
    }

    /**
     * A failure passes false as removeFavorite, telling the view that a favorite action failed.
     */
    protected StellarModule.Listener<StellarSuccessResponse> favoriteListener = new StellarModule.Listener<StellarSuccessResponse>() {
        @Override
        public void success(StellarSuccessResponse data) {
            OffersPresenter.this.getView().onFavoriteSuccess();
        }

        @Override
        public void failure(String error) {
            OffersPresenter.this.getView().showActionError(error, false);
        }
    };

    public void favoriteOffer(StellarOffers.Model.Offer offer) {
        StellarOffers.setOfferAsFavorited(offer.getId(), this.favoriteListener);
    }

    /**
     * A failure passes true as removeFavorite, so the view can tell an unfavorite failure apart.
     */
    protected StellarModule.Listener<StellarSuccessResponse> unfavoriteListener = new StellarModule.Listener<StellarSuccessResponse>() {
        @Override
        public void success(StellarSuccessResponse data) {
            OffersPresenter.this.getView().onUnfavoriteSuccess();
        }

        @Override
        public void failure(String error) {
            OffersPresenter.this.getView().showActionError(error, true);
        }
    };

    /**
     * Placement is ignored. Unlike the other favorite requests, the unfiltered one takes no layout
     * type.
     */
    protected void loadFavoriteOffers(int page) {

        fetchCategories();

        sanitizeFilters();
        if (!"".equals(this.category.trim()) && !"".equals(this.offerSet.trim())) {
            StellarOffers.getFavoriteOffersByCategoryAndOfferSet(page, this.category, this.offerSet, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.category.trim())) {
            StellarOffers.getFavoriteOffersByCategory(page, this.category, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        } else if(! "".equals(this.offerSet.trim())) {
            StellarOffers.getFavoriteOffersByOfferSet(page, this.offerSet, LayoutType.List, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        } else {
            StellarOffers.getFavoriteOffers(page, this.sortField, this.sortDirection,
                    this.showCategories, this.favorited, this.maxResults, this.offersListener);
        }
    }

    public boolean isFavorites() {
        return favorites;
    }

    /**
     * Takes effect on the next load; null is accepted because sanitizeFilters replaces it before
     * use.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void unfavoriteOffer(StellarOffers.Model.Offer offer) {
        StellarOffers.setOfferAsUnfavorited(offer.getId(), this.unfavoriteListener);
    }

    /**
     * Both outcomes of respondToOffer are ignored, so the view gets no feedback on that action.
     */
    protected StellarOffers.OfferResponseSuccessListener respondListener = new StellarOffers.OfferResponseSuccessListener() {
        @Override
        public void success(StellarSuccessResponse data) {
        }

        @Override
        public void failure(String error) {
        }
    };

    protected StellarOffers.OfferCategoriesReceivedListener categoriesListener = new StellarOffers.OfferCategoriesReceivedListener() {
        @Override
        public void success(StellarOffers.Model.OfferCategories data) {
            // A null payload is reported as a categories error with an empty message.
            if (data != null) {
                getView().showCategories(data.getCategories());
            } else {
                getView().showCategoriesError("");
            }
        }

        @Override
        public void failure(String error) {
            getView().showCategoriesError(error);
        }
    };

    protected StellarOffers.OffersReceivedListener offersListener = new StellarOffers.OffersReceivedListener() {
        @Override
        public void success(StellarOffers.Model.Offers data) {
            // A null payload is dropped with no view call. A page fetched while loading more goes
            // to onSuccess and then showOffers; any other page goes to showData and then
            // showFavorites.
            if (data != null) {
                if(OffersPresenter.this.isLoadingMore()) {
                    OffersPresenter.this.onSuccess(data);
                } else {
                    OffersPresenter.this.showData(data);
                }
            }
        }

        @Override
        public void failure(String error) {
            // Checked in this order: favorites mode always uses showError, then loading more uses
            // onError, and otherwise the base handleError decides.
            if(OffersPresenter.this.isFavorites()) {
                OffersPresenter.this.showError(error);
            } else if(OffersPresenter.this.isLoadingMore()) {
                OffersPresenter.this.onError(error);
            } else {
                OffersPresenter.this.handleError(error);
            }
        }
    };

    public void respondToOffer(StellarOffers.Model.Offer offer) {
        StellarOffers.respondToOffer(offer.getId(), this.respondListener);
    }

    @Override
    public void onError(String error) {
        // Lets the base class update its paging state before the view shows the message.
        super.onError(error);
        this.getView().showError(error);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        this.getView().showError(error);
    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);

        // Assumes every payload is an Offers model; any other StellarData subtype would throw
        // ClassCastException here.
        StellarOffers.Model.Offers offersModel = (StellarOffers.Model.Offers)data;
        this.getView().showOffers(offersModel.getOffers(), offersModel.getTotalEntries());
    }

    @Override
    public void showData(StellarData data) {
        // Calls showFavorites whatever the favorites flag is, because this is the first-page or
        // fixed-list path.
        super.showData(data);

        StellarOffers.Model.Offers offersModel = (StellarOffers.Model.Offers)data;
        this.getView().showFavorites(offersModel.getOffers(), offersModel.getTotalEntries());
    }

    /**
     * Fixed-list mode: with no Context, showCategories stays false, the filters stay "", and sort
     * fields stay null.
     */
    public OffersPresenter(List<StellarOffers.Model.Offer> offers) {
        this.offers = offers;
    }


}
