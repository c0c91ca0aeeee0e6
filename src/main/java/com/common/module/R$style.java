package com.common.module;

/**
 * style资源索引
 */
public final class R$style {
}
