/*
 * Empty final class with no constants or members.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layout;

public final class ViewConstants {
}
