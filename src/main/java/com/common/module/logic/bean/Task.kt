/*
 * Immutable record of a task's context, process text and integer rate.
 */
package com.common.module.logic.bean

data class Task(
    val context: String,
    val process: String,
    val rate: Int
)
