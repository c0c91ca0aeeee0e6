/*
 * Singleton ErrorType instance identified by the adv_10 code string.
 */
package com.common.module.logic.bean

object ADV10 : ErrorType("adv_10")
