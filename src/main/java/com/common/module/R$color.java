package com.common.module;

/**
 * color资源索引
 */
public final class R$color {
}
