package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class AppForegroundTrackerTest {

    private val tracker = AppForegroundTracker
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    // The tracker is process-wide: other tests' activities may have left it counting.
    @Before
    fun freshTracker() {
        tracker.tickHandler.removeMessages(200)
        fun field(name: String) = AppForegroundTracker::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("startedActivityCount").set(null, AtomicInteger(0))
        field("inBackground").set(null, true)
        field("foregroundSeconds").set(null, 0)
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun foreground() {
        tracker.onActivityStarted(activity)
        tracker.onActivityResumed(activity)
    }

    @Test
    fun returningWithinASecondKeepsCountingOneSecondPerSecond() {
        foreground()
        idleFor(2500)
        assertEquals(2, tracker.running)

        // to the background and back while the next tick is still pending
        tracker.onActivityPaused(activity)
        tracker.onActivityStopped(activity)
        foreground()
        // one chain ticks at 3.5 s and 4.5 s; a second one left running would add 3, 4 and 5 s
        idleFor(2900)

        assertEquals(4, tracker.running)
    }
}
