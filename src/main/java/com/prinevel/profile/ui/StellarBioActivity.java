/*
 * Bio variant of the profile landing screen: when the presenter delivers a profile it fills in
 * name, email, avatar and a barcode of the member id. A successful Facebook login sends the SDK's
 * current access token to the presenter, while a cancelled or failed login shows a toast. Clicks
 * go through the base dispatch first, then the invite buttons open the referral submission screen.
 * Two nested layout managers size a RecyclerView to its content by measuring every adapter item
 * themselves.
 */
package com.prinevel.profile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.uikit.helper.socialmedia.FacebookSocialHelper;

import app.media.BarcodeGenerator;
import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;
import app.resources5.Dimens;
import app.resources6.DrawableIds;
import app.kit.resources.Strings;
import app.resources5.ViewIds;
import app.resources5.LayoutIds;
import app.session.NavigationActions;
import app.sound.DialogUtils;

public class StellarBioActivity extends ProfileLandingActivity implements FacebookSocialHelper.LoginCallback {
    @Override
    public int getLayoutResId() {
        return LayoutIds.stellar_activity_bio;
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        // The token is read from AccessToken.getCurrentAccessToken(), not from loginResult.
        getPresenter().connectToFacebook(AccessToken.getCurrentAccessToken().getToken());}

