/*
 * Singleton RecordType with code 0, the lowest of the four record codes.
 */
package com.common.module.logic.bean

object TypeWithdrawing : RecordType(0)
