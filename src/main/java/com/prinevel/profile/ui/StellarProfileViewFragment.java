/*
 * Read-only profile fragment: after the base class supplies the layout, it collects the field
 * views from a fixed id list and the avatar view. The presenter delivers a profile and its
 * properties to showProfile, which binds the fields and the avatar and stores the mobile number
 * and email in member prefs using the context captured in onAttach. Load errors are ignored.
 */
package com.prinevel.profile.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.profile.ui.views.ProfileFieldView;
import com.prinevel.profile.ui.views.ProfileFieldViewHelper;
import com.prinevel.profile.ui.views.StellarProfileAvatarView;

import app.media.MemberPrefs;
import app.mvp.refresh.RefreshFragment;
import app.resources5.LayoutIds;
import app.kit.resources.Strings;
import app.resources5.ViewIds;

import java.util.List;

@Deprecated
public class StellarProfileViewFragment extends RefreshFragment<ProfileDataView, ProfilePresenter<ProfileDataView>> implements ProfileDataView {

    protected StellarProfileAvatarView avatarView;
    protected List<ProfileFieldView> fieldViews;
    /**
     * Captured in onAttach and used only in showProfile, so a profile must arrive while the
     * fragment is attached.
     */
    protected Context context;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_profile_view;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter<ProfileDataView>();
    }

    @Override
    public void showProfile(StellarNewProfile.Model.Profile profile, List<StellarNewProfile.Model.Datum> properties) {
        // fieldViews and avatarView are set in onCreateView, so showProfile before that fails.
        ProfileFieldViewHelper.bindProfileFields(profile, properties, fieldViews);
        avatarView.bindProfile(profile,null);
        // Saved again every time a profile is shown, overwriting the stored values.
        MemberPrefs.saveMobile(context, profile.getMobilePhone());
        MemberPrefs.saveEmail(context, profile.getEmail());
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // A field is bound only if its id is in this list, so a new field in the layout needs its
        // id added here.
        fieldViews = ProfileFieldViewHelper.findFieldViews(layout,
                ViewIds.email_edit_text,
                ViewIds.first_name_edit_text,
                ViewIds.last_name_edit_text,
                ViewIds.member_since_edit_text,
                ViewIds.member_id_edit_text,
                ViewIds.current_tier_edit_text,
                ViewIds.about_me_edit_text,
                ViewIds.birthdate_edit_text,
                ViewIds.mobile_phone_edit_text,
                ViewIds.gender_edit_text,
                ViewIds.facebook_profile_edit_text,
                ViewIds.instagram_profile_edit_text,
                ViewIds.twitter_profile_edit_text,
                ViewIds.mailing_state_edit_text,
                ViewIds.mailing_postal_code_edit_text,
                ViewIds.mailing_country_edit_text,
                ViewIds.email_boolean_view,
                ViewIds.e_statements_boolean_view,
                ViewIds.mail_offers_boolean_view,
                ViewIds.mobile_app_boolean_view,
                ViewIds.sms_boolean_view,
                ViewIds.receive_winning_number_emails);
        avatarView = (StellarProfileAvatarView) layout.findViewById(ViewIds.avatar_view);
        return layout;
    }

    @Override
    public int getScreenNameResId() {
        return Strings.screen_new_profile_view;
    }
}
