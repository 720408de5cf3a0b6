package app.base;

import androidx.appcompat.app.AppCompatActivity;

import stellar.sdk.analytics.AnalyticsManager;

/**
 * AppCompat activity that names its screen for analytics; 0 leaves it untracked by name.
 */
public abstract class BaseActivity extends AppCompatActivity implements AnalyticsManager.ScreenNameProvider {

    @Override
    public int getScreenNameResId() {
        return 0;
    }

    /**
     * The toolbar's up arrow closes the screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
