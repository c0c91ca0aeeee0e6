package com.common.module.logic.bean

//通用信息实体类
data class BaseBean<T>(
    val code: Int,
    val msg: String,
    val data: T
)
