/*
 * Backs a RecyclerView list of activity entries that can be narrowed by a text search. Two lists
 * are kept apart: the full list of loaded entries, and a filtered visible list that all rows,
 * counts and view types are drawn from. addItems and clearItems keep the full list in step, so
 * filterActivities and resetFilter can rebuild the visible list at any time. Each bound row shows
 * a relative timestamp, HTML-rendered labels and, for a nonzero metric amount, a formatted points
 * badge. When details are enabled in resources, tapping a row starts an Intent chosen from the
 * entry's details context.
 */
package com.prinevel.activities.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.activities.core.StellarActivities;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.kit.res.BoolIds;
import app.kit.res.DrawableIds;
import app.kit.res.LayoutIds;
import app.kit.res.MipmapIds;
import app.kit.res.PluralIds;
import app.res.ViewIds;
import app.session.NavigationActions;
import app.session.NavigationActions.ChallengeActions;
import app.session.NavigationActions.CodeScannerActions;
import app.session.NavigationActions.NewsfeedActions;
import app.session.NavigationActions.OfferActions;
import app.session.NavigationActions.PreferenceActions;
import app.session.NavigationActions.ProfileActions;
import app.session.NavigationActions.ReceiptActions;
import app.session.NavigationActions.ReferralActions;
import app.session.NavigationActions.RewardActions;
import app.media.DateHelper;
import app.media.StringUtils;
import app.media.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivitiesAdapter extends LoadingAdapter<StellarActivities.Model.Activity, RecyclerView.ViewHolder> {

    /**
     * Every loaded entry, in load order; filtering never removes from it, so it is the source that
     * filterActivities and resetFilter copy from.
     */
    private List<StellarActivities.Model.Activity> allActivities;

    /**
     * Subset of allActivities that the rows are drawn from; positions passed to getItemCount,
     * getItemViewType and onBindItemViewHolder index into this list.
     */
    protected List<StellarActivities.Model.Activity> visibleActivities;
    /**
     * Entry count reported with the data, which can exceed the number loaded so far; the fragment
     * uses it to work out its paging threshold.
     */
    private int totalEntries;

    /**
     * Read from resources when a holder is created, so both flags hold their resource values
     * before any row is bound.
     */
    private boolean showAppLogo;
    private boolean detailsEnabled;
    private boolean showPointTitle;
    private boolean showMetric;
    private boolean showDecimal;
    /**
     * Scratch values overwritten for each bound row, holding the last row's parsed amount and its
     * display text.
     */
    protected double metricValue;
    protected String metricAmount;

    /**
     * Taken from the first parent seen in onCreateItemViewHolder and kept for binding, resources
     * and starting intents.
     */
    protected Context context;

    /**
     * Two separate copies are made so that clearing and refilling the visible list during a search
     * leaves the full list intact.
     */
    public ActivitiesAdapter(List<StellarActivities.Model.Activity> activities, int totalEntries) {
        super(activities);
        this.totalEntries = totalEntries;
        this.allActivities = new ArrayList<>(activities);
        this.visibleActivities = new ArrayList<>(activities);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }

        // The layout is inflated without attaching it, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.stellar_list_item_activities, parent, false);
        showAppLogo = context.getResources().getBoolean(BoolIds.show_app_logo_on_list);
        detailsEnabled = context.getResources().getBoolean(BoolIds.enable_activity_details);
        return new ActivityViewHolder(view);
    }

    @Deprecated
    public void setShowDecimal(boolean showDecimal) {
        this.showDecimal = showDecimal;
    }

    public void setShowMetric(boolean showMetric) { this.showMetric = showMetric; }

    public void setShowPointTitle(boolean showPointTitle) { this.showPointTitle = showPointTitle; }

    /**
     * Counts loaded entries, not filtered ones; the fragment subtracts this from the total to find
     * how many entries are still unloaded.
     */
    public int getAllActivityCount() {
        return allActivities.size();
    }

    @Override
    public int getItemCount() {
        if (visibleActivities.isEmpty()) {
            return 1; // This is one row we will use for the empty view.
        }

        // While loading, one extra footer row sits at index size(); for example, 10 visible
        // entries give 11 rows.
        return (isLoading())
                ? visibleActivities.size() + 1
                : visibleActivities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 444: reload row, 333: loading row, 111: empty view, 0: activity row
        return (isLoading() && position >= visibleActivities.size())
                ? (isReloadMore()) ? 444 : 333
                : (visibleActivities.isEmpty()) ? 111 : 0;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    /**
     * Restores every loaded entry to view and redraws the whole list.
     */
    public void resetFilter() {
        visibleActivities.clear();
        visibleActivities.addAll(allActivities);
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for a null or non-numeric amount, which makes the row take the no-points branch;
     * "12.7" gives 12.7.
     */
    private double parseMetricAmount(String value) {
        double points = 0;

        if (value == null) return points;

        try {
            points = Double.parseDouble(value);
        } catch (NumberFormatException ignored) {

        }

        return points;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public String formatPoints(String points) {
        // An empty amount stays empty instead of being passed to the number formatter.
        return (points.isEmpty()) ? "" : StringUtils.formatNumericString(points);
    }

    /**
     * Both local lists are emptied along with the base adapter's items, so a following addItems
     * starts from nothing.
     */
    @Override
    public void clearItems() {
        super.clearItems();
        this.allActivities.clear();
        this.visibleActivities.clear();
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // With no visible entries the single row is the empty view, so there is no entry to bind.
        if (visibleActivities == null || this.visibleActivities.isEmpty()) {
            return;
        }

        // The loading footer occupies index size() and has no entry behind it.
        if ((isLoading() && position == visibleActivities.size())) return;

        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        StellarActivities.Model.Activity activity = this.visibleActivities.get(position);

        String timestamp = DateHelper.getRelativeTime(context, activity.getTimeStamp().getTime());
        holder.timestampText.setText(timestamp);

        holder.descriptionText.setText(Html.fromHtml(activity.getTypeLabel()));
        holder.labelText.setText(Html.fromHtml(activity.getLabel()));

        metricAmount = activity.getMetricAmount();
        metricValue = parseMetricAmount(metricAmount);
        // The plural form is picked from the truncated whole number, so "1.5" selects the form for
        // 1.
        String displayName = context.getResources().getQuantityString(PluralIds.primary_metric_name, (int) metricValue);

        // With decimals off the amount is shown truncated toward zero: "12.7" becomes "12" and
        // "0.4" becomes "0", although 0.4 still counts as nonzero below.
        if (!showDecimal) {
            metricAmount = (int) metricValue + "";
        }

        if (metricValue != 0) {

            if (showPointTitle) {
                holder.pointsTitle.setVisibility(View.VISIBLE);
            }

            if (showMetric) {
                if (!TextUtils.isEmpty(displayName)) {
                    holder.metricDisplayNameText.setText(displayName);
                    holder.metricDisplayNameText.setVisibility(View.VISIBLE);
                }
            }

            holder.pointsText.setVisibility(View.VISIBLE);
            holder.pointsText.setText(formatPoints(metricAmount));
            holder.pointContainer.setBackground(context.getResources().getDrawable(DrawableIds.activity_point_container_bg_drawable));

        } else {
            // Views are hidden explicitly because a recycled holder may still show points from the
            // entry it bound before.
            holder.metricDisplayNameText.setVisibility(View.GONE);
            holder.pointsTitle.setVisibility(View.GONE);
            holder.pointsText.setVisibility(View.GONE);

            if (showAppLogo) {
                holder.pointContainer.setBackground(context.getResources().getDrawable(MipmapIds.ic_launcher));

            }

            else {
                holder.pointContainer.setBackground(context.getResources().getDrawable(DrawableIds.activity_point_container_bg_drawable));
            }
        }

        // Only when details are enabled is the click state set here; otherwise the holder keeps
        // whatever the layout defines.
        if (detailsEnabled) {
            setupClickAction(activity, holder.itemContainer);
        }
    }

    /**
     * Sets or clears the row's click listener on every call, because a recycled view may still
     * hold a listener from another entry. Entries with null details or an empty context string are
     * made unclickable.
     */
    private void setupClickAction(StellarActivities.Model.Activity activity, View clickableView) {
        clickableView.setClickable(true);

        // Built once per bind and captured by the listener, so each tap starts the same action and
        // extras.
        final Intent intent = new Intent();
        String type = activity.getDetails() == null ? "" : activity.getDetails().getContext();
        if (!TextUtils.isEmpty(type)) {
            // Each supported context picks an action and attaches the ids it needs; any case that
            // ends in return leaves the row unclickable.
            switch (StellarActivities.Model.ActivityType.getType(type)) {
                case CHALLENGE:
                    intent.setAction(ChallengeActions.challengeResponseDetailsAction(context));
                    intent.putExtra("RESPONSE_ID", parseResponseId(activity.getDetails()));
                    break;

                case CODE:
                    intent.setAction(CodeScannerActions.codeScannerAction(context));
                    break;

                case OFFER:
                    intent.setAction(OfferActions.offerResponseDetailsAction(context));
                    intent.putExtra(NavigationActions.OFFER_ID_EXTRA, getParentId(activity.getDetails()));
                    intent.putExtra("OFFER_RESPONSE_ID", parseResponseId(activity.getDetails()));
                    break;

                case REDEMPTION:
                    intent.setAction(RewardActions.rewardRedemptionDetailsAction(context));
                    intent.putExtra("REDEMPTION_ID", parseResponseId(activity.getDetails()));
                    break;

                case PRODUCT:
                    // A product entry opens receipt details only when its type name is RECEIPT;
                    // otherwise the row is not clickable.
                    if (StellarActivities.Model.ActivityType.getType(activity.getTypeName()) == StellarActivities.Model.ActivityType.RECEIPT) {
                        intent.setAction(ReceiptActions.receiptDetailsAction(context));
                        intent.putExtra(NavigationActions.RECEIPT_ID_EXTRA, parseResponseId(activity.getDetails()));
                    } else {
                        clickableView.setOnClickListener(null);
                        clickableView.setClickable(false);
                        return;
                    }
                    break;

                case REFERRAL:
                    intent.setAction(ReferralActions.referralsAction(context));
                    break;

                case NEWSFEED:
                    if (StellarActivities.Model.ActivityType.isNewsfeedPost(activity.getDetails())) {
                        intent.setAction(NewsfeedActions.newsfeedDetailsAction(context));
                        intent.putExtra("KEY_POST_ID", parseResponseId(activity.getDetails()));
                        break;
                    }
                    // Other newsfeed entries are handled like UI entries.
                case UI:
                    if (StellarActivities.Model.ActivityType.getType(activity.getTypeName()) == StellarActivities.Model.ActivityType.PROFILE) {
                        intent.setAction(ProfileActions.profileViewEditAction(context));
                        break;
                    }
                    if (StellarActivities.Model.ActivityType.getType(activity.getTypeName()) == StellarActivities.Model.ActivityType.PREFERENCE) {
                        intent.setAction(PreferenceActions.preferenceAction(context));
                        break;
                    }
                    // Any other entry has no details screen.
                default:
                    clickableView.setOnClickListener(null);
                    clickableView.setClickable(false);
                    return;
            }

            clickableView.setClickable(true);
            clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(intent);
                }
            });

        } else {
            clickableView.setOnClickListener(null);
            clickableView.setClickable(false);
        }
    }

    /**
     * Takes the integer before the first hyphen of the integration id: "42-abc" gives 42. Null
     * details, a null id or a non-numeric prefix give -1.
     */
    private int parseResponseId(StellarActivities.Model.ActivityDetails details) {
        try {
            String component = details.getIntegrationId().split("-")[0];
            return Integer.parseInt(component);
        }
        catch (Exception ignored) {}

        return -1;
    }

    /**
     * Returns -1 if reading the parent id throws, for example when details is null.
     */
    private int getParentId(StellarActivities.Model.ActivityDetails details) {
        try {
            return details.getParentId();
        }
        catch (Exception ignored) {
        }

        return -1;
    }

    /**
     * Only the full list grows here; the visible list catches up when the caller next runs
     * filterActivities or resetFilter.
     */
    @Override
    public void addItems(List<StellarActivities.Model.Activity> items) {
        super.addItems(items);
        allActivities.addAll(items);
    }

    /**
     * Keeps entries whose label or type label contains the query, ignoring case under the default
     * locale; "rew" matches the label "Reward redeemed". An empty query restores every entry
     * through resetFilter.
     */
    public void filterActivities(String query) {
        visibleActivities.clear();

        if (query != null && query.isEmpty()) {
            resetFilter();
        }

        else {
            for (StellarActivities.Model.Activity activity : allActivities) {
                if (activity.getLabel().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault())) ||
                        activity.getTypeLabel().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault())))
                    visibleActivities.add(activity);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Holds references to one row's views so that binding avoids repeated lookups; itemContainer
     * is the view that receives the click state.
     */
    protected class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public TextView pointsText;
        public TextView labelText;
        public View pointContainer;
        public TextView descriptionText;
        public TextView metricDisplayNameText;
        public TextView pointsTitle;
        public View itemContainer;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            ImageView iconImage = (ImageView) ViewUtils.findViewOrRoot(itemView, ViewIds.icon_image_view);
            timestampText = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.timestamp_text_view);
            descriptionText = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.description_text_view);
            pointContainer = ViewUtils.findViewOrRoot(itemView, ViewIds.point_container);
            pointsText = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.points_text_view);
            labelText = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.label_text_view);
            metricDisplayNameText = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.metric_display_name_text_view);
            pointsTitle = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.points_title);
            itemContainer = itemView.findViewById(ViewIds.activity_list_item_container);
        }
    }
}
