/*
 * Holds one label and its value, both as plain strings.
 */
package com.common.module.logic.bean

data class Statistic(
    val text: String,
    val value: String
)
