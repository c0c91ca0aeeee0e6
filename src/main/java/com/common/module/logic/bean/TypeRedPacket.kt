/*
 * Singleton WithdrawType whose only state is the fixed label handed to its parent.
 */
package com.common.module.logic.bean

object TypeRedPacket : WithdrawType("红包")
