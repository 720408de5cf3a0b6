/*
 * Contract the presenter uses to hand activity pages to the screen: a full replacement list, an
 * appended page, or an error message.
 */
package com.prinevel.activities.ui;

import com.prinevel.activities.core.StellarActivities;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface ActivitiesListView extends EndlessView {

    void showActivities(List<StellarActivities.Model.Activity> activities, int totalEntries);
    void appendActivities(List<StellarActivities.Model.Activity> activities, int totalEntries);

    void showError(String error);

}
