/*
 * Paged assist-record query; Gson uses property names as keys, and daytime may be null.
 */
package com.common.module.logic.bean

data class AssistRecordingRequestBean(
    val type: Int,
    val page: Int,
    val size: Int,
    val daytime: String?
)
