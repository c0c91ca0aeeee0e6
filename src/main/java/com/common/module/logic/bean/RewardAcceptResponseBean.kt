/*
 * Response pairing a Property with an Achieve; neither is declared nullable.
 */
package com.common.module.logic.bean

data class RewardAcceptResponseBean(
    val property: Property,
    val achieve: Achieve
)
