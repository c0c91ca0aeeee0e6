/*
 * Wraps each ApiService endpoint in a suspend function that either returns the decoded payload or
 * throws. Each wrapper hands its Call to awaitBaseResult, which returns only the data field, or to
 * awaitBaseBean, which returns the whole BaseBean with code and msg. Both turn Retrofit's enqueue
 * callback into a coroutine resume. A null body, an error code from ApiException.fromCode and a
 * cancelled call all end in one resumeWithException path, so callers handle every failure with
 * try/catch.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

import com.bytedance.sdk.commonsdk.biz.proguard.api.ApiService
import com.common.module.logic.bean.ApplyRequestBean
import com.common.module.logic.bean.ApplyResponseBean
import com.common.module.logic.bean.AssistRecordDetailRequestBean
import com.common.module.logic.bean.AssistRecordDetailResponseBean
import com.common.module.logic.bean.AssistRecordingRequestBean
import com.common.module.logic.bean.AssistRecordingResponseBean
import com.common.module.logic.bean.BaseBean
import com.common.module.logic.bean.BindWechatRequest
import com.common.module.logic.bean.CoinsRequestBean
import com.common.module.logic.bean.CoinsResponseBean
import com.common.module.logic.bean.DailyTaskResponseBean
import com.common.module.logic.bean.EncryptDataRequest3
import com.common.module.logic.bean.EncryptDataRequestBean
import com.common.module.logic.bean.EncryptDataResponseBean
import com.common.module.logic.bean.ImgCodeResponseBean
import com.common.module.logic.bean.MissionTypeRequest
import com.common.module.logic.bean.NoticeMessageResponseBean
import com.common.module.logic.bean.PickResponseBean
import com.common.module.logic.bean.PrivacyResponseBean
import com.common.module.logic.bean.ProfileResponseBean
import com.common.module.logic.bean.QuestionListResponseBean
import com.common.module.logic.bean.RecordRequestBean
import com.common.module.logic.bean.RecordResponseBean
import com.common.module.logic.bean.RefreshTokenRequestBean
import com.common.module.logic.bean.RegisterRequestBean
import com.common.module.logic.bean.ReportRequestBean
import com.common.module.logic.bean.RewardAcceptResponseBean
import com.common.module.logic.bean.RewardPowerRequestBean
import com.common.module.logic.bean.RewardPowerResponseBean
import com.common.module.logic.bean.RewardRequestBean
import com.common.module.logic.bean.RewardResponseBean
import com.common.module.logic.bean.SmsCodeRequestBean
import com.common.module.logic.bean.SmsCodeResponseBean
import com.common.module.logic.bean.StatisticsResponseBean
import com.common.module.logic.bean.TransferRequestBean
import com.common.module.logic.bean.TransferResponseBean
import com.common.module.logic.bean.UserInfoResponseBean
import com.common.module.logic.bean.UserInitResponseBean
import com.common.module.logic.bean.UserLoginRequestBean
import com.common.module.logic.bean.VerificationRequestBean
import com.common.module.logic.bean.VideoLoginRequest
import com.common.module.logic.bean.VideoLoginResponse
import com.common.module.logic.bean.WechatLoginRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object Network {
    /**
     * Built once, when Network is first touched, which also builds RetrofitClient and its OkHttp
     * client; every wrapper below shares this proxy.
     */
    val api: ApiService = RetrofitClient.createService(ApiService::class.java)

    suspend fun getProfile(): ProfileResponseBean = awaitBaseResult(api.getProfile())

    suspend fun getQuestionList(): QuestionListResponseBean =
        awaitBaseResult(api.getQuestionList())

    /**
     * The wrapper and endpoint names differ here, as they also do in getRecord, getReward, apply,
     * verify, report and getImgCode, so trace a request by the ApiService method.
     */
    suspend fun getPick(): PickResponseBean =
        awaitBaseResult(api.pickEnergy())

    suspend fun getStatistics(): StatisticsResponseBean = awaitBaseResult(api.getStatistics())

    suspend fun getPrivacy(): PrivacyResponseBean = awaitBaseResult(api.getPrivacy())

    suspend fun transfer(request: TransferRequestBean): TransferResponseBean =
        awaitBaseResult(api.transferCoins(request))

    suspend fun getDailyTask(): DailyTaskResponseBean = awaitBaseResult(api.getDailyTasks())

    /**
     * Returns Any? because only success or failure matters; whatever the server puts in data is
     * passed through unread.
     */
    suspend fun signIn(): Any? = awaitBaseResult(api.signIn())

    suspend fun getRecord(request: RecordRequestBean): RecordResponseBean =
        awaitBaseResult(api.getWithdrawalRecords(request))

    suspend fun getCoins(request: CoinsRequestBean): CoinsResponseBean =
        awaitBaseResult(api.getCoins(request))

    suspend fun videoLogin(request: VideoLoginRequest): VideoLoginResponse =
        awaitBaseResult(api.loginVideo(request))

    suspend fun verifyReward(request: EncryptDataRequestBean): EncryptDataResponseBean =
        awaitBaseResult(api.verifyReward(request))

    suspend fun requestMissionType(request: MissionTypeRequest): Any? =
        awaitBaseResult(api.selectTask(request))

    /**
     * Uses awaitBaseBean, so the caller keeps code and msg along with data; an error code still
     * throws before anything is returned.
     */
    suspend fun acceptReward(request: EncryptDataRequestBean): BaseBean<RewardAcceptResponseBean> =
        awaitBaseBean(api.acceptReward(request))

    suspend fun getRewardPower(request: RewardPowerRequestBean): RewardPowerResponseBean =
        awaitBaseResult(api.getRewardPower(request))

    suspend fun sendSmsCode(request: SmsCodeRequestBean): SmsCodeResponseBean =
        awaitBaseResult(api.sendSmsCode(request))

    suspend fun getUserInit(): UserInitResponseBean =
        awaitBaseResult(api.getUserInit())

    suspend fun getNoticeMessages(): NoticeMessageResponseBean =
        awaitBaseResult(api.getNotices())

    suspend fun login(request: UserLoginRequestBean): UserInfoResponseBean =
        awaitBaseResult(api.loginUser(request))

    suspend fun register(request: RegisterRequestBean): UserInfoResponseBean =
        awaitBaseResult(api.registerUser(request))

    suspend fun wechatLogin(request: WechatLoginRequest): UserInfoResponseBean =
        awaitBaseResult(api.loginWechat(request))

    suspend fun verify(request: VerificationRequestBean): Any? =
        awaitBaseResult(api.verifyHuman(request))

    suspend fun bindWechat(request: BindWechatRequest): BaseBean<Any> =
        awaitBaseBean(api.bindWechat(request))

    suspend fun report(request: ReportRequestBean): Any? =
        awaitBaseResult(api.reportError(request))

    suspend fun getAssistRecording(request: AssistRecordingRequestBean): AssistRecordingResponseBean {
        return awaitBaseResult(api.getAssistRecords(request))
    }

    suspend fun getAssistRecordDetail(request: AssistRecordDetailRequestBean): AssistRecordDetailResponseBean =
        awaitBaseResult(api.getAssistRecordDetail(request))

    suspend fun getReward(request: RewardRequestBean): RewardResponseBean =
        awaitBaseResult(api.claimReward(request))

    suspend fun apply(request: ApplyRequestBean): ApplyResponseBean =
        awaitBaseResult(api.applyWithdrawal(request))

    /**
     * Nothing here saves the returned user info. HeaderInterceptor reads Authorization from
     * SessionStore on each request, so a refreshed token takes effect only once SessionStore is
     * updated.
     */
    suspend fun refreshToken(request: RefreshTokenRequestBean): UserInfoResponseBean =
        awaitBaseResult(api.refreshToken(request))

    /**
     * Request and reply use the encrypted bean types shared with verifyReward and answerQuestion;
     * nothing in this function encrypts or decrypts them.
     */
    suspend fun fetchAdUnit(request: EncryptDataRequestBean): EncryptDataResponseBean {
        return awaitBaseResult(api.fetchAdUnit(request))
    }

    suspend fun answerQuestion(request: EncryptDataRequestBean): EncryptDataResponseBean {
        return awaitBaseResult(api.answerQuestion(request))
    }

    /**
     * The data is dropped, but a null body, an error code or a cancel still throws from
     * awaitBaseResult.
     */
    suspend fun reportAdCounting(request: EncryptDataRequest3) {
        awaitBaseResult(api.reportAdCounting(request))
    }

    suspend fun getImgCode(): ImgCodeResponseBean =
        awaitBaseResult(api.getCaptchaImage())

    // Enqueues the call and resumes with the body's data; a missing body, a server error code
    // or a cancelled call resumes with an exception instead.
    suspend fun <T> awaitBaseResult(call: Call<BaseBean<T>>): T =
        suspendCoroutine { continuation ->
            call.enqueue(object : Callback<BaseBean<T>> {
                // Each branch ends in exactly one resume. The early returns matter because
                // resuming a suspendCoroutine continuation twice throws IllegalStateException.
                override fun onResponse(call: Call<BaseBean<T>>, response: Response<BaseBean<T>>) {
                    val body = response.body()
                    // Retrofit gives a null body for non-2xx responses, so an HTTP error surfaces
                    // as this IOException and its status code is lost.
                    if (body == null) {
                        onFailure(call, IOException("response body is null"))
                        return
                    }
                    // A non-null result from fromCode is thrown in the caller, so a business error
                    // arrives as an exception even with HTTP 200.
                    val bizException = ApiException.fromCode(body.code, body.msg)
                    if (bizException != null) {
                        onFailure(call, bizException)
                        return
                    }
                    // This check comes last, so a cancelled call with a null body or an error code
                    // reports those failures instead of the cancel.
                    if (call.isCanceled) {
                        onFailure(call, IOException("canceled"))
                        return
                    }
                    continuation.resume(body.data)
                }

                // Retrofit calls this for network and conversion failures, and the throwable is
                // rethrown unchanged where the caller is suspended.
                override fun onFailure(call: Call<BaseBean<T>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }

    // Same as awaitBaseResult, but resumes with the whole response bean.
    suspend fun <T> awaitBaseBean(call: Call<BaseBean<T>>): BaseBean<T> =
        suspendCoroutine { continuation ->
            call.enqueue(object : Callback<BaseBean<T>> {
                override fun onResponse(call: Call<BaseBean<T>>, response: Response<BaseBean<T>>) {
                    val body = response.body()
                    if (body == null) {
                        onFailure(call, IOException("response body is null"))
                        return
                    }
                    // When fromCode returns an exception, the bean never reaches the caller, so
                    // code and msg only arrive for codes that fromCode accepts.
                    val bizException = ApiException.fromCode(body.code, body.msg)
                    if (bizException != null) {
                        onFailure(call, bizException)
                        return
                    }
                    if (call.isCanceled) {
                        onFailure(call, IOException("canceled"))
                        return
                    }
                    // Resumes with the bean itself, so after the checks pass the caller can still
                    // read code and msg.
                    continuation.resume(body)
                }

                override fun onFailure(call: Call<BaseBean<T>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
}
