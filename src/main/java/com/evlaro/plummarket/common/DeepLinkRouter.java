/*
 * Routes an incoming link to a details screen, chosen by whether the link carries a reward, event
 * or punchcard query parameter, checked in that order. Reward and event values that parse as
 * integers are sent as an int id extra; any other value is sent as a string name extra flagged as
 * coming from a deep link. Every launch builds a back stack with MainActivity under the details
 * screen. A single lazily created instance is shared, and it holds no state.
 */
package com.evlaro.plummarket.common;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.coupons.CouponOfferDetailsActivity;
import com.evlaro.plummarket.event.EventDetailsActivity;
import com.evlaro.plummarket.punchcard.PunchcardDetailsActivity;
import com.prinevel.offers.ui.OfferDetailsActivity;

import java.util.HashMap;

public class DeepLinkRouter {
    /**
     * The constant names double as the query parameter names, through toString.
     */
    public enum LinkType { reward, event, punchcard }
    private static final HashMap<DeepLinkRouter.LinkType, Class> activityByLinkType = new HashMap<>();
    static {
        activityByLinkType.put(LinkType.reward, CouponOfferDetailsActivity.class);
        activityByLinkType.put(LinkType.event, EventDetailsActivity.class);
        activityByLinkType.put(LinkType.punchcard, PunchcardDetailsActivity.class);
    }

    private static DeepLinkRouter instance;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static DeepLinkRouter getInstance() {
        if (instance == null) {
            instance = new DeepLinkRouter();
        }
        return instance;
    }

    /**
     * Returns true once a screen is started for the first non-empty parameter found. It returns
     * false for a null uri or when none of the three is present, and a link that carries both
     * reward and event opens only the reward.
     */
    public boolean handleUri(Activity activity, Uri data) {
        if (data != null) {
            if(!TextUtils.isEmpty(data.getQueryParameter(LinkType.reward.toString()))){
                String rewardKey = data.getQueryParameter(LinkType.reward.toString());
                // A value such as 42 goes under offerIdExtra as an int through the overload
                // without the deep-link flag. A non-numeric value, or one past int range, throws
                // NumberFormatException and goes under internalNameExtra as a string with the flag
                // set to true.
                try {
                    startDetailsActivity(activity, CouponOfferDetailsActivity.class,
                            OfferDetailsActivity.offerIdExtra, Integer.valueOf(rewardKey));
                }catch (NumberFormatException e){
                    // not a numeric id, treat it as an internal name
                    startDetailsActivity(activity, CouponOfferDetailsActivity.class,
                            OfferDetailsActivity.internalNameExtra, rewardKey, true);
                }
                return true;
            }
            else if(!TextUtils.isEmpty(data.getQueryParameter(LinkType.event.toString()))){
                String eventKey = data.getQueryParameter(LinkType.event.toString());
                try{
                    // Events are launched with the same extra keys as offers.
                    startDetailsActivity(activity, EventDetailsActivity.class,
                            OfferDetailsActivity.offerIdExtra, Integer.valueOf(eventKey));
                }catch (NumberFormatException e){
                    startDetailsActivity(activity, EventDetailsActivity.class,
                            OfferDetailsActivity.internalNameExtra, eventKey, true);
                }
                return true;
            }
            else if(!TextUtils.isEmpty(data.getQueryParameter(LinkType.punchcard.toString()))){
                String punchCardName = data.getQueryParameter(LinkType.punchcard.toString());
                // Punchcard values are never parsed as numbers and always go as a name.
                startDetailsActivity(activity, PunchcardDetailsActivity.class,
                        "punchcard_name", punchCardName, true);
                return true;
            }
        }
        return false;
    }

    public void startDetailsActivity(Context context, Class clazz, String key, String value,
                                     boolean fromDeepLink){
        // Carries the value under the given key plus the from_deep_link_key flag.
        Intent i = new Intent(context, clazz);
        i.putExtra(key, value);
        i.putExtra("from_deep_link_key", fromDeepLink);
        // Starting both intents together puts MainActivity beneath the details screen, so leaving
        // details returns there.
        TaskStackBuilder.create(context)
                .addNextIntent(new Intent(context, MainActivity.class))
                .addNextIntent(i)
                .startActivities();
    }

    /**
     * Sets no from_deep_link_key extra, so the receiving screen reads its default for that flag.
     */
    public void startDetailsActivity(Context context, Class clazz, String key, int value){
        Intent i = new Intent(context, clazz);
        i.putExtra(key, value);
        TaskStackBuilder.create(context)
                .addNextIntent(new Intent(context, MainActivity.class))
                .addNextIntent(i)
                .startActivities();
    }
}
