/*
 * Starts the app from the launcher intent declared in the manifest and checks that the splash
 * activity opens it. The splash is shown first with a solid blue background in full screen. After
 * its timer it starts GameMainActivity and finishes itself.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    @Test
    public void launcherShowsSplashThenOpensMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this checks which activity the app
        // starts with.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(GameSplashActivity.class.getName(), launch.getComponent().getClassName());

        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class, launch).setup().get();
        // The content view's background is the opaque ARGB color 0xFF1565C0.
        assertEquals(0xFF1565C0, ((ColorDrawable) shadowOf(splash).getContentView().getBackground()).getColor());
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Waits 3.5 s of real time, past the splash's 3 s timer. The main looper is then idled so
        // the work handed to it runs before the check.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
