/*
 * Shows inbox messages in a LoadingAdapter and turns row taps and delete taps into calls on one
 * OnMessageActionListener. Each bind fills a cached MessageViewHolder and installs handlers that
 * capture that row's message. The adapter keeps its own reference to the list it was given, and
 * getMessage searches that list to find a message by its attachment id.
 */
package com.prinevel.messages.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.messages.core.StellarMessages;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.media.DateHelper;
import app.media.ImageLoader;
import app.resource.ids.LayoutIds;
import app.resource.ids.ResourceIds;

import java.util.List;

/**
 * Inbox rows: tapping a row opens it, its delete button asks to dismiss it.
 */
public class MessagesAdapter extends LoadingAdapter<StellarMessages.Model.Message, RecyclerView.ViewHolder> {

    public interface OnMessageActionListener {
        void onMessageClicked(StellarMessages.Model.Message item, View view, int position);

        /**
         * attachmentId is 0 when the message has no attachment.
         */
        void onMessageDeleted(int id, int attachmentId);
    }

    /**
     * The same list object passed to the superclass, so getMessage scans the list the caller
     * holds.
     */
    private final List<StellarMessages.Model.Message> messages;
    private final OnMessageActionListener listener;

    public MessagesAdapter(List<StellarMessages.Model.Message> messages, OnMessageActionListener listener) {
        super(messages);
        this.messages = messages;
        this.listener = listener;
    }

    /**
     * The listed message whose attachment has this id, or null.
     */
    public StellarMessages.Model.Message getMessage(int attachmentId) {
        // Linear scan that returns the first match. Messages without an attachment are skipped
        // rather than matched on the 0 that the delete handler sends for them.
        for (StellarMessages.Model.Message message : messages) {
            if (message.getAttachment() != null && message.getAttachment().getId() == attachmentId) {
                return message;
            }
        }
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stellar_list_item_messages, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MessageViewHolder holder = (MessageViewHolder) viewHolder;
        final StellarMessages.Model.Message message = getItem(position);
        Context context = holder.itemView.getContext();
        holder.titleView.setText(message.getTitle());
        holder.bodyView.setText(message.getBody());
        // The server date string is converted for display using the row's context.
        holder.dateView.setText(DateHelper.serverToDisplayDate(message.getCreatedAt(), context));
        ImageLoader.RequestBuilder requestBuilder = ImageLoader.createDefaultBuilder(context);
        // A message without an attachment passes a null URL to the loader.
        requestBuilder.load(message.getAttachment() != null ? message.getAttachment().getImageUrlThumb() : null);
        requestBuilder.into(holder.iconView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, because rows may have moved
                // since binding. RecyclerView reports NO_POSITION (-1) for a row no longer in the
                // adapter.
                listener.onMessageClicked(message, holder.itemView, holder.getAdapterPosition());
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the message id with its attachment id, or 0 when there is no attachment;
                // removing the row is left to the listener.
                listener.onMessageDeleted(message.getId(), message.getAttachment() != null ? message.getAttachment().getId() : 0);
            }
        });
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView titleView;
        final TextView bodyView;
        final TextView dateView;
        final View deleteButton;

        MessageViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ResourceIds.icon_image_view);
            titleView = itemView.findViewById(ResourceIds.title_text_view);
            bodyView = itemView.findViewById(ResourceIds.body_text_view);
            dateView = itemView.findViewById(ResourceIds.date_text_view);
            deleteButton = itemView.findViewById(ResourceIds.delete_button);
        }
    }
}
