/*
 * Gson-mapped reply with a pick number, a coin name and a Property.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class PickResponseBean(
    @SerializedName("pick_number")
    val pickNumber: Int,
    @SerializedName("pick_coin_name")
    val pickCoinName: String,
    val property: Property
)
