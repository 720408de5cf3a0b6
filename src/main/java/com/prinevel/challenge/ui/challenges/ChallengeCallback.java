/*
 * Declares a single callback, onRefreshRequested, with no arguments and no result.
 */
package com.prinevel.challenge.ui.challenges;

public interface ChallengeCallback {
    void onRefreshRequested();
}
