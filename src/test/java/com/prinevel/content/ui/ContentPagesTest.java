package com.prinevel.content.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.PersistableBundle;
import android.webkit.WebView;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.resource.ids.ResourceIds;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    @Test
    public void aContentPageShowsThePageOfThatName() throws Exception {
        Intent terms = new Intent(NavigationActions.ContentPageActions.contentPageAction(RuntimeEnvironment.getApplication()));
        terms.putExtra("content_page_name", "terms");
        terms.putExtra("content_page_title", "Terms & Conditions");

        Activity page = Screens.open(terms);

        WebView web = page.findViewById(ResourceIds.content_view);
        TestBackend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:18089/pages/terms", shadowOf(web).getLastLoadedUrl());
        assertEquals("Terms & Conditions", ((androidx.appcompat.app.AppCompatActivity) page).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theContentJobOpensThePageInTheBrowser() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("target_id", 802);
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class);
        ReflectionHelpers.setField(params, "extras", extras);
        Intent browser = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://127.0.0.1:18089/pages/instacart"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, new android.content.pm.ResolveInfo());

        Robolectric.setupService(ContentNotificationJobService.class).onStartJob(params);

        assertEquals(browser.getData(), Screens.awaitStarted().getData());
    }
}
