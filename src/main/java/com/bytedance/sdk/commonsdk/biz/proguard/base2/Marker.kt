/*
 * Declares an empty open class that other classes can extend.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.base2

open class Marker
