package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class Property(
    @c_2("gold_total")
    val goldTotal: String = "0.00",
    @c_2("red_packet_total")
    val redPacketTotal: String = "0.00",
    @c_2("energy_total")
    val energyTotal: String = "0.00",
    @c_2("gold_name")
    val goldName: String = "金币",
    @c_2("red_packet_name")
    val redPacketName: String = "红包",
    @c_2("energy_name")
    val energyName: String = "能量"
)
