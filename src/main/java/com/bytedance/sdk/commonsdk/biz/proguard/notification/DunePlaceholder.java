/*
 * Declares an empty final class; it holds no state and no behaviour.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

public final class DunePlaceholder {}
