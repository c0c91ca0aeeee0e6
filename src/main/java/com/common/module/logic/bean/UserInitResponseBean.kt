package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class UserInitResponseBean(
    val achieve: Achieve,
    val property: Property,
    @c_2("record_id")
    val recordId: Int,
    @c_2("is_show_prop")
    val isShowProp: Int?,
    @c_2("big_red_packet")
    val bigRedPacket: BigRedPacket,
    val task: MissionInfo,
    @c_2("is_double_reward")
    val isDoubleReward: Int = 0,
) {
    data class BigRedPacket(
        @c_2("is_can_receive")
        val isCanReceive: Int,
        @c_2("correct_answer")
        val correctAnswer: Int,
        @c_2("big_red_packet_correct_num")
        val bigRedPacketCorrectNum: Int
    )
}
