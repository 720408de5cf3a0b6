/*
 * Fetches the info map for the current access token, reads the store order options JSON from it,
 * picks the store whose name matches the saved default store, and sends that store's Order tab
 * options to the view. Both load and reload start this fetch. openOptionPage fetches a content
 * page for an option; when the page link carries an stl_params_hash parameter, it pulls a token
 * out of that hash, appends it to the link and asks the view to open the result.
 */
package com.evlaro.plummarket.orderoptions;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.evlaro.plummarket.order.model.Option;
import com.evlaro.plummarket.order.model.Store;
import com.evlaro.plummarket.order.model.Stores;
import com.prinevel.content.core.StellarContentPages;
import com.prinevel.corekit.models.StellarInfo;
import com.prinevel.uikit.widget.animation.AnimatedListPresenter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.SessionApplication;
import app.session.StellarSdk;
import app.sound.PrefsHelper;

public class OrderPresenter extends AnimatedListPresenter<OrderView> {

    /**
     * A missing options key and a failed request both end in handleError with an empty message.
     */
    private StellarInfo.InfoReceivedListener infoListener = new StellarInfo.InfoReceivedListener() {
        @Override
        public void success(Map<String, Object> response) {
            if (response.containsKey("store_order_options")) {
                // The value must be a String, or the cast throws.
                String optionsJson = (String) response.get("store_order_options");
                onStoreOptionsReceived(optionsJson);
            } else {
                handleError("");
            }
        }

        @Override
        public void failure(String message) {
            handleError("");
        }
    };

    private void loadStoreInfo() {
        getView().showLoading();
        String accessToken = StellarSdk.getAccessToken();
        // With an empty token, showLoading has been called but no request is made and nothing
        // further follows here.
        if (!TextUtils.isEmpty(accessToken)) {
            StellarInfo.getInfo(accessToken, infoListener);
        }
    }

    protected void onStoreOptionsReceived(String infoString) {
        applyDefaultStore(infoString);
    }

    @Override
    public void load() {
        super.load();
        loadStoreInfo();
    }

    // keeps the store's options in the order given by its option tab
    private List<Option> filterOptions(Store store) {
        List<Option> options = new ArrayList<>();
        if (store != null) {
            List<Option> storeOptions = store.getOptions();
            List<Integer> OptionsTab = getOptionIds(store);
            // Walks the tab ids in order and takes the first option with each id. For example, tab
            // ids [3, 1] over options with ids [1, 2, 3] give [3, 1]; ids with no matching option
            // are skipped, and a repeated id adds that option twice.
            for (int optionId : OptionsTab) {
                for (Option storeOpt : storeOptions) {
                    if (storeOpt.getId() == optionId) {
                        options.add(storeOpt);
                        break;
                    }
                }
            }
        }
        return options;
    }

    // the ids of the store's options this list shows: the Order tab's
    protected List<Integer> getOptionIds(Store store) {
        return store.getOptionTab();
    }

    @Override
    public void reload() {
        loadStoreInfo();
    }

    /**
     * A null info string, an empty saved name or no matching store leaves store null.
     * filterOptions then returns an empty list, so the view's list is cleared.
     */
    private void applyDefaultStore(String infoString) {
        Store store = null;
        if (infoString != null) {
            Gson gson = new Gson();
            // Gson throws on malformed JSON, and nothing here catches it.
            Stores stores = gson.fromJson(infoString, Stores.class);
            PrefsHelper prefsHelper = new PrefsHelper(SessionApplication.getInstance());
            String defaultStoreName = prefsHelper.getString("default_store", "");
            if (!TextUtils.isEmpty(defaultStoreName)) {
                for (Store sm : stores.getStores()) {
                    // Names are matched ignoring case, and the first match wins.
                    if (defaultStoreName.equalsIgnoreCase(sm.getStoreName())) {
                        store = sm;
                        break;
                    }
                }
            }
        }
        getView().showOptions(filterOptions(store));
        showData(null);
    }

    public void openOptionPage(final Option option) {
        // An option with an empty URL asks for a fixed page name instead.
        StellarContentPages.getContentPage(TextUtils.isEmpty(option.getUrl()) ? "zuppler" : option.getUrl(),
                new StellarContentPages.ContentPageReceivedListener() {
                    @Override
                    public void success(StellarContentPages.Model.ContentPage contentPage) {
                        String link = contentPage.getUrl();
                        String hashParam = null;
                        if (link.contains("stl_params_hash")) {
                            // The link is decoded before parsing, so the parameter is found even
                            // when the query is URL-encoded.
                            hashParam = Uri.parse(Uri.decode(link))
                                    .getQueryParameter("stl_params_hash");
                        }
                        if (!TextUtils.isEmpty(hashParam)) {
                            try {
                                // the hash is base64-encoded JSON carrying the access token for auto-login
                                byte[] bytes = Base64.decode(hashParam, Base64.DEFAULT);
                                String hash = new String(bytes, "UTF-8");
                                JSONObject jsonObject = new JSONObject(hash);
                                String token = jsonObject.getString("stl_access");
                                // replace strips every occurrence of the text, so token-abc
                                // becomes abc.
                                token = token.replace("token-", "");
                                String openUrl = link + "&autologin-secret-key=" + token;
                                getView().openOption(option.getTitle(),
                                        openUrl, option.isExternalBrowser(), option.isZuppler());
                            } catch (JSONException e) {
                                e.getLocalizedMessage();
                            } catch (UnsupportedEncodingException e) {
                                e.getLocalizedMessage();
                            }
                        }
                    }

                    @Override
                    public void failure(String message) {
                        // The content page failure message is shown to the user as an error.
                        getView().showError(message);
                    }
                });

    }

}
