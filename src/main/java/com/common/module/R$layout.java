package com.common.module;

/**
 * layout资源索引
 */
public final class R$layout {
}
