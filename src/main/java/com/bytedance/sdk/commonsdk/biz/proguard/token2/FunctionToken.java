/*
 * Token type whose single constant, METHOD, marks a function call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token2;

/**
 * 函数调用类token
 *
 */
public enum FunctionToken implements Token {
    METHOD;
}
