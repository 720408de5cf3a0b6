/*
 * Callbacks through which SplashPresenter hands loaded info, or failure, back to SplashActivity.
 */
package com.evlaro.plummarket.splash;

import ui.mvp.MvpView;

import java.util.List;

public interface SplashView extends MvpView {
    void showTutorialImages(List<String> imagesUrls);
    void showMenuConfiguration(String menuConfiguration);
    void onLoadFailed();
}
