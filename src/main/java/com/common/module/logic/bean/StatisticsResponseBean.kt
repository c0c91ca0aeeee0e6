/*
 * Wraps a list of Statistic entries in one response object.
 */
package com.common.module.logic.bean

data class StatisticsResponseBean(
    val statistics: List<Statistic>
)
