/*
 * Singleton WithdrawType built with its own fixed label; it adds no members.
 */
package com.common.module.logic.bean

object TypeScore : WithdrawType("积分")
