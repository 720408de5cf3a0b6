package com.prinevel.locations.ui.places;

/**
 * Told when a nearby-places search starts and when its results (or its failure) are in.
 */
public interface SearchStateListener {
    /**
     * Expanded when a search starts; collapsed when its results or failure arrive.
     */
    void onSearchExpanded();

    void onSearchCollapsed();
}
