/*
 * Callback that gives an operation's result code and error text, for a single result or for a list
 * of filenames.
 */
package com.prinevel.challenge.ui;

import java.util.List;

public interface ChallengeResultListener {
    void onResultReceived(int operation, int operation_result, String error);

    void onResultsReceived(int operation, List<String> filenames, int operation_result, String error);
}
