package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resource.ViewIds;
import stellar.sdk.analytics.AnalyticsManager;

/**
 * AppCompat activity that names its screen for analytics; 0 leaves it untracked by name.
 */
public abstract class BaseActivity extends AppCompatActivity implements AnalyticsManager.ScreenNameProvider {

    @Override
    public int getScreenNameResId() {
        // Subclasses override this and return a string id to be tracked by name.
        return 0;
    }

    /**
     * Makes the layout's toolbar, when it has one, the action bar, with an up arrow.
     */
    protected void setUpToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // A layout without this view gives null, so the action bar stays as the theme sets it.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Not null here, because setSupportActionBar has just installed the toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The toolbar's up arrow closes the screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // True tells AppCompat that the up action was handled.
        return true;
    }
}
