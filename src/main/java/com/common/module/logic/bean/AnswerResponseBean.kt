package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class AnswerResponseBean(

    val achieve: Achieve,
    val result: Boolean,
    @c_2("correct_answer")
    val correctAnswer: String,
    @c_2("adv_key")
    val advKey: String,
    @c_2("pass_red_packet")
    val passRedPacket: PassRedPacket
) {
    data class PassRedPacket(
        @c_2("is_can_receive")
        val isCanReceive: Int,
        @c_2("has_receive_num")
        val hasReceiveNum: Int,
        @c_2("can_receive_num")
        val canReceiveNum: Int
    )
}
