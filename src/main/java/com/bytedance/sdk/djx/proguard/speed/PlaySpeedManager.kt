/*
 * Tracks playback speed at three levels: a global speed shared by all instances and persisted in
 * SP, a per-drama speed tied to a cache key, and a per-episode speed. Readers use getSpeed(key)
 * for the drama level and episodeSpeed for the episode level, and both fall back to the global
 * speed when their own value is 0. setSpeed writes the drama and episode values, while
 * updateGlobalSpeed writes, stores and announces the global value.
 */
package com.bytedance.sdk.djx.proguard.speed

import com.bytedance.sdk.djx.DJXPlaySpeedScope
import com.bytedance.sdk.djx.core.business.budrama.DramaSpeedReporter
import com.bytedance.sdk.djx.model.ev.BEGlobalSpeedUpdate
import com.bytedance.sdk.djx.utils.SP
import com.bytedance.sdk.djx.utils.bus.DJXBus

internal class PlaySpeedManager {
    /**
     * Key of the drama whose speed is held in speed; it starts at 0.
     */
    private var cacheKey: Long = 0
    private var speed = 0f

    companion object {
        private const val KEY_SPEED = "djxsdk_tt_player_global_speed"
        /**
         * 0 means "not loaded yet", so loadGlobalSpeed reads SP once on first use.
         */
        var globalSpeed = 0F

        /**
         * 更新全局倍速
         */
        @JvmStatic
        fun updateGlobalSpeed(speed: Float) {
            Companion.globalSpeed = speed
            persistGlobalSpeed(speed)
        }

        /**
         * 持久化存储倍速，以及通知状态
         */
        private fun persistGlobalSpeed(speed: Float) {
            // Clamps to at most 3 and maps non-positive values to 1, for example 5 becomes 3 and
            // -1 becomes 1, before the value is stored, announced on the bus and reported.
            globalSpeed = when {
                speed <= 0 -> 1F
                speed > 3 -> 3F
                else -> speed
            }
            SP.ttPlayerGlobalSpeed().put(KEY_SPEED, this.globalSpeed)
            //通知倍速变更
            DJXBus.getInstance().sendEvent(BEGlobalSpeedUpdate.build())
            DramaSpeedReporter().reportSpeed(this.globalSpeed)
        }
    }

    var episodeSpeed: Float = 0F
        get() = if (field == 0F) {
            // 从本地拿一下
            loadGlobalSpeed()
        } else {
            field
        }
        private set


    fun loadGlobalSpeed(): Float {
        if (globalSpeed == 0F) {
            globalSpeed = SP.ttPlayerGlobalSpeed().getFloat(KEY_SPEED, 1.0f)
        }
        return globalSpeed
    }

    /**
     * Example: setSpeed(0, EPISODE) stores 1 only as the episode speed, while setSpeed(4, DRAMA)
     * stores 3 at both levels. Any other scope changes nothing.
     */
    fun setSpeed(speed: Float, speedScope: DJXPlaySpeedScope) {
        val newSpeed: Float = when {
            speed <= 0 -> {
                1F
            }

            speed > 3 -> {
                3F
            }

            else -> {
                speed
            }
        }
        when (speedScope) {
            DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_EPISODE -> {
                episodeSpeed = newSpeed
            }

            DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_DRAMA -> {
                this.speed = newSpeed
                this.episodeSpeed = newSpeed
            }
            else -> {}
        }
    }

    fun resetSpeed() {
        // If the global speed was never loaded it is still 0 here, so episodeSpeed falls back to
        // loadGlobalSpeed on its next read.
        this.speed = globalSpeed
        this.episodeSpeed = this.speed
    }

    /**
     * The drama speed is returned only when it is non-zero and key matches cacheKey. Any other key
     * takes over the cache and clears the drama speed, so a later setSpeed is needed before the
     * drama speed applies again.
     */
    fun getSpeed(key: Long): Float {
        if (this.speed != 0F && this.cacheKey == key) {
            return this.speed
        }
        // another drama: the previous drama's speed no longer applies
        this.cacheKey = key
        this.speed = 0F
        return loadGlobalSpeed()
    }
}
