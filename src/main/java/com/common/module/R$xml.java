package com.common.module;

/**
 * xml资源索引
 */
public final class R$xml {
}
