/*
 * Checks that each id pinned in res/values/public.xml resolves, through the app's linked
 * resources, to the type and name its entry declares.
 */
package com.evlaro.plummarket;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The resources that aapt links are the ones the holder classes' numeric ids point at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void pinnedHolderIdsResolveToTheirNames() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Plum Market", resources.getString(R.string.app_name));
        // The path is relative to the working directory, which is the module directory when the
        // tests run.
        String pins = new String(Files.readAllBytes(Paths.get("../src/main/res/values/public.xml")), "UTF-8");
        // Matches only entries whose attributes are in the order type, name, id; any other order
        // is skipped, not failed.
        Matcher pin = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(pins);
        while (pin.find()) {
            // Long.parseLong and then the cast accept any eight-digit hex value: "7f0b0001"
            // becomes 2131427329, and values above 0x7fffffff keep their bits, where
            // Integer.parseInt would throw.
            int id = (int) Long.parseLong(pin.group(3), 16);
            assertEquals(pin.group(1) + "/" + pin.group(2), resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
    }
}
