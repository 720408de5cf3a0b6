package com.prinevel.challenge.ui;

/**
 * Callback that reports a progress value for a numbered operation.
 */
public interface ChallengeProgressListener {
    void onProgressUpdated(int operation, int progress);

}
