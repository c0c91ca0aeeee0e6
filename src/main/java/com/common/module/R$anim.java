package com.common.module;

/**
 * anim资源索引
 */
public final class R$anim {
}
