package com.common.module;

/**
 * drawable资源索引
 */
public final class R$drawable {
}
