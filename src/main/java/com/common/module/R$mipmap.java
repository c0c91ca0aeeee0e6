package com.common.module;

/**
 * mipmap资源索引
 */
public final class R$mipmap {
}
