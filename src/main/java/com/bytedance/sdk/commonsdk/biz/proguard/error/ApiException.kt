/*
 * Maps numeric response codes to a sealed set of RuntimeException cases, so callers can throw the
 * result and branch exhaustively with when.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

sealed class ApiException() : RuntimeException() {
    data class Unknown(
        val code: Int,
        override val msg: String
    ) : ApiException(), MessageSource

    data class Login(
        val msg: String
    ) : ApiException()

    /**
     * 未注册
     */
    data class NotRegister(
        val msg: String
    ) : ApiException()

    object AccountFrozen : ApiException()

    object AccountClosed : ApiException()

    data class Invite(
        val code: Int,
        override val msg: String
    ) : ApiException(), MessageSource

    data class Energy(
        val code: Int,
        override val msg: String
    ) : ApiException(), MessageSource

    companion object Factory {
        /**
         * A 200 code returns null. Any code not listed becomes Unknown. A null message gets a
         * fixed default per case, so fromCode(40004, null) gives Energy(40004, "能量不足").
         */
        fun fromCode(code: Int, message: String?): ApiException? {
            return when (code) {
                200 -> null
                401 -> Invite(code, message ?: "邀请码错误")
                403 -> NotRegister(msg = message ?: "请完善个人信息")
                40001 -> Login(message ?: "账号异常")
                // Frozen and closed accounts are singletons, so the message passed in is dropped
                // for these two codes.
                40002 -> AccountFrozen
                40003 -> AccountClosed
                40004 -> Energy(code, message ?: "能量不足")
                else -> Unknown(code, message ?: "unknown code: $code")
            }
        }
    }
}
