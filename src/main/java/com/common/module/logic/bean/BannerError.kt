/*
 * Single shared ErrorType value carrying the key bannerAdLoadError.
 */
package com.common.module.logic.bean

object BannerError : ErrorType("bannerAdLoadError")
