/*
 * Callback that receives either a plain message or an error code with its message.
 */
package com.prinevel.challenge.ui;

public interface ChallengeMessageListener {
    void onMessage(String message);

    void onErrorCode(int errorCode, String message);
}
