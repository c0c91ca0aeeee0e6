/*
 * Response value wrapping the SignParam returned for a login.
 */
package com.common.module.logic.bean

data class VideoLoginResponse(
    val signParam: SignParam
)
