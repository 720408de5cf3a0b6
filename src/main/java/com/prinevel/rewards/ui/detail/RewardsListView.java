/*
 * Defines the callbacks the rewards list presenter drives: replacing or appending reward pages
 * with the server total, supplying filter categories, and reporting load and category errors
 * separately.
 */
package com.prinevel.rewards.ui.detail;

import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.rewards.core.StellarRewards.Model;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface RewardsListView extends EndlessView
{
    void setRewards(List<Model.Reward> Rewards, int totalEntries);
    void setCategories(List<StellarRewards.Model.Category> categories);
    void showLoadError(String errorMsg);
    void showCategoryError(String errorMsg);
    void appendRewards(List<Model.Reward> rewards, int totalEntries);
}
