package com.common.module.logic.bean

/**
 * 页面代码
 */
sealed class PageCode(val code: String)
