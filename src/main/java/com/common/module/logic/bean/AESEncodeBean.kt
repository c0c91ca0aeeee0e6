/*
 * Lets implementing beans encrypt any AESEncodeBean, including themselves, into an
 * EncryptDataRequestBean.
 */
package com.common.module.logic.bean

interface AESEncodeBean {
    fun encode(aesEncodeBean: AESEncodeBean): EncryptDataRequestBean {
        return aesEncodeBean.aesEncode()
    }
}