    @Override
    public void showProfile(StellarNewProfile.Model.Profile profile) {
        // Header fields are filled only when the profile option exists, so with the "profile"
        // extra false nothing here is bound.
        if (profileOption != null) {


            // String.format prints a null name part as "null", e.g. first "Ann" and last null give
            // "Ann null".
            ViewUtils.setTextOf(this, String.format("%s %s", profile.getFirstName(), profile.getLastName()), new int[] { ViewIds.text_view_name });
            ViewUtils.setTextOf(this, profile.getEmail(), new int[] { ViewIds.text_view_email });

            showBarcode(profile.getMemberId());

            // The avatar loads asynchronously; no_avatar stays in place until the URL image
            // arrives, or if it fails.
            final ImageLoader.RequestBuilder imageLoader = ImageLoader.createDefaultBuilder(getApplicationContext());
            imageLoader.load(profile.getAvatarUrl());
            imageLoader.placeholderResource(DrawableIds.no_avatar);
            imageLoader.applyOptions();
            imageLoader.into(profileImageView);
        }
    }
    protected void showBarcode(String memberId) {
        // getDimension returns float pixels; the cast truncates, so 120.7 becomes 120.
        int barcodeWidth = (int)getResources().getDimension(Dimens.profile_barcode_width);
        int barcodeHeight = (int)getResources().getDimension(Dimens.profile_barcode_height);
        // Null when the "barcode" extra was false, so no barcode is generated.
        if (barcodeImageView != null) {
            BarcodeGenerator.generateByName(memberId, "CODE_39", barcodeWidth, barcodeHeight, new BarcodeGenerator.BitmapCallback() {
                {
                    // This instance initializer runs when the callback object is built, before
                    // generateByName receives it.
                    StringUtils.check(memberId);
                }

                @Override public void onResult(Bitmap bitmap) {
                    // A null bitmap leaves the barcode view's image and visibility as they were.
                    if (bitmap != null) {
                        barcodeImageView.setImageBitmap(bitmap);
                        barcodeImageView.setContentDescription(getString(Strings.barcode_image_description));
                        barcodeImageView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    @Override
    public void onLoginCancel() {
        DialogUtils.showToastWithSound(this, Strings.facebook_login_cancelled, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Option rows are dispatched by the base class first; the branches below add the invite
        // and connect buttons.
        super.onClick(v);
        int id = v.getId();
        Intent intent = new Intent();
        // Both invite buttons open the same referral submission action.
        intent.setAction(NavigationActions.ReferralActions.submitReferralsAction(this));
        if (id == ViewIds.button_send_invite_1) {
            startActivity(intent);
        } else if (id == ViewIds.button_send_invite_2) {
            startActivity(intent);
        } else if (id == ViewIds.button_connect_facebook) {

        } else if (id == ViewIds.view_options_badges) {
            onBadgesClicked();
        }
    }



    /**
     * Sizes itself from its content: every adapter item is measured, sizes are summed along the
     * orientation, and the first item's size is used across it. For example, three vertical items
     * 40, 50 and 60 tall and 100 wide give 150 by 100.
     */
    public class ExpansiveLayoutManager extends LinearLayoutManager {
        /**
         * Scratch buffer reused for each item: width plus left/right margins, then height plus
         * top/bottom margins.
         */
        public int[] childSize = new int[2];

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);

            int width = 0;
            int height = 0;
            // Measures all items, not just the visible ones, so the cost grows with the adapter
            // size.
            for (int i = 0; i < getItemCount(); i++) {
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

                // orientation 0 is horizontal
                if (getOrientation() == 0) {
                    width = width + childSize[0];
                    if (i == 0) {
                        height = childSize[1];
                    }
                } else {
                    height = height + childSize[1];
                    if (i == 0) {
                        width = childSize[0];
                    }
                }
            }

            // An EXACTLY spec wins; for AT_MOST or UNSPECIFIED the summed content size is used as
            // is, not limited to the spec size.
            setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
        }

        /**
         * The child is taken from the recycler, measured with the padding removed, and given back.
         * If no view came back, the buffer keeps the previous item's sizes.
         */
        private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
            final View child = recycler.getViewForPosition(position);
            if (child != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                child.measure(childWidthSpec, childHeightSpec);
                dimensions[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dimensions[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(child);
            }
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            // Returning false makes RecyclerView use this onMeasure instead of its own
            // auto-measure pass.
            return false;
        }

        protected ExpansiveLayoutManager() {
            // The Context constructor gives the default vertical orientation.
            super(null);
        }
    }


    /**
     * Layout manager that allows the height of the recycler view to be
     * set based on its contents.
     */
    public class ExpansiveGridLayoutManager extends GridLayoutManager {

        /**
         * Same width/height buffer as the linear version, reused for each item.
         */
        private int[] childSize = new int[2];

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);

            int width = 0;
            int height = 0;

            // Loops over the adapter's item count.
            for (int i = 0; i < getItemCount(); i++) {
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

                // orientation 0 is horizontal
                if (getOrientation() == 0) {
                    // Only the first item of each row or column adds to the total, e.g. span 3
                    // with 7 vertical items counts items 0, 3 and 6, which gives three rows sized
                    // by those items.
                    if (i % getSpanCount() == 0) {
                        width = width + childSize[0];
                    }
                    if (i == 0) {
                        height = childSize[1];
                    }
                } else {
                    if (i % getSpanCount() == 0) {
                        height = height + childSize[1];
                    }
                    if (i == 0) {
                        width = childSize[0];
                    }
                }
            }

            setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
        }

        private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
            final View child = recycler.getViewForPosition(position);
            if (child != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                child.measure(childWidthSpec, childHeightSpec);
                dimensions[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dimensions[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(child);
            }
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            return false;
        }

        protected ExpansiveGridLayoutManager() {
            // One span, the grid's own default; GridLayoutManager rejects a span count below 1.
            super(null, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected ProfileLandingPresenter createPresenter() {
        return new ProfileLandingPresenter<>();
    }

    @Override
    public void onLoginError(FacebookException exception) {
        DialogUtils.showToastWithSound(this, Strings.facebook_login_failed, true);
        Log.d("facebook", "login failed");
    }

    @Override
    public void showError(String message) {
        // The application context is used, so the toast does not depend on this activity's
        // lifetime.
        DialogUtils.showToastWithSound(getApplicationContext(), message, true);
    }

    @Override
    public int getScreenNameResId() {
        return Strings.screen_bio;
    }

    @Override
    public void showConnectFailure(String message) {
        String title = getString(Strings.facebook_connect_dialog_title);
        // Unlike the toast errors, a connect failure shows an alert with its own title.
        DialogUtils.showAlertWithSound(this, title, message, true);
    }
}
