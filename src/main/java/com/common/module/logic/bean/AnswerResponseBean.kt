/*
 * Response data read by Gson: a result flag, the correct answer, an adv_key string, an Achieve
 * value and nested PassRedPacket counts.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class AnswerResponseBean(

    val achieve: Achieve,
    val result: Boolean,
    @SerializedName("correct_answer")
    val correctAnswer: String,
    @SerializedName("adv_key")
    val advKey: String,
    @SerializedName("pass_red_packet")
    val passRedPacket: PassRedPacket
) {
    /**
     * Nested counts from pass_red_packet; is_can_receive arrives as an Int, not a Boolean.
     */
    data class PassRedPacket(
        @SerializedName("is_can_receive")
        val isCanReceive: Int,
        @SerializedName("has_receive_num")
        val hasReceiveNum: Int,
        @SerializedName("can_receive_num")
        val canReceiveNum: Int
    )
}
