/*
 * Sealed base type whose subclasses pass a type string to this constructor.
 */
package com.common.module.logic.bean

sealed class WithdrawType(
    val type: String
)
