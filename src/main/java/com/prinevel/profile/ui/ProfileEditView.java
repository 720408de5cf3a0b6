package com.prinevel.profile.ui;

/**
 * Callbacks a profile-edit view gets when a profile or avatar update succeeds or fails.
 */
public interface ProfileEditView extends ProfileDataView {

    void onProfileUpdated();
    void onProfileUpdateFailed(String errorMessage);
    void onAvatarUpdated();
    void onAvatarUpdateFailed(String errorMessage);
}
