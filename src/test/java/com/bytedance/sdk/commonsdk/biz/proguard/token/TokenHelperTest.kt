package com.bytedance.sdk.commonsdk.biz.proguard.token

import com.bytedance.sdk.commonsdk.api.model.CommonError
import com.bytedance.sdk.commonsdk.api.model.CommonUser
import com.bytedance.sdk.djx.net.api.TokenApi
import com.bytedance.sdk.djx.net.api.TokenApiConfig
import com.bytedance.sdk.djx.net.api.TokenRsp
import com.bytedance.sdk.djx.net.token.TokenApiRegisterCallback
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenHelperTest {

    @After
    fun noTokenServer() {
        TokenApi.answer = null
    }

    @Test
    fun tokenIsNoLongerPendingOnceTheServerGivesOne() {
        TokenApi.answer = Gson().fromJson(
            """{"did": "did-1", "data": {"token": "tk-1", "expire": 86400,
               "userConfig": {"userId": "u-1", "loginType": "device", "recommendSwitch": true}}}""",
            TokenRsp::class.java
        )
        val config = TokenApiConfig().apply {
            devInfoAppid = "app-1"
            bindDidSpName = "token-helper-test"
        }
        val results = mutableListOf<Boolean>()
        val successes = mutableListOf<String?>()
        val callback = object : TokenApiRegisterCallback {
            override fun onApiSuccess(rsp: TokenRsp, user: CommonUser, appLogInitResult: Boolean) {
                successes += user.userId
            }

            override fun onApiFailure(error: CommonError, rsp: TokenRsp?, appLogInitResult: Boolean) {}
            override fun onApiFailureWhenDidDegrade(error: CommonError, rsp: TokenRsp?) {}
            override fun eventBusAddListener() {}
        }

        // no token stored on the device: it is fetched from the server
        val helper = TokenHelper.getInstance()
        helper.loadLocalToken(config, callback) { success, _ -> results += success }

        assertEquals(listOf(true), results)
        assertEquals(listOf<String?>("u-1"), successes)
        assertEquals("tk-1", helper.token)
        assertFalse(helper.isTokenPending)
        assertTrue(TokenHelper.tokenSynced.get())
    }
}
