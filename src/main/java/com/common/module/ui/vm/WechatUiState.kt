/*
 * Sealed root of the WeChat bind states that uiState emits.
 */
package com.common.module.ui.vm

sealed class WechatUiState
