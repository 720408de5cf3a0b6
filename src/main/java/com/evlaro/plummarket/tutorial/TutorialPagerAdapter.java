/*
 * Supplies tutorial carousel pages from one of two sources chosen by the constructor: resource ids
 * in a TypedArray, or image URLs. Each constructor nulls the other source, and getCount and
 * instantiateItem branch on whether imageArray is null. Each page is an inflated view that is
 * added to the container and returned as its own key. isViewFromObject compares against that key
 * and destroyItem removes it.
 */
package com.evlaro.plummarket.tutorial;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.evlaro.plummarket.R;

import app.media.ImageLoader;

import java.util.ArrayList;

public class TutorialPagerAdapter extends PagerAdapter {
    private TypedArray imageArray;
    private ArrayList<String> imageUrls;

    public TutorialPagerAdapter(TypedArray imageArray) {
        this.imageArray = imageArray;
        imageUrls = null;
    }

    public TutorialPagerAdapter(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
        imageArray = null;
    }

    @Override
    public int getCount() {
        if(imageArray != null) {
            return imageArray.length();
        } else {
            return imageUrls.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_tutorial_carousel, container, false);
        ImageView imageView = view.findViewById(R.id.image_view_tutorial);
        if(imageArray != null) {
            // An entry with no resource id yields -1 here.
            imageView.setImageResource(imageArray.getResourceId(position, -1));
        } else {
            ImageLoader.RequestBuilder request = ImageLoader.createDefaultBuilder(container.getContext());
            // Remote pages are handed to ImageLoader's default builder, which loads the URL at
            // this position into the view.
            request.load(imageUrls.get(position));
            request.into(imageView);
        }
        container.addView(view);

        return view;
    }
}
