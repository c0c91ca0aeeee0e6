/*
 * Trims formatted numbers: "12.00" and "12." become "12", while "12.50" stays unchanged.
 */
package com.common.module.logic.bean

/**
 * 小数部分全为0时只保留整数位
 */
fun String.reservedInteger(): String {
    return if (contains(".") && substringAfter(".").all { it == '0' }) {
        substring(0, indexOf("."))
    } else {
        this
    }
}
