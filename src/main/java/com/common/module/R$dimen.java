package com.common.module;

/**
 * dimen资源索引
 */
public final class R$dimen {
}
