/*
 * Boots the app under Robolectric and runs two independent checks. The first builds every activity
 * the package manager lists for the app's own package through its whole lifecycle, and requires
 * each one to put content in its window. The second has a first start of StartActivity hand off to
 * LoginActivity, finish itself and record the app version in the "default" preferences.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the manifest declares open, and the launcher routes a first start to login. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills the activities array from the merged manifest, and the minimum
        // count below keeps the loop from passing on an empty or cut-short list.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue(activities.length >= 20);
        for (ActivityInfo info : activities) {
            // asSubclass throws ClassCastException when a manifest entry names a class that isn't
            // an Activity, so the test fails at that entry.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // Idling the main looper runs posted work such as fragment commits, so views added
            // after setup exist before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // android.R.id.content is the frame that holds the layout given to setContentView, so
            // zero children means the activity set none.
            ViewGroup content = screen.findViewById(android.R.id.content);
            assertTrue(info.name + " shows its layout", content.getChildCount() > 0);
        }
    }

    @Test
    public void firstStartOpensLogin() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // getNextStartedActivity pops the oldest intent the activity started, so this is the first
        // screen StartActivity launched.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The preference is read with "" as its default, so a missing key fails on the comparison
        // rather than on a null.
        assertEquals("8.2.41", RuntimeEnvironment.getApplication()
                .getSharedPreferences("default", Context.MODE_PRIVATE).getString("kuanyi_appversion", ""));
    }
}
