/*
 * Robolectric test that an ImageLoader request for an empty URL leaves the fallback drawable, not
 * the placeholder, in the ImageView.
 */
package app.media;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    @Test
    public void anEmptyUrlShowsTheFallback() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        ColorDrawable fallback = new ColorDrawable(Color.BLACK);
        ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(context);
        builder.load("");
        // A placeholder different from the fallback, so the assertion can tell the two apart.
        builder.placeholderColor(new ColorDrawable(Color.GRAY));
        builder.fallbackColor(fallback);
        builder.into(view);

        // assertSame demands the very fallback instance, not just a drawable of equal color.
        assertSame(fallback, view.getDrawable());
    }
}
