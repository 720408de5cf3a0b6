package com.prinevel.content.ui;

import com.prinevel.content.core.StellarStaticFiles;
import com.prinevel.uikit.widget.animation.AnimatedListView;

import java.util.List;

/**
 * View contract for the list of static files.
 */
public interface StaticFilesView extends AnimatedListView {

    /**
     * Display a list static pages.
     * @param staticFiles list of static files to display
     */
    void showStaticFiles(List<StellarStaticFiles.Model.StaticFile> staticFiles);

    /**
     * Display an error occurred while downloading static files.
     * @param error error message to display
     */
    void showFilesError(String error);
}
