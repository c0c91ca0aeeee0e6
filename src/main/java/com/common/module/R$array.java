package com.common.module;

/**
 * array资源索引
 */
public final class R$array {
}
