/*
 * Marker interface with no methods, implemented by BufferWriter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h4;

public interface Writable {}
