package com.common.module;

/**
 * string资源索引
 */
public final class R$string {
}
