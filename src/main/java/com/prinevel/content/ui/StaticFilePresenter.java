/*
 * Holds the name of one static file and, on loadData, asks StellarStaticFiles for it. The listener
 * forwards the returned URL to the view's showUrl, or the error text to showError. setFileName
 * must be called before loadData.
 */
package com.prinevel.content.ui;

import android.text.TextUtils;

import com.prinevel.content.core.StellarStaticFiles;

import ui.state.StatefulPresenter;

public class StaticFilePresenter<T extends StaticFileView> extends StatefulPresenter<T> {

    protected String fileName;

    protected StellarStaticFiles.StaticFileReceivedListener fileListener = new StellarStaticFiles.StaticFileReceivedListener() {
        @Override
        public void success(String url) {
            getView().showUrl(url);
        }

        @Override
        public void failure(String error) {
            getView().showError(error);
        }
    };

    @Override
    public void loadData() {
        // A null or empty name makes loadData a no-op, so the view keeps whatever state it had.
        if(!TextUtils.isEmpty(fileName)) {
            StellarStaticFiles.getStaticFile(fileName, fileListener);
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
