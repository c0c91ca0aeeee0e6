/*
 * Declares an IOException subclass that carries no message or cause.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error2

import java.io.IOException

class CodecException : IOException()
