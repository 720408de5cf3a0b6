/*
 * Turns a secondary reward JSON object into one line of text from string resources. A points
 * reward, marked by an amount key, takes precedence over a reward object. The reward object's type
 * selects contest or certificate/product wording, and share chooses between the two variants of
 * each resource. A null input, a reward without both type and heading, or an unknown type gives an
 * empty string.
 */
package com.prinevel.challenge.ui;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.google.gson.JsonObject;

import app.res2.StringRes;

public class SecondaryRewardFormatter {


    private static String logTag = "j";

    public static String buildSecondaryRewardText(JsonObject secondaryReward, Context context, boolean share) {


        String rewardMessage = "";
        if (secondaryReward != null) {


            // points reward
            if (secondaryReward.has("amount")) {
                String amount = secondaryReward.get("amount").getAsString();
                // A points reward must also carry metric.name; without the metric object, the get
                // call throws. Example: amount 50 and metric name Points format the resource with
                // "50" and "Points".
                String metricName = secondaryReward.getAsJsonObject("metric").get("name").getAsString();

                rewardMessage = String.format(context.getString(share ? StringRes.secondary_rewards_amount_body_points : StringRes.secondary_rewards_amount_body_points_cont), amount, metricName);

            }

            // contest, certificate or product reward
            else if (secondaryReward.has("reward")) {
                // A reward key whose value is JSON null makes the cast throw here rather than
                // reach the else branch.
                JsonObject rewardObject = secondaryReward.getAsJsonObject("reward");

                if (rewardObject != null) {
                    if (rewardObject.has("type") && rewardObject.has("heading")) {
                        // Display the heading html entity
                        String type = rewardObject.get("type").getAsString();

                        switch (type) {
                            case "contest":

                                // HTML entities in the heading are decoded by Html.fromHtml before
                                // formatting.
                                rewardMessage = String.format(context.getString(share ? StringRes.secondary_rewards_contest_body : StringRes.secondary_rewards_contest_body_cont), Html.fromHtml(rewardObject.get("heading").getAsString()));
                                break;
                            case "certificate":
                            case "product":
                                rewardMessage = String.format(context.getString(share ? StringRes.secondary_rewards_amount_body : StringRes.secondary_rewards_amount_body_cont), Html.fromHtml(rewardObject.get("heading").getAsString()));
                                break;
                            default:
                                Log.e(logTag, "No Rewards object in Secondary Reward");
                                return "";
                        }

                    }
                } else {
                    Log.e(logTag, "No Rewards object in Secondary Reward");
                    return "";
                }

            }
            // Also logged when rewardMessage stayed empty, for example when neither amount nor
            // reward is present.
            Log.d(logTag, "Secondary Reward String:" + rewardMessage);
        }
        return rewardMessage;
    }


}
