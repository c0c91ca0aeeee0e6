/*
 * Sealed base for error kinds, each constructed with a string type tag.
 */
package com.common.module.logic.bean

sealed class ErrorType(val type: String)
