/*
 * Serializable login outcome: a success flag plus a code that may be null.
 */
package com.common.module.logic.bean

import java.io.Serializable

data class WeChatLogin(
    val isSuccess: Boolean, val code: String?
) : Serializable
