/*
 * Shows the tutorial pages in a carousel. The pages come from the JSON array that SplashActivity
 * stores under "tutorial_images" in the "configuration" preferences. When that array is missing or
 * empty, the bundled R.array.tutorial_images drawables are used instead. A toolbar, when the
 * layout has one, becomes the action bar with the up arrow enabled.
 */
package com.evlaro.plummarket.tutorial;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.plummarket.R;
import com.prinevel.uikit.widget.carousel.StellarCarousel;

import app.sound.PrefsHelper;
import app.session.SessionApplication;
import app.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TutorialActivity extends BaseActivity {
    private StellarCarousel carousel;

    private TutorialPagerAdapter adapter;

    private void initCarousel() {
        carousel = findViewById(R.id.tutorial_carousel);
        PrefsHelper preferences = new PrefsHelper(
                SessionApplication.getInstance(),
                "configuration");
        Gson gson = new Gson();
        Type listOfStringsType = new TypeToken<ArrayList<String>>() {}.getType();
        // The "[]" default parses to an empty list, which selects the bundled images.
        String jsonArray = preferences.getString("tutorial_images", "[]");
        ArrayList<String> imageUrls = gson.fromJson(jsonArray, listOfStringsType);

        // fromJson can also return null, and that case falls back the same way.
        if(imageUrls == null || imageUrls.size() <= 0) {
            TypedArray tutorialImages = this.getResources().obtainTypedArray(R.array.tutorial_images);
            adapter = new TutorialPagerAdapter(tutorialImages);
        } else {
            adapter = new TutorialPagerAdapter(imageUrls);
        }

        carousel.setAdapter(adapter);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        if(toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before both init methods look up their views.
        setContentView(R.layout.activity_tutorial);
        initToolbar();
        initCarousel();
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_tutorial;
    }
}
