/*
 * Loads message pages through StellarMessages, passes them to the MessagesView, and relays dismiss
 * requests. One shared messagesListener handles every load: when a later page is loading, the data
 * goes through onSuccess to appendMessages, otherwise through showData to showMessages. Failures
 * are routed by whichever loading state is active. A dismiss result calls refreshMessages or
 * showLoadError on the view.
 */
package com.prinevel.messages.ui;

import android.content.Context;

import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.messages.core.StellarMessages;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

public class MessagesPresenter<T extends MessagesView> extends EndlessPresenter<T> {

    protected StellarMessages.MessagesReceivedListener messagesListener = new StellarMessages.MessagesReceivedListener() {
        @Override
        public void success(StellarMessages.Model.Messages data) {
            // A null result is ignored, so the view gets no callback at all for it.
            if (data != null) {
                if (MessagesPresenter.this.isLoadingMore()) {
                    onSuccess(data);
                } else {
                    showData(data);
                }
            }
        }

        @Override
        public void failure(String error) {
            // isLoading is checked first, so a failure during a full load shows an error even if a
            // later-page load is also marked.
            if (MessagesPresenter.this.isLoading()) {
                showError(error);
            } else if (MessagesPresenter.this.isLoadingMore()) {
                onError(error);
            } else {
                handleError(error);
            }
        }
    };

    /**
     * The context argument is not kept; every call goes through the static StellarMessages
     * methods.
     */
    public MessagesPresenter(Context context) {
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        getView().showErrorMessage(error);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Both startLoading and loadData request page one through refreshMessages, while
        // markLoading fetches the requested page through getMessages.
        StellarMessages.refreshMessages(1, messagesListener);
    }

    @Override
    public void markLoading(int resetPage) {
        super.markLoading(resetPage);
        StellarMessages.getMessages(resetPage, messagesListener);
    }

    @Override
    public void loadData() {
        StellarMessages.refreshMessages(1, messagesListener);
    }

    protected StellarModule.Listener<StellarSuccessResponse> dismissListener = new StellarModule.Listener<StellarSuccessResponse>() {
        @Override
        public void success(final StellarSuccessResponse data) {
            getView().refreshMessages();
        }

        @Override
        public void failure(String error) {
            getView().showLoadError();
        }
    };

    public void dismissMessage(int messageId) {
        StellarMessages.dismissMessage(messageId, dismissListener);
    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);
        // The cast relies on messagesListener being the only source of data, and it only passes
        // Messages objects.
        StellarMessages.Model.Messages messages = (StellarMessages.Model.Messages) data;
        getView().appendMessages(messages.getMessages(), messages.getTotalEntries());
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        getView().showErrorMessage(message);
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);
        StellarMessages.Model.Messages messages = (StellarMessages.Model.Messages) data;
        getView().showMessages(messages.getMessages(), messages.getTotalEntries());
    }
}
