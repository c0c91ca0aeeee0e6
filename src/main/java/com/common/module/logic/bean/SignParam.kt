/*
 * Bundles ouid, timestamp, nonce and sign values into one immutable value.
 */
package com.common.module.logic.bean

data class SignParam(
    val ouid: Long,
    val timestamp: Long,
    val nonce: String,
    val sign: String
)
