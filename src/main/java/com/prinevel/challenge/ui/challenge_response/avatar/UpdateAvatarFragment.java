/*
 * Validates and submits an avatar photo. It reuses the photo-challenge flow from the parent
 * fragment with its own layout and screen name. On submit it turns the chosen image paths into
 * upload parts and hands the first one to the host.
 */
package com.prinevel.challenge.ui.challenge_response.avatar;

import app.media.MediaFiles;
import app.upload.FilePart;
import app.res2.LayoutRes;
import app.shared.res.StringRes;
import app.sound.DialogUtils;
import com.prinevel.challenge.ui.challenge_response.photo.PhotoChallengeFragment;

import java.util.List;

public class UpdateAvatarFragment extends PhotoChallengeFragment {

    @Override
    public int getLayoutId(){
        return LayoutRes.stellar_layout_challenge_update_avatar;
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenge_update_avatar;
    }

    @Override
    public boolean handlesOwnSubmit(){
        FilePart file;

        if( this.imagePaths == null ){
            DialogUtils.showAlertWithSound(getActivity(), "", getString(StringRes.error_blank_photo_response), true);
            return false;
        }
        else {
            List<FilePart> fileParts = MediaFiles.processFiles(getActivity(),toFiles(this.imagePaths));

            // Only the first processed part is sent. An empty result leaves file null, so the
            // check below shows the same blank-photo alert as when no paths were chosen.
            file = fileParts.size() == 0? null : fileParts.get(0);
        }

        if( file == null ){
            DialogUtils.showAlertWithSound(getActivity(), "", getString(StringRes.error_blank_photo_response), true);
            return false;
        }

        this.host.onSelected("", file );
        return true;
    }
}
