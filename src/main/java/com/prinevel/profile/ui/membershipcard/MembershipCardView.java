/*
 * Callbacks the membership card presenter drives: profile or error, banner set or cleared, tier
 * label set or refreshed, and the pending camera photo Uri.
 */
package com.prinevel.profile.ui.membershipcard;

import com.prinevel.profile.core.StellarNewProfile;

import ui.state.StatefulMvpView;

public interface MembershipCardView extends StatefulMvpView {
    void setProfile(StellarNewProfile.Model.Profile profile);

    void showProfileError(String error);

    void setBannerUrl(String url);

    void clearBanner();

    void setTierLabel(String label);

    void refreshTier();

    void setPendingImageUri(String uri);
}
