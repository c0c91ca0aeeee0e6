/*
 * Immutable pair of a string id and its string value.
 */
package com.common.module.logic.bean

data class GUserInfo(
    val id: String,
    val value: String,
)
