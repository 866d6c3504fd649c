/*
 * Checks how the timer handles pause and resume on Robolectric's main looper. The first run comes
 * 30 s after start, and MARSDK.onPause stops further runs. After onResume the next run comes when
 * the rest of the 30 s has passed, and then every 30 s again.
 */
package com.torlavio.sdk.gg.topon.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torlavio.sdk.MARSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BackgroundResumeTimerTest {
    @Test
    public void pauseHoldsTheTaskAndResumeRunsItForWhatIsLeftOf30s() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null listener is accepted, since MARSDK drops results when none is set.
        MARSDK.getInstance().init(activity, null);
        AtomicInteger runs = new AtomicInteger();
        BackgroundResumeTimer timer = new BackgroundResumeTimer(runs::incrementAndGet);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, runs.get());

        MARSDK.getInstance().onPause();
        // Sixty seconds unpaused would have given two more runs; while paused, none come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, runs.get());

        // Away for 12 s: the wall clock that the callback reads is moved back by that much.
        timer.pauseTime -= 12000;
        MARSDK.getInstance().onResume();
        // Being away 12 s leaves 18 s of the 30 s period: there is no run at 17.5 s and one at 18
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17500));
        assertEquals(1, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, runs.get());
        // After the shortened wait, the regular 30 s period resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(3, runs.get());
    }
}
