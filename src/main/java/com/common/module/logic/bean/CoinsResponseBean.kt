/*
 * Response wrapper that holds the Coin entries returned under list.
 */
package com.common.module.logic.bean

import java.util.ArrayList

data class CoinsResponseBean(
    val list: ArrayList<Coin>,
)
