/*
 * Sealed root of a closed set of record kinds, each passing its Int type.
 */
package com.common.module.logic.bean

sealed class RecordType(
    val type: Int
)
