/*
 * Callback for status changes, some of which come paired with a message text.
 */
package com.prinevel.challenge.ui;

public interface ChallengeStatusListener {
    void onStatusMessage(int status, String message);
    void onStatusChanged(int status);
}
