/*
 * Request body with one integer type field, serialized under the key type.
 */
package com.common.module.logic.bean

data class CoinsRequestBean(
    val type: Int,
)
