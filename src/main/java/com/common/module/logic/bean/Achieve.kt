/*
 * Gson model of a user's answering statistics and ad-video progress, mapped from snake_case JSON
 * keys.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * The rate arrives as a preformatted string, and the two adv5 counters track the current versus
 * the target video count.
 */
data class Achieve(
    /**总答题量*/
    @SerializedName("total_answer")
    val totalAnswer: Int,
    @SerializedName("correct_answer")
    /**总答对量*/
    val correctAnswer: Int,
    @SerializedName("correct_serial")
    /**最高连对数  读后缀serial*/
    val correctSerial: Int,
    /**正确率*/
    @SerializedName("correct_rate")
    val correctRate: String,
    @SerializedName("max_answer")
    /**单次最好成绩  读后缀answer*/
    val maxAnswer: Int,
    /**当前adv5广告次数*/
    @SerializedName("current_adv5_video")
    val currentAdv5Video: Int,
    /**目标adv5广告次数*/
    @SerializedName("target_adv5_video")
    val targetAdv5Video: Int
)
