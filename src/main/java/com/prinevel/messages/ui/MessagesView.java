/*
 * Callbacks the presenter uses to update the messages screen: showMessages replaces the list,
 * appendMessages adds a later page, and refreshMessages or showLoadError report how a dismiss
 * ended.
 */
package com.prinevel.messages.ui;

import com.prinevel.messages.core.StellarMessages;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface MessagesView extends EndlessView {
    void showErrorMessage(final String message);

    void refreshMessages();

    void appendMessages(final List<StellarMessages.Model.Message> messages, final int totalEntries);

    void showMessages(List<StellarMessages.Model.Message> messages, int totalEntries);

    void showLoadError();
}
