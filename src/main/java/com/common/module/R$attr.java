package com.common.module;

/**
 * attr资源索引
 */
public final class R$attr {
}
