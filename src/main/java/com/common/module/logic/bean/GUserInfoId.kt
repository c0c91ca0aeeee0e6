/*
 * Closed set of user info id codes: Imei maps to 6 and Oaid to 7.
 */
package com.common.module.logic.bean

sealed class GUserInfoId(val id: String) {
    /**
     * imei：6
     */
    object Imei : GUserInfoId("6")

    /**
     * OAID:7
     */
    object Oaid : GUserInfoId("7")


}
