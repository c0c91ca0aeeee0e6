/*
 * Counts the whole seconds the app spends in the foreground, using activity lifecycle callbacks it
 * receives once registered. onActivityStarted and onActivityStopped keep a count of started
 * activities. The first resume with at least one started activity, while marked background, clears
 * inBackground and starts a one-second tick on the main looper. Each tick re-posts itself only
 * while still in the foreground. The total, read through running, resets when an activity is
 * destroyed with no activity started.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用前台与后台的状态监测
 */
object AppForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var startedActivityCount: AtomicInteger = AtomicInteger(0)
    private var inBackground = true
    private var foregroundSeconds = 0
    val tickHandler = Handler(Looper.getMainLooper(), handler@{ msg ->
        if (msg.what == 200 && !inBackground) {
            foregroundSeconds++
            LogUtil.debug("ActivityLifecycle", "当前运行时间=$foregroundSeconds")
            scheduleTick()
        }
        return@handler true
    })

    val running: Int
        get() = foregroundSeconds

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {
        // Moving from activity A to B starts B before A stops, so the count stays at least one and
        // no second chain is started.
        if (startedActivityCount.get() >= 1 && inBackground) {
            inBackground = false
            // a tick still pending from before the app went to the background would start a second chain
            tickHandler.removeMessages(200)
            scheduleTick()
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // the last activity is stopped (so the app is in the background) before it is destroyed
        if (startedActivityCount.get() <= 0) foregroundSeconds = 0
    }

    fun scheduleTick() {
        tickHandler.sendEmptyMessageDelayed(200, 1000)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        if ((startedActivityCount.decrementAndGet() <= 0) && !inBackground) inBackground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
