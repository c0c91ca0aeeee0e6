/*
 * Labels the origin of a playback speed change, from one episode up to global.
 */
package com.bytedance.sdk.djx.proguard.speed

enum class PlaySpeedSource {
    EPISODE,
    DRAMA,
    LONG_PRESS,
    GLOBAL
}
