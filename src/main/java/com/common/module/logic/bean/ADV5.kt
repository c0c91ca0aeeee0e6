/*
 * Singleton ErrorType instance identified by the adv_5 code string.
 */
package com.common.module.logic.bean

object ADV5 : ErrorType("adv_5")
