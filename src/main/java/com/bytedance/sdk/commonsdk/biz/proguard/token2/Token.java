package com.bytedance.sdk.commonsdk.biz.proguard.token2;

/**
 * 标记接口
 */
public interface Token {
}
