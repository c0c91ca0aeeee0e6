/*
 * Holds the status of four red packet kinds, read by Gson from snake_case JSON keys. Every nested
 * type carries an isCanReceive flag where 1 means claimable and 2 means not. The pass and circle
 * packets also track used against allowed claims. The line packet counts down the seconds left in
 * the current round, and the big packet tracks progress toward a required number of correct
 * answers.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * All four packet fields are nullable, so each kind may be absent and must be checked before use;
 * big packet progress reads as correctAnswer of bigRedPacketCorrectNum, for example 3 of 5.
 */
data class RewardPowerResponseBean(
    @SerializedName("pass_red_packet") val passRedPacket: PassRedPacket?,  //及格红包
    @SerializedName("line_red_packet") val lineRedPacket: LineRedPacket?, //上交卷红包
    @SerializedName("big_red_packet") val bigRedPacket: BigRedPacket?, //大红包
    @SerializedName("circle_red_packet") val circleRedPacket: CircleRedPacket?, //每天刷圈的红包
) {

    //及格红包
    data class PassRedPacket(
        @SerializedName("is_can_receive") val isCanReceive: Int,  //1 可领取；2 不可领取
        @SerializedName("has_receive_num") val hasReceiveNum: Int,  //已领取次数
        @SerializedName("can_receive_num") val canReceiveNum: Int,  //可领取次数
    )

    //上交卷红包
    data class LineRedPacket(
        @SerializedName("is_can_receive") val isCanReceive: Int,  //1 可领取；2 不可领取
        @SerializedName("remain_sec") val remainSec: Int,  //当前轮次的还需要的秒数
    )

    //大红包
    data class BigRedPacket(
        @SerializedName("is_can_receive") val isCanReceive: Int,   //1 可领取；2 不可领取
        @SerializedName("correct_answer") val correctAnswer: Int,  //当前轮次正确答案题数
        @SerializedName("big_red_packet_correct_num") val bigRedPacketCorrectNum: Int,  //需要答对多少道题领大红包
    )

    //圈子红包
    data class CircleRedPacket(
        @SerializedName("is_can_receive") val isCanReceive: Int,  //1 可领取；2 不可领取
        @SerializedName("has_receive_num") val hasReceiveNum: Int,  //已领取次数
        @SerializedName("can_receive_num") val canReceiveNum: Int,  //可领取次数
    )
}
