/*
 * Callbacks for ResponsesListPresenter: showResponses replaces the list and appendResponses adds a
 * page, each with the total; the error methods report append and refresh failures.
 */
package com.prinevel.challenge.ui.responses;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface ResponsesView extends EndlessView {
    void showResponses(List<StellarChallenges.Model.Response> responses, int totalEntries);
    void appendResponses(List<StellarChallenges.Model.Response> responses, int totalEntries);
    void showAppendError(String errorMessage);
    void showRefreshError(String errorMessage);
}
