/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e0;

public final class CompatHelperV0 {}
