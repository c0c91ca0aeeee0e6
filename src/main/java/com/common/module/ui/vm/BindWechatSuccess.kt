/*
 * UI state for a completed WeChat bind, carrying the result message.
 */
package com.common.module.ui.vm

data class BindWechatSuccess(
    val message: String
) : WechatUiState()
