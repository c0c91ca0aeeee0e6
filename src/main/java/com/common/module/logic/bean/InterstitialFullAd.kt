/*
 * Singleton ad load type with code 10 and no extra members.
 */
package com.common.module.logic.bean

object InterstitialFullAd : AdLoadType(10)
