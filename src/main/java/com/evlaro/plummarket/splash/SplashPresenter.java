/*
 * Loads the remote info map and turns it into the two SplashView callbacks. fetchInfo
 * authenticates with the access token when logged in, and with the client id and secret otherwise.
 * On success, each tutorial URL is refreshed through StellarStaticFiles. Every finished download,
 * success or failure, increments loadedCount, and the download that brings it to imageCount passes
 * the array to the view. The menu configuration is then reported from the same response, and a
 * failed request calls onLoadFailed instead.
 */
package com.evlaro.plummarket.splash;

import com.google.gson.Gson;
import com.prinevel.content.core.StellarStaticFiles;
import com.prinevel.corekit.models.StellarInfo;

import app.session.StellarSdk;
import ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashView> {
    /**
     * Indexed by page, so results keep URL order whatever order the downloads finish in.
     */
    private String[] tutorialImages;
    private int imageCount = 0;
    private int loadedCount = 0;

    private void fetchInfo(boolean isLoggedIn) {
        if (isLoggedIn)
            StellarInfo.getInfo(StellarSdk.getAccessToken(), infoListener);
        else
            StellarInfo.getInfo(StellarSdk.getClientId(), StellarSdk.getClientSecret(), infoListener);
    }

    public void loadInfo(boolean isLoggedIn) {
        fetchInfo(isLoggedIn);
    }

    private void loadTutorialImage(String imageUrl, final int pageIdx) {
        StellarStaticFiles.refreshStaticFile(imageUrl, new StellarStaticFiles.StaticFileReceivedListener() {
            @Override
            public void success(String s) {
                tutorialImages[pageIdx] = s;
                loadedCount += 1;
                if(loadedCount == imageCount) {
                    // download finished
                    getView().showTutorialImages(Arrays.asList(tutorialImages));
                }
            }

            // A failure still counts toward imageCount but leaves its slot null: three URLs with
            // the second failing yield [s0, null, s2].
            @Override
            public void failure(String s) {
                loadedCount += 1;
                if(loadedCount == imageCount) {
                    // download finished
                    getView().showTutorialImages(Arrays.asList(tutorialImages));
                }
            }
        });
    }

    private StellarInfo.InfoReceivedListener infoListener = new StellarInfo.InfoReceivedListener() {
        @Override
        public void success(Map<String, Object> infoReponse) {
            try {
                if(infoReponse.containsKey("tutorial_images")) {
                    // A value that is not an ArrayList throws ClassCastException, which the catch
                    // below reports as no images.
                    ArrayList<String> images =(ArrayList<String>) infoReponse.get("tutorial_images");
                    imageCount = images.size();
                    // Zero URLs reports null at once, since no download would ever reach the
                    // count.
                    if(imageCount > 0) {
                        (tutorialImages) = new String[imageCount];
                        for (int i = 0; i < imageCount; i++) {
                            loadTutorialImage(images.get(i), i);
                        }
                    } else {
                        // no tutorial images
                        getView().showTutorialImages(null);
                    }
                } else {
                    // no tutorial images key
                    getView().showTutorialImages(null);
                }
            } catch (Exception e) {
                // corrupt data
                getView().showTutorialImages(null);
            }

            // Runs whatever the tutorial outcome, so a successful response always reports a menu
            // configuration, empty when the key is missing or unreadable.
            try {
                if (infoReponse.containsKey("menu_configuration")) {
                    Gson gson = new Gson();
                    // The parsed value is serialized back into a JSON string for storage.
                    String menuConfiguration = gson.toJson(infoReponse.get("menu_configuration"));
                    getView().showMenuConfiguration(menuConfiguration);
                } else {
                    // no menu configuration key
                    getView().showMenuConfiguration("");
                }
            } catch (Exception e) {
                getView().showMenuConfiguration("");
            }
        }

        @Override
        public void failure(String s) {
            getView().onLoadFailed();
        }
    };
}
