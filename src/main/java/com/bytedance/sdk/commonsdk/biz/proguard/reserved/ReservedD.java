/*
 * Empty final class; it declares no fields or methods at all.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reserved;

public final class ReservedD {
}
