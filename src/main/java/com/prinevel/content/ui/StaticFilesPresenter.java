/*
 * Drives an animated list of static files. loadData requests the files through the shared
 * filesListener, and startLoading asks for a refresh through the same listener. Both paths end in
 * showData or in the listener's error branch.
 */
package com.prinevel.content.ui;

import com.prinevel.content.core.StellarStaticFiles;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.uikit.widget.animation.AnimatedListPresenter;

public class StaticFilesPresenter<T extends StaticFilesView> extends AnimatedListPresenter<T> {

    protected StellarStaticFiles.StaticFilesReceivedListener filesListener = new StellarStaticFiles.StaticFilesReceivedListener() {
        @Override
        public void success(StellarStaticFiles.Model.StaticFiles staticFiles) {
            // A null result is dropped without changing the view.
            if(staticFiles != null) {
                showData(staticFiles);
            }
        }

        @Override
        public void failure(String error) {
            // While a load is in progress the failure becomes the list's error state plus
            // showFilesError; otherwise it is passed to handleError.
            if(isLoading()) {
                showError(error);
            } else {
                handleError(error);
            }
        }
    };

    @Override
    public void loadData() {
        StellarStaticFiles.getStaticFiles(filesListener);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        StellarStaticFiles.refreshStaticFiles(filesListener);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        getView().showFilesError(error);
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);
        // data must be a StaticFiles instance; any other StellarData subtype throws
        // ClassCastException here.
        StellarStaticFiles.Model.StaticFiles files = (StellarStaticFiles.Model.StaticFiles) data;
        getView().showStaticFiles(files.getStaticFiles());
    }
}
