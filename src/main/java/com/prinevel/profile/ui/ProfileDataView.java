/*
 * Declares what a loading-capable view must accept: a loaded profile with its list of field
 * metadata, or an error message.
 */
package com.prinevel.profile.ui;

import app.mvp.refresh.LoadingView;

import com.prinevel.profile.core.StellarNewProfile.Model.Datum;
import com.prinevel.profile.core.StellarNewProfile.Model.Profile;

import java.util.List;

public interface ProfileDataView extends LoadingView {
    void showProfile(Profile profile, List<Datum> list);

    void showError(String str);
}
