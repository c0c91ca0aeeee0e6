/*
 * Gson-mapped reply: pickEnable and advSwitch arrive as Ints, with an unableToast message and a
 * Property.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class PickInitResponseBean(
    @SerializedName("pick_enable")
    val pickEnable: Int,
    @SerializedName("unable_toast")
    val unableToast: String,
    @SerializedName("adv_switch")
    val advSwitch: Int,
    val property: Property
)
