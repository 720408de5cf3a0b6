/*
 * Shows a paged list of messages and opens the screen that matches a tapped message's attachment.
 * The presenter delivers the first page through showMessages, which replaces the list, and later
 * pages through appendMessages. A local broadcast or a confirmed dismiss shows the refresh spinner
 * and restarts loading from page one. Offer and award taps go through a MessageActionListener when
 * one is returned, else through a direct intent or an asynchronous fetch whose listener clears the
 * loading flag; while that flag is set, further taps are ignored. The refresh receiver is
 * registered in onAttach and unregistered in onDestroy.
 */
package com.prinevel.messages.ui;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.session.NavigationActions;
import stellar.sdk.analytics.AnalyticsManager.ScreenNameProvider;
import app.sound.DialogUtils;
import app.sound.NotificationHelper;
import app.sound.PrefsHelper;
import app.common.ui.media.DimensionUtils;
import app.ids.BoolResIds;
import app.resources4.DrawableIds;
import app.resource.ids.LayoutIds;
import app.resource.ids.ResourceIds;
import app.shared.resource.StringIds;

import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.messages.core.StellarMessages;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.rewards.core.StellarAwards;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.SpacingItemDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import java.util.List;
import java.util.Locale;

public class MessagesFragment extends EndlessListFragment<MessagesAdapter, MessagesView, MessagesPresenter<MessagesView>>
        implements MessagesView, ScreenNameProvider, MessagesAdapter.OnMessageActionListener {

    /**
     * Id of the message chosen in onMessageDeleted; the confirm callback dismisses it and
     * refreshMessages cancels its notification.
     */
    private int pendingId;
    /**
     * Attachment id of the message being dismissed; refreshMessages looks it up in the adapter to
     * decide whether to update the threshold and notification.
     */
    private int pendingOfferId;
    /**
     * True while an offer or award fetch or a dismiss is in flight; onMessageClicked ignores taps
     * while it is set, so a second tap cannot start a second fetch.
     */
    private boolean loading = false;
    private MessageActionListener actionListener;
    /**
     * Row view of the last tapped message; getSharedElements searches it for the icon, so it must
     * be set by a click before a transition starts.
     */
    protected View rootView;
    /**
     * Last tapped message; prepareIntent reads its attachment thumbnail, so it needs a click with
     * a non-null attachment first.
     */
    protected StellarMessages.Model.Message message;
    /**
     * Read from a boolean resource in onAttach; when true, offer taps open the details screen
     * directly instead of fetching the offer first.
     */
    protected boolean offerUrlDetail;
    protected MessagesAdapter adapter;

    /**
     * Fires on the local "message_received_event_action" broadcast: shows the spinner and asks the
     * presenter to reload from page one.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.setRefreshing(true);
            getPresenter().startLoading();
        }
    };

    /**
     * Id of the last tapped message that had an attachment; the asynchronous offer and award
     * listeners pass it on as MESSAGE_RESPONSE_ID because they run after the click has returned.
     */
    protected int messageResponseId;

    public static StellarMessages.ATTACHMENT_TYPES parseAttachmentType(String type) {
        StellarMessages.ATTACHMENT_TYPES attachmentType;
        try {
            // Lowercases with Locale.US so the result does not depend on the device language, then
            // valueOf must match a constant name exactly; for example "Offer" becomes offer, while
            // null throws NullPointerException and an unmatched string throws
            // IllegalArgumentException, both giving none.
            attachmentType = StellarMessages.ATTACHMENT_TYPES.valueOf(type.toLowerCase(Locale.US));
        } catch (NullPointerException | IllegalArgumentException ex) {
            // Missing or unrecognised types are treated as having no attachment
            attachmentType = StellarMessages.ATTACHMENT_TYPES.none;
        }
        return attachmentType;
    }

    /**
     * Receives the offer fetched after an offer tap; both outcomes clear the loading flag and
     * spinner so taps work again.
     */
    protected StellarOffers.OfferReceivedListener offerListener = new StellarOffers.OfferReceivedListener() {
        @Override
        public void success(StellarOffers.Model.Offer data) {
            loading = false;
            refreshLayout.setRefreshing(false);
            boolean externalUrl = !TextUtils.isEmpty(data.getUrl());
            // An offer without a URL opens the in-app details screen, but only while the fragment
            // is attached; if it has been detached, nothing opens.
            if (!externalUrl && isAdded()) {
                Intent intent = new Intent(NavigationActions.OfferActions.offerDetailsAction(getActivity()));
                intent.putExtra(NavigationActions.OFFER_ID_EXTRA, data.getId());
                intent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                startActivity(intent);
            } else if (externalUrl) {
                openUrl(data.getUrl());
                // After opening the external URL, the tap is reported as a response to the offer;
                // both outcomes of that call are ignored.
                StellarOffers.respondToOffer(data.getId(), new StellarOffers.OfferResponseSuccessListener() {
                    @Override
                    public void success(StellarSuccessResponse data) {
                    }

                    @Override
                    public void failure(final String error) {
                    }
                });
            }
        }

        @Override
        public void failure(String error) {
            loading = false;
            refreshLayout.setRefreshing(false);
            // A failed fetch shows a dialog saying the offer is not available.
            DialogUtils.showConfirmWithSound(getActivity(), StringIds.offer_not_available_dialog_title, StringIds.offer_not_available_dialog_message, StringIds.ok, null, true);
        }
    };

    /**
     * Receives the award fetched after an award tap; on success it opens the reward screen with
     * the award's id, status and reward, and on failure it only clears the loading state.
     */
    protected StellarAwards.RewardAwardReceivedListener awardListener = new StellarAwards.RewardAwardReceivedListener() {
        @Override
        public void success(StellarAwards.Model<StellarRewards.Model.Reward>.Award<StellarRewards.Model.Reward> data) {
            loading = false;
            refreshLayout.setRefreshing(false);
            openRewardDetail(data.getId(), data.getStatus(), data.getObject());
        }

        @Override
        public void failure(String error) {
            loading = false;
            refreshLayout.setRefreshing(false);
        }
    };

    public static MessagesFragment newInstance() {
        return new MessagesFragment();
    }

    private void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // Starting an activity needs an attached fragment; when it is detached, the URL is
        // silently not opened.
        if (isAdded()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No external browser available; fall back to the in-app web view
                Intent intent = new Intent(NavigationActions.WebViewActions.webViewAction(getActivity()));
                intent.putExtra("extra.url", url);
                intent.putExtra("extra.title", getString(StringIds.webview_title));
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_messages;
    }

    @Override
    protected View[] getSharedElements() {
        // Uses rootView from the last click, so this is only valid after onMessageClicked has run.
        return new View[]{rootView.findViewById(ResourceIds.icon_image_view)};
    }

    protected void updateBadgeCount() {
        // Removes the stored "badge_count" preference; showMessages calls this after each
        // first-page load.
        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        prefsHelper.remove("badge_count");
    }

    public MessageActionListener getActionListener() {
        return actionListener;
    }

    /**
     * Overridable hook; the fragment passes itself so the adapter can report clicks and delete
     * requests back to it.
     */
    protected MessagesAdapter createAdapter(List<StellarMessages.Model.Message> data) {
        return new MessagesAdapter(data, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Opening the list clears all posted notifications; the receiver registered next is
        // removed in onDestroy.
        NotificationHelper.clearAllNotifications(context);
        Resources res = context.getResources();
        offerUrlDetail = res.getBoolean(BoolResIds.offer_url_detail);
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, new IntentFilter("message_received_event_action"));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showMessages(List<StellarMessages.Model.Message> messages, int total) {
        // The total entry count becomes the endless-scroll threshold before the rows are shown.
        setThreshold(total);
        // An adapter that is no longer the one set on the RecyclerView, for example after the view
        // was recreated, is dropped so a new one gets attached.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            adapter = null;
        }
        if (adapter == null) {
            adapter = createAdapter(messages);
            // Spacing and divider decorations are added only when a new adapter is created;
            // reusing the adapter skips them, so they are not stacked on each reload.
            recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(2.0F, getContext())));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), DrawableIds.line_divider));
        } else {
            // A reload replaces the rows instead of appending, so page one from startLoading never
            // duplicates existing items.
            adapter.clearItems();
            adapter.addItems(messages);
        }
        updateBadgeCount();
    }

    @Override
    public void showLoadError() {
        setLoading(false);
        if (isAdded()) {
            DialogUtils.showSnackbarWithSound(getView(), getString(StringIds.error_dissmiss_message), true);
        }
    }

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_messages_list;
    }

    @Override
    public void appendMessages(List<StellarMessages.Model.Message> messages, int total) {
        // Later pages extend the adapter created by showMessages; if no adapter exists yet, the
        // page is dropped and an error is logged.
        setThreshold(total);
        if (adapter != null) {
            adapter.addItems(messages);
        } else {
            Log.e("MyGCMListenerService", "ERROR: Messages Adapter == NULL during Append!");
        }
    }

    @Override
    protected void prepareIntent(Intent intent) {
        super.prepareIntent(intent);
        // Passes the tapped attachment's thumbnail URL for the shared element transition; this
        // throws if message or its attachment is null.
        intent.putExtra("shared_element_challenge_image", message.getAttachment().getImageUrlThumb());
    }

    /**
     * Called after a dismiss succeeds. If the adapter still holds an item for pendingOfferId, the
     * threshold and notification are updated. Then the whole list is reloaded, which drops the
     * dismissed row. pendingOfferId comes from the attachment id passed to onMessageDeleted.
     */
    @Override
    public void refreshMessages() {
        setLoading(false);
        // The lookup uses the attachment id saved by onMessageDeleted; when it is found, the
        // threshold becomes the current row count before the reload below.
        if (adapter.getMessage(pendingOfferId) != null) {
            setThreshold(adapter.getItemCount());
           if(getActivity() != null) {
                NotificationHelper.cancelNotification(pendingId, getActivity());
            }
        }
        // The refresh layout is copied and null-checked because the dismiss result can arrive
        // after the view is gone; in that case no reload starts.
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            getPresenter().startLoading();
        }
    }

    /**
     * Overridable hook around the static createAttachmentIntent; both the click path and
     * openRewardDetail build their intents through it.
     */
    protected Intent buildAttachmentIntent(Context context, final String attachmentType, final int attachmentId, final int messageId) {
        return createAttachmentIntent(context, attachmentType, attachmentId, messageId);
    }

    @Override
    public void onMessageClicked(StellarMessages.Model.Message item, View view, int position) {
        // Taps are ignored while a fetch or dismiss is in flight; the tapped view, message and
        // position are kept for the shared element transition.
        if (!loading) {
            rootView = view;
            message = item;
            transitionPosition = position;
            StellarMessages.Model.Attachment attachment = message.getAttachment();
            int messageId = message.getId();
            // Every accepted tap is tracked as "opened" and its notification cancelled, even when
            // the message has no attachment; without an attachment nothing else happens.
            NotificationHelper.trackAndCancel(messageId, getActivity(), "opened");
            if (attachment != null) {
                String type = attachment.getType();
                int attachmentId = attachment.getId();
                StellarMessages.ATTACHMENT_TYPES attachmentType = parseAttachmentType(type);
                messageResponseId = messageId;
                // Offer taps go to the action listener if present, else straight to the details
                // screen when offerUrlDetail is set, else fetch the offer and let offerListener
                // decide between in-app details and an external URL.
                if (attachmentType == StellarMessages.ATTACHMENT_TYPES.offer) {
                    if (getActionListener() != null) {
                        getActionListener().openOffer(getActivity(), attachmentId);
                    } else if (offerUrlDetail) {
                        Intent intent = new Intent(NavigationActions.OfferActions.offerDetailsAction(getActivity()));
                        intent.putExtra(NavigationActions.OFFER_ID_EXTRA, attachmentId);
                        intent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                        startActivity(intent);
                    } else {
                        setLoading(true);
                        StellarOffers.refreshOffer(attachmentId, false, offerListener);
                    }
                } else if (attachmentType != StellarMessages.ATTACHMENT_TYPES.award) {
                    Intent intent = buildAttachmentIntent(getContext(), type, attachmentId, messageId);
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else {
                    // Award taps set the loading flag before handing off to the action listener or
                    // to the award fetch whose listener clears it.
                    setLoading(true);
                    if (getActionListener() != null) {
                        getActionListener().openAward(getActivity(), attachmentId);
                    } else {
                        StellarAwards.getAward(attachmentId, awardListener);
                    }
                }
            }
        }
    }

    /**
     * Keeps the tap-blocking flag and the spinner in step; refreshLayout must exist when this is
     * called.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public void onMessageDeleted(int id, int attachmentId) {
        // Both ids are stored before the dialog because the confirm callback and the later
        // refreshMessages read them from fields rather than from parameters.
        this.pendingOfferId = attachmentId;
        pendingId = id;
        // Only "yes" acts: it shows the spinner and asks the presenter to dismiss; the result
        // comes back through refreshMessages or showLoadError, and "no" leaves everything
        // unchanged.
        DialogUtils.showChoice(getActivity(), StringIds.blank_space, StringIds.dismiss_message_dialog_message, StringIds.yes, StringIds.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setLoading(true);
                getPresenter().dismissMessage(pendingId);
            }
        }, null);
    }

    @Override
    protected MessagesPresenter createPresenter() {
        return new MessagesPresenter<>(getActivity());
    }

    protected void openRewardDetail(int awardId, String awardStatus, StellarRewards.Model.Reward reward) {
        // Builds a reward intent from the reward's own id and the saved messageResponseId, then
        // adds the award's id and status so the reward screen knows which award was granted.
        Intent intent = buildAttachmentIntent(getContext(), "reward", reward.getId(), messageResponseId);
        intent.putExtra("AWARD_ID", awardId);
        intent.putExtra("AWARD_STATUS", awardStatus);
        if (intent != null && isAdded()) {
            startActivity(intent);
        }
    }

    @Override
    public void showErrorMessage(String message) {
    }

    /**
     * Returns null when the type is null or empty or parses to a constant without a case, such as
     * none; otherwise each type gets its own action and id extra plus MESSAGE_RESPONSE_ID. For
     * example "Post" with ids 7 and 3 lowercases to post and gives KEY_POST_ID 7,
     * MESSAGE_RESPONSE_ID 3 and the newsfeed details action.
     */
    public static Intent createAttachmentIntent(Context context, String attachmentType, int attachmentId, int messageId) {
        Intent intent = new Intent();
        if (attachmentType != null && !attachmentType.isEmpty()) {
            StellarMessages.ATTACHMENT_TYPES type = parseAttachmentType(attachmentType);
            switch (type) {
                case event:
                    intent.putExtra("MESSAGE_RESPONSE_ID", messageId);
                    intent.putExtra("event_id", attachmentId);
                    intent.setAction(NavigationActions.EventsActions.eventsListDetailAction(context));
                    break;
                case person:
                    intent.putExtra("MESSAGE_RESPONSE_ID", messageId);
                    // The member screen gets its id as a String, unlike the other types, which put
                    // int extras.
                    intent.putExtra("member_id", String.valueOf(attachmentId));
                    intent.setAction(NavigationActions.MemberActions.memberDetailsAction(context));
                    break;
                case post:
                    intent.putExtra("KEY_POST_ID", attachmentId);
                    intent.putExtra("MESSAGE_RESPONSE_ID", messageId);
                    intent.setAction(NavigationActions.NewsfeedActions.newsfeedDetailsAction(context));
                    break;
                case reward:
                    intent.putExtra("REWARD_ID", attachmentId);
                    intent.putExtra("MESSAGE_RESPONSE_ID", messageId);
                    intent.setAction(NavigationActions.RewardActions.rewardDetailsAction(context));
                    break;
                case offerresponse:
                    intent.setAction(NavigationActions.OfferActions.offerResponseDetailsAction(context));
                    intent.putExtra("OFFER_TYPE", 1000);
                    intent.putExtra("OFFER_RESPONSE_ID", attachmentId);
                    intent.putExtra("MESSAGE_RESPONSE_ID", messageId);
                    break;
                case offer:
                    intent.setAction(NavigationActions.OfferActions.offerDetailsAction(context));
                    intent.putExtra(NavigationActions.OFFER_ID_EXTRA, attachmentId);
                    intent.putExtra("MESSAGE_RESPONSE_ID", messageId);
                    break;
                case challenge:
                    intent.setAction(NavigationActions.ChallengeActions.challengeDetailsAction(context));
                    intent.putExtra("CHALLENGE_ID", attachmentId);
                    intent.putExtra("MESSAGE_RESPONSE_ID", messageId);
                    break;
                default:
                    return null;
            }
            return intent;
        }
        return null;
    }

    /**
     * Lets a host take over opening offers and awards; when one is returned, the fragment starts
     * no offer or award fetch itself.
     */
    public interface MessageActionListener {
        void openOffer(Context context, int offerId);

        void openAward(Context context, int awardId);
    }
}
