/*
 * Shows the member card: the card id as text and as a UPC-A barcode image, a link to a benefits
 * content page and a banner in a custom font. The profile arrives at a single listener field,
 * requested with getProfile on each resume and with refreshProfile on pull-to-refresh. On success
 * the card id fills the text view and is passed to BarcodeGenerator, whose callback sets the
 * image. On failure a snackbar shows the message and the spinner is stopped.
 */
package com.evlaro.plummarket.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.BarcodeFormat;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.TypefaceCache;
import com.prinevel.content.ui.StellarContentPageActivity;
import com.prinevel.profile.core.StellarNewProfile;

import app.media.BarcodeGenerator;
import app.common.ui.media.DimensionUtils;
import app.session.SessionApplication;
import app.sound.DialogUtils;
import stellar.sdk.analytics.AnalyticsManager;

public class MemberCardFragment extends Fragment implements AnalyticsManager.ScreenNameProvider {

    /**
     * Reset by a forced load; the first success after that stops the swipe spinner.
     */
    private boolean profileLoaded = false;
    private TextView accountNumberView;
    private ImageView barcodeImage;
    private TextView howToLinkView;
    private TextView bannerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Used for dp-to-pixel conversion and font lookup, so neither depends on the host activity.
     */
    private Context appContext = SessionApplication.getInstance();
    private StellarNewProfile.ProfileReceivedListener profileListener = new StellarNewProfile.ProfileReceivedListener() {
        @Override
        public void failure(String message) {
            DialogUtils.showSnackbar(getView(), message);

            refreshLayout.setRefreshing(false);
        }

        @Override
        public void success(StellarNewProfile.Model.Profile profile) {
            // Results for a detached fragment or a null profile are ignored.
            if (isAdded() && profile != null) {
                String cardId = profile.getCardId();

                // The barcode is drawn at 300 by 75 dp, converted to pixels for the current screen
                // density.
                int width = DimensionUtils.dpToPx(300.0F, appContext);
                int height = DimensionUtils.dpToPx(75.0F, appContext);

                accountNumberView.setText(cardId);

                // The bitmap comes back through the callback, which is the only place the image
                // view is set.
                BarcodeGenerator.generate(cardId, BarcodeFormat.UPC_A, width, height, new BarcodeGenerator.BitmapCallback() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        barcodeImage.setImageBitmap(bitmap);
                    }
                });

                // Only the first success after a reset stops the spinner; later successes leave it
                // alone.
                if (!profileLoaded) {
                    profileLoaded = true;
                    if (profileLoaded) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        }
    };

    /**
     * With false it calls getProfile; with true it calls refreshProfile and clears profileLoaded.
     */
    private void loadProfile(boolean forceRefresh) {
        if (!forceRefresh) {
            StellarNewProfile.getProfile(profileListener);
        } else {
            StellarNewProfile.refreshProfile(profileListener);
            profileLoaded = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_card, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each resume makes a plain, non-forced profile request.
        loadProfile(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        barcodeImage = getView().findViewById(R.id.imgBarcode);
        accountNumberView = getView().findViewById(R.id.txtAccountNumber);
        howToLinkView = getView().findViewById(R.id.txtHowToLink);
        bannerView = getView().findViewById(R.id.txtBanner);
        // getView() here returns the view passed in, so every lookup reads the layout inflated in
        // onCreateView.
        refreshLayout = getView().findViewById(R.id.swipe_refresh);

        howToLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a content page by its name with a fixed title.
                StellarContentPageActivity.start(getView().getContext(),
                        "Northwind Program Benefits", "plum_program_benefits", false, true);
            }
        });

        // The banner typeface is loaded through TypefaceCache from a font resource.
        bannerView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, appContext));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProfile(true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The screen is tracked only when it becomes visible and the fragment is attached.
        if (isVisibleToUser && getActivity() != null) {
            AnalyticsManager.trackScreen(getActivity(), R.string.screen_bardcode);
        }
    }

    @Override
    public int getScreenNameResId() {
        return 0;
    }
}
