package com.common.module;

/**
 * integer资源索引
 */
public final class R$integer {
}
