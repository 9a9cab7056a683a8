/*
 * Robolectric tests of the launch screen. launch starts Splash the way the launcher would, and the
 * two assert helpers check that the start button slid in and that clicking it opens MainActivity.
 * networkOff makes the stub ad fail to load, so a test can repeat both checks offline.
 * MainActivityTest calls networkOff too, and it must run before the activity under test is built.
 */
package com.tallerio.gbwhatsapptips;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the activity that the manifest's launcher entry names, as a phone would. */
    static Splash launch() {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, and the
        // next line then throws instead of failing an assertion.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, intent).setup().get();
    }

    static void networkOff() {
        // With no active network, the stub InterstitialAd fails its load. Robolectric resets
        // shadows between tests, so this holds only for the current test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    private static void assertStartCameIn(Splash splash) {
        View start = splash.findViewById(R.id.start_button);
        // The TranslateAnimation set on the button shows it was slid in. The visibility checks
        // confirm that the button replaced the splash image.
        assertTrue(start.getAnimation() instanceof TranslateAnimation);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splashimg).getVisibility());
    }

    private static void assertStartOpensMain(Splash splash) {
        splash.findViewById(R.id.start_button).performClick();
        // getNextStartedActivity returns null when nothing was started, so the following line
        // would throw a NullPointerException rather than fail an assert.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchBringsInStartOnceTheAdHasLoaded() {
        assertStartCameIn(launch());
    }

    @Test
    public void startOpensMainScreen() {
        assertStartOpensMain(launch());
    }

    @Test
    public void withoutNetworkStartStillComesInAndOpensMainScreen() {
        networkOff();
        Splash splash = launch();
        assertStartCameIn(splash);
        assertStartOpensMain(splash);
    }
}
