/*
 * Gson model of three balances in a profile reply and their display names, all kept as strings.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor; totals default to
 * "0.00" and names to Chinese labels.
 */
data class Property(
    @SerializedName("gold_total")
    val goldTotal: String = "0.00",
    @SerializedName("red_packet_total")
    val redPacketTotal: String = "0.00",
    @SerializedName("energy_total")
    val energyTotal: String = "0.00",
    @SerializedName("gold_name")
    val goldName: String = "金币",
    @SerializedName("red_packet_name")
    val redPacketName: String = "红包",
    @SerializedName("energy_name")
    val energyName: String = "能量"
)
