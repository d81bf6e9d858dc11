/*
 * Checks that the app's launch intent starts Splashfile, whose animation runs and which later
 * starts MainActivity and finishes itself, and that a splash finished early starts nothing.
 * Robolectric's paused main looper keeps delayed posts from running until idleFor moves the clock
 * on.
 */
package myapplication.www.gogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class SplashfileTest {

    private Splashfile launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so asserting its component checks that the
        // manifest makes Splashfile the launcher entry.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splashfile.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splashfile.class, launcher).setup().get();
    }

    @Test
    public void animatesThenOpensTheTipsList() {
        Splashfile splash = launch();
        assertTrue(splash.anim.isRunning());

        // Before the clock moves, no activity may have been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This runs every main-looper post due within 3.5 seconds; the test expects the splash's
        // delayed start to fall inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashLeftDuringTheDelayOpensNothing() {
        Splashfile splash = launch();
        // Finishing before the delay leaves the delayed post to run during idleFor, and it must
        // then start nothing.
        splash.finish();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
