/*
 * Singleton WithdrawType that passes its own fixed label string to the parent constructor.
 */
package com.common.module.logic.bean

object TypeCoin : WithdrawType("金币")
