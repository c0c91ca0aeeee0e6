/*
 * Singleton AdLoadType for splash ads, built with the value 3.
 */
package com.common.module.logic.bean

object SplashAd : AdLoadType(3)
