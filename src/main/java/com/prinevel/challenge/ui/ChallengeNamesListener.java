/*
 * Callback that receives the list of challenge names once they have loaded.
 */
package com.prinevel.challenge.ui;

import java.util.List;

public interface ChallengeNamesListener {
    void onNamesLoaded(List<String> challenges);
}
