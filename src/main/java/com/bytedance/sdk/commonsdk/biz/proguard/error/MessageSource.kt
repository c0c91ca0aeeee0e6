/*
 * Lets callers read msg from any implementing error case without matching each subtype.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

interface MessageSource {
    val msg: String
}
