/*
 * Distinct integer constants 0 to 4 whose names match the UserCenter entry kinds.
 */
@file:JvmName("UserCenterKt")

package com.common.module.logic.bean

const val USER_AVATAR_ACCOUNT = 0

const val BALANCE = 1

const val WITHDRAW = 2

const val TITLE = 3

const val INFO_ITEM = 4
