package com.common.module.logic.bean

/**
 * 保留整数位
 */
fun String.reservedInteger(): String {
    return if (contains(".0")) {
        substring(0, indexOf(".0"))
    } else {
        this
    }
}
