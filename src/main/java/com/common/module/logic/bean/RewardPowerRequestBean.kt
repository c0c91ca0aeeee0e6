package com.common.module.logic.bean

/**
 * @param type 红包类型 (RewardType.type) 或 "all"
 */
data class RewardPowerRequestBean(
    val type: String
)
