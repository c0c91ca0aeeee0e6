package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class Achieve(
    /**总答题量*/
    @c_2("total_answer")
    val totalAnswer: Int,
    @c_2("correct_answer")
    /**总答对量*/
    val correctAnswer: Int,
    @c_2("correct_serial")
    /**最高连对数  读后缀serial*/
    val correctSerial: Int,
    /**正确率*/
    @c_2("correct_rate")
    val correctRate: String,
    @c_2("max_answer")
    /**单次最好成绩  读后缀answer*/
    val maxAnswer: Int,
    /**当前adv5广告次数*/
    @c_2("current_adv5_video")
    val currentAdv5Video: Int,
    /**目标adv5广告次数*/
    @c_2("target_adv5_video")
    val targetAdv5Video: Int
)
