/*
 * Holds one success flag as an immutable data class value.
 */
package com.common.module.logic.bean

data class AlpayLogin(val isSuccess:Boolean)
