package com.common.module;

/**
 * menu资源索引
 */
public final class R$menu {
}
