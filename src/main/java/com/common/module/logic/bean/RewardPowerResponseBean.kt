package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RewardPowerResponseBean(
    @c_2("pass_red_packet") val passRedPacket: PassRedPacket?,  //及格红包
    @c_2("line_red_packet") val lineRedPacket: LineRedPacket?, //上交卷红包
    @c_2("big_red_packet") val bigRedPacket: BigRedPacket?, //大红包
    @c_2("circle_red_packet") val circleRedPacket: CircleRedPacket?, //每天刷圈的红包
) {

    //及格红包
    data class PassRedPacket(
        @c_2("is_can_receive") val isCanReceive: Int,  //1 可领取；2 不可领取
        @c_2("has_receive_num") val hasReceiveNum: Int,  //已领取次数
        @c_2("can_receive_num") val canReceiveNum: Int,  //可领取次数
    )

    //上交卷红包
    data class LineRedPacket(
        @c_2("is_can_receive") val isCanReceive: Int,  //1 可领取；2 不可领取
        @c_2("remain_sec") val remainSec: Int,  //当前轮次的还需要的秒数
    )

    //大红包
    data class BigRedPacket(
        @c_2("is_can_receive") val isCanReceive: Int,   //1 可领取；2 不可领取
        @c_2("correct_answer") val correctAnswer: Int,  //当前轮次正确答案题数
        @c_2("big_red_packet_correct_num") val bigRedPacketCorrectNum: Int,  //需要答对多少道题领大红包
    )

    //圈子红包
    data class CircleRedPacket(
        @c_2("is_can_receive") val isCanReceive: Int,  //1 可领取；2 不可领取
        @c_2("has_receive_num") val hasReceiveNum: Int,  //已领取次数
        @c_2("can_receive_num") val canReceiveNum: Int,  //可领取次数
    )
}
