/*
 * Gson maps the user init response onto this class, including a nested BigRedPacket object;
 * snake_case keys map through SerializedName.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class UserInitResponseBean(
    val achieve: Achieve,
    val property: Property,
    @SerializedName("record_id")
    val recordId: Int,
    @SerializedName("is_show_prop")
    val isShowProp: Int?,
    @SerializedName("big_red_packet")
    val bigRedPacket: BigRedPacket,
    val task: MissionInfo,
    @SerializedName("is_double_reward")
    val isDoubleReward: Int = 0,
) {
    /**
     * Three integers read from the "big_red_packet" object.
     */
    data class BigRedPacket(
        @SerializedName("is_can_receive")
        val isCanReceive: Int,
        @SerializedName("correct_answer")
        val correctAnswer: Int,
        @SerializedName("big_red_packet_correct_num")
        val bigRedPacketCorrectNum: Int
    )
}
