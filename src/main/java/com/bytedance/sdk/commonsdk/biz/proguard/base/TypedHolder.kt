/*
 * Declares an empty abstract generic base class with no members.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.base

abstract class TypedHolder<T>
