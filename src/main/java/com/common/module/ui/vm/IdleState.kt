package com.common.module.ui.vm

//闲置状态
object IdleState : WechatUiState()
