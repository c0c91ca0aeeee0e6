/*
 * Immutable value pairing a user name with an account string.
 */
package com.common.module.logic.bean

data class WithdrawUserInfo(
    val userName: String,
    val account: String,
)
