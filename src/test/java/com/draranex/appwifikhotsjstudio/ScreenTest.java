/*
 * Base for the screen tests. It runs them under Robolectric and pauses the choreographer before
 * each test, so frames come only from advance. It also gives helpers to open a screen fully set
 * up, move the main looper's clock in frame steps, and read and drain the intents a screen has
 * started. Subclasses use app for system services and preferences.
 */
package com.draranex.appwifikhotsjstudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** Opens screens as the system does and lets their clock run frame by frame. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    public final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void framesFollowTheClock() {
        // Some screens animate without end; frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, postCreate and resume and makes the window visible, so the
        // returned screen is resumed.
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Same as the one-argument open, but the screen receives this intent and its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void advance(long millis) {
        // Steps the clock 16 ms at a time so each frame callback runs in turn. The step count
        // rounds up: advance(1000) runs 63 steps or 1008 ms, advance(16) one step, and advance(0)
        // none.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The last screen the activity started, or null. */
    public static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Each call empties the shadow's queue of started intents, so a second call with nothing
        // new started returns null.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    public static String lastScreen(Activity activity) {
        Intent last = lastStarted(activity);
        // Null when nothing was started, otherwise the class name of the last started component.
        return last == null ? null : last.getComponent().getClassName();
    }
}
