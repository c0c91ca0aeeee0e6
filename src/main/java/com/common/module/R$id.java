package com.common.module;

/**
 * id资源索引
 */
public final class R$id {
}
