/*
 * Callback fired when a named selection produces a file part item.
 */
package com.prinevel.challenge.ui;

import app.upload.FilePart;

public interface ChallengeSelectionListener {
    void onSelected(String selectionName, FilePart item);
}
