package com.common.module.logic.bean

/**
 * desc   : 积极视频奖励加载使用的bean
 */
data class RewardAd(
    val recordId: Int?=null,    //领取recordId，返回的信息里带recordId是new 领取，不带是领取失败
    ): AdLoadType(5)
