/*
 * Presenter for an endless offers list, built on EndlessPresenter. It loads offers for one
 * placement, category and subcategory in carousel layout and passes the results to OffersView.
 * Three request paths share one listener: loadData fetches page 1, startLoading refreshes page 1
 * and markLoading fetches a given page. The listener uses the base class's loading flags to decide
 * whether a reply is a further page or the first data, and which error path applies. It also
 * resolves a content page URL, adding an access token taken from that URL, and sends offer
 * responses.
 */
package com.evlaro.plummarket.home;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.resources3.LayoutType;
import com.prinevel.content.core.StellarContentPages;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.core.StellarOffers.Model.Offers;
import com.prinevel.offers.core.StellarOffers.OfferResponseSuccessListener;
import com.prinevel.offers.core.StellarOffers.OffersReceivedListener;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class OffersPresenter<T extends OffersView> extends EndlessPresenter<T> {

    /**
     * These three values are passed unchanged to every offers request.
     */
    private String offerCategory;
    private String offerSubcategory;
    private String placement;

    public OffersPresenter(String offerCategory, String offerSubcategory, String placement) {
        this.offerCategory = offerCategory;
        this.offerSubcategory = offerSubcategory;
        this.placement = placement;
    }

    private OffersReceivedListener offersListener = new OffersReceivedListener() {
        @Override
        public void success(final Offers offers) {
            if (offers != null) {
                // While more pages are loading, a reply goes through onSuccess to
                // showCarouselOffers; otherwise it goes through showData to showOffers. A null
                // reply is ignored.
                if (isLoadingMore()) {
                    onSuccess(offers);
                } else {
                    showData(offers);
                }
            }
        }

        @Override
        public void failure(String error) {
            // Order matters: refresh errors are checked before page errors.
            if (isLoading()) {
                showError(error);
            } else if (isLoadingMore()) {
                onError(error);
            } else {
                // When neither flag is set, the error goes to the base handleError.
                handleError(error);
            }
        }
    };

    @Override
    public void markLoading(int page) {
        super.markLoading(page);

        // Same request as loadData apart from the page number.
        StellarOffers.getOffersByPlacement(page, placement, false, LayoutType.Carousel, offerCategory, offerSubcategory, false, false, false, false, -1, offersListener);
    }

    @Override
    public void loadData() {

        StellarOffers.getOffersByPlacement(1, placement, false, LayoutType.Carousel, offerCategory, offerSubcategory, false, false, false, false, -1, offersListener);

    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);

        Offers offers = (Offers) data;
        getView().showCarouselOffers(offers);
    }

    @Override
    public void startLoading() {
        super.startLoading();

        // The refresh call is used here, where loadData uses the get call with the same arguments.
        StellarOffers.refreshOffersByPlacement(1, placement, false, LayoutType.Carousel, offerCategory, offerSubcategory, false, false, false, false, -1, offersListener);
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);

        Offers renditions = (Offers) data;
        getView().showOffers(renditions);
    }

    @Override
    public void onError(String error) {
        super.onError(error);

        getView().showOffersError(error);
    }

    /**
     * An empty content name is replaced with a fixed default name.
     */
    public void loadContentPage(final String title, String contentName) {

        if (TextUtils.isEmpty(contentName)) {
            contentName = "zuppler";
        }

        StellarContentPages.getContentPage(contentName, new StellarContentPages.ContentPageReceivedListener() {
            @Override
            public void success(StellarContentPages.Model.ContentPage page) {
                String clickUrl = page.getUrl();
                String contentParam = null;

                // The query is read only when the URL mentions the parameter, and the URL is
                // decoded before parsing so an encoded query can still be found.
                if (clickUrl.contains("stl_params_hash")) {
                    Uri uri = Uri.parse(Uri.decode(clickUrl));
                    contentParam = uri.getQueryParameter("stl_params_hash");
                }

                if (!TextUtils.isEmpty(contentParam)) {
                    byte[] data;
                    try {
                        // The parameter is Base64 text that decodes to UTF-8 JSON. Its stl_access
                        // field loses the "token-" prefix and is added to the URL with "&", so the
                        // URL is expected to have a query already.
                        data = Base64.decode(contentParam, Base64.DEFAULT);
                        String authParams = new String(data, "UTF-8");
                        JSONObject jsonObject = new JSONObject(authParams);
                        String accessToken = jsonObject.getString("stl_access");
                        accessToken = accessToken.replace("token-", "");
                        clickUrl += "&autologin-secret-key=" + accessToken;
                        getView().openContentPage(title, clickUrl);
                    } catch (JSONException e) {
                        // Malformed JSON or a missing stl_access field ends up here and is shown
                        // as an error.
                        getView().showError(e.getMessage());
                    } catch (UnsupportedEncodingException e) {
                        getView().showError(e.getMessage());
                    }
                } else {
                    // A URL without the parameter reports an error with an empty message.
                    getView().showError("");
                }
            }

            @Override
            public void failure(String message) {
                getView().showError(message);
            }
        });
    }

    @Override
    public void showError(String error) {
        // The base class handles the error first, and the view then shows it as a load error.
        super.showError(error);
        getView().showLoadError(error);
    }

    public void acceptOffer(int id) {
        StellarOffers.respondToOffer(id, new OfferResponseSuccessListener() {
            @Override
            public void success(StellarSuccessResponse successResponse) {

            }

            @Override
            public void failure(String error) {

            }
        });
    }
}
