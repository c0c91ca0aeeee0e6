/*
 * Models the entries of a user-center list as a sealed hierarchy, so a when over them is
 * exhaustive. InfoItem's value may be null, and by default it uses the bg_view_round_0 background
 * with its divider shown.
 */
package com.common.module.logic.bean

import androidx.annotation.DrawableRes
import com.hebcd.cdxt.R

sealed class UserCenter {
    data class UserAvatarAndAccount(val avatar: String, val account: String) :
        UserCenter()

    object Withdraw : UserCenter()
    data class UserBalance(val count: String, val type: String, @DrawableRes val bg: Int) :
        UserCenter()

    data class Title(val content: String) :
        UserCenter()

    data class InfoItem(
        @DrawableRes val icon: Int,
        val title: String,
        val value: String?,
        @DrawableRes val bg: Int = R.drawable.bg_view_round_0,
        val showDivide: Boolean = true
    ) : UserCenter()
}
