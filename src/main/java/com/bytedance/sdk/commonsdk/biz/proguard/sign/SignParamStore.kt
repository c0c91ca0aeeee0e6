/*
 * Keeps the last saved signing parameters in one process-wide object; the value stays null until
 * save is called.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sign

import com.common.module.logic.bean.SignParam

/**
 * 短剧 SDK 登录所需的签名参数
 */
object SignParamStore {
    var signParam: SignParam? = null
        private set

    fun save(value: SignParam) {
        signParam = value
    }
}
