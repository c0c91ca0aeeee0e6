/*
 * Holds one list of Record entries from a record response.
 */
package com.common.module.logic.bean

data class RecordResponseBean(
    val list: List<Record>
)
