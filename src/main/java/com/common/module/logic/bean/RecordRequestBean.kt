/*
 * Carries the page and limit values for a paged record request.
 */
package com.common.module.logic.bean

data class RecordRequestBean(
    val page: Int,
    val limit: Int
)
