/*
 * Holds the banner image view of one option row, looked up once at construction. It loads a banner
 * from a URL into that view with the default ImageLoader builder.
 */
package com.evlaro.plummarket.orderoptions;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;

import app.media.ImageLoader;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    private ImageView bannerImage;

    public OptionViewHolder(View itemView) {
        super(itemView);
        bannerImage = (ImageView) itemView.findViewById(R.id.banner_image);
    }

    public void loadBannerImage(String url) {
        // A fresh builder is created from the row's context on each bind.
        ImageLoader.RequestBuilder requestBuilder = ImageLoader.createDefaultBuilder(itemView.getContext());
        requestBuilder.load(url);
        requestBuilder.into(bannerImage);
    }
}
