/*
 * Declares the Retrofit endpoints the quiz game calls: registration, captcha, SMS code and login
 * flows, token refresh, questions and answers, ad units and rewards, coins, withdrawals, daily
 * tasks, assist records and error reports. Every method is a POST to a path relative to the
 * Retrofit base URL, and each returns an unexecuted Call whose result is wrapped in BaseBean. A
 * Call does nothing until execute or enqueue is invoked, and one Call can run only once, so clone
 * it to repeat a request.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.api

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations at runtime. The paths have no leading
 * slash, so they are appended to the base URL's path rather than replacing it.
 */
interface ApiService {
    @POST("app/quiz_game/v1/user/reg")
    fun registerUser(@Body data: RegisterRequestBean):Call<BaseBean<UserInfoResponseBean>>

    @POST("app/quiz_game/v1/captcha/src")
    fun getCaptchaImage():Call<BaseBean<ImgCodeResponseBean>>

    @POST("app/quiz_game/v1/sms_code/send")
    fun sendSmsCode(@Body data: SmsCodeRequestBean):Call<BaseBean<SmsCodeResponseBean>>
    /**
     * Registration, login, token refresh and WeChat login all return UserInfoResponseBean, so one
     * handler can process their results.
     */
    @POST("app/quiz_game/v1/user/login")
    fun loginUser(@Body data: UserLoginRequestBean):Call<BaseBean<UserInfoResponseBean>>
    @POST("app/quiz_game/v1/user/token/refresh")
    fun refreshToken(@Body data: RefreshTokenRequestBean):Call<BaseBean<UserInfoResponseBean>>
    @POST("app/quiz_game/v1/question/init_data")
    fun getUserInit():Call<BaseBean<UserInitResponseBean>>

    /**
     * Typed as Any, so no response class constrains the payload. signIn, bindWechat, selectTask
     * and reportError do the same.
     */
    @POST("app/quiz_game/v1/human/verify")
    fun verifyHuman(@Body data: VerificationRequestBean):Call<BaseBean<Any>>

    @POST("app/quiz_game/v1/question/list")
    fun getQuestionList():Call<BaseBean<QuestionListResponseBean>>

    /**
     * Answer, ad unit and reward verify all take EncryptDataRequestBean and return
     * EncryptDataResponseBean. acceptReward takes the same request type but returns
     * RewardAcceptResponseBean.
     */
    @POST("app/quiz_game/v1/question/answer")
    fun answerQuestion(@Body data: EncryptDataRequestBean):Call<BaseBean<EncryptDataResponseBean>>

    @POST("app/quiz_game/v1/adv/unit")
    fun fetchAdUnit(@Body data: EncryptDataRequestBean):Call<BaseBean<EncryptDataResponseBean>>

    @POST("app/quiz_game/v1/adv/reward")
    fun claimReward(@Body data: RewardRequestBean):Call<BaseBean<RewardResponseBean>>

    @POST("app/quiz_game/v1/adv/reward_verify")
    fun verifyReward(@Body data: EncryptDataRequestBean):Call<BaseBean<EncryptDataResponseBean>>

    @POST("app/quiz_game/v1/adv/reward_accept")
    fun acceptReward(@Body data: EncryptDataRequestBean):Call<BaseBean<RewardAcceptResponseBean>>

    @POST("app/quiz_game/v1/user/profile")
    fun getProfile():Call<BaseBean<ProfileResponseBean>>

    @POST("app/quiz_game/v1/user/transfer")
    fun transferCoins(@Body data: TransferRequestBean):Call<BaseBean<TransferResponseBean>>

    /**
     * Withdrawal records take a request body, unlike the profile and statistics reads, which send
     * none.
     */
    @POST("app/quiz_game/v1/withdrawal/record")
    fun getWithdrawalRecords(@Body data: RecordRequestBean):Call<BaseBean<RecordResponseBean>>


    @POST("app/quiz_game/v1/app/coins")
    fun getCoins(@Body data: CoinsRequestBean):Call<BaseBean<CoinsResponseBean>>
    @POST("app/quiz_game/v1/app/notices")
    fun getNotices():Call<BaseBean<NoticeMessageResponseBean>>
    @POST("app/quiz_game/v1/system/privacy")
    fun getPrivacy():Call<BaseBean<PrivacyResponseBean>>
    @POST("app/quiz_game/v1/user/statistics")
    fun getStatistics():Call<BaseBean<StatisticsResponseBean>>

    @POST("app/quiz_game/v1/withdrawal/apply")
    fun applyWithdrawal(@Body data: ApplyRequestBean):Call<BaseBean<ApplyResponseBean>>

    @POST("app/quiz_game/v1/user/daily_task")
    fun getDailyTasks():Call<BaseBean<DailyTaskResponseBean>>

    @POST("app/quiz_game/v1/user/sign_in")
    fun signIn():Call<BaseBean<Any>>

    @POST("app/quiz_game/v1/energy/pick")
    fun pickEnergy():Call<BaseBean<PickResponseBean>>

    /**
     * Uses its own request and response beans, as claimReward does, while the other adv paths take
     * EncryptDataRequestBean or EncryptDataRequest3.
     */
    @POST("app/quiz_game/v1/adv/reward_power")
    fun getRewardPower(@Body data: RewardPowerRequestBean):Call<BaseBean<RewardPowerResponseBean>>
    /**
     * Both assist endpoints take a request body; the detail endpoint is under the assist/activity
     * path.
     */
    @POST("app/quiz_game/v1/assist/activity")
    fun getAssistRecordDetail(@Body data: AssistRecordDetailRequestBean):Call<BaseBean<AssistRecordDetailResponseBean>>

    @POST("app/quiz_game/v1/assist/records")
    fun getAssistRecords(@Body data: AssistRecordingRequestBean):Call<BaseBean<AssistRecordingResponseBean>>
    @POST("app/quiz_game/v1/user/wx_app_login")
    fun loginWechat(@Body data: WechatLoginRequest):Call<BaseBean<UserInfoResponseBean>>
    @POST("app/quiz_game/v1/user/wx_app_bind")
    fun bindWechat(@Body data: BindWechatRequest):Call<BaseBean<Any>>
    /**
     * Unlike the WeChat logins, this login returns VideoLoginResponse rather than
     * UserInfoResponseBean.
     */
    @POST("app/quiz_game/v1/splay/login")
    fun loginVideo(@Body data: VideoLoginRequest):Call<BaseBean<VideoLoginResponse>>

    /**
     * Response data is typed Unit, so only the BaseBean wrapper is useful. The request is
     * EncryptDataRequest3, not EncryptDataRequestBean.
     */
    @POST("app/quiz_game/v1/adv/counting")
    fun reportAdCounting(@Body data: EncryptDataRequest3):Call<BaseBean<Unit>>
    @POST("app/quiz_game/v1/question/task_select")
    fun selectTask(@Body data: MissionTypeRequest):Call<BaseBean<Any>>
    /**
     * Like every method here, this returns a Call, so sending an error report still needs execute
     * or enqueue.
     */
    @POST("app/quiz_game/v1/app/err/report")
    fun reportError(@Body data: ReportRequestBean):Call<BaseBean<Any>>

}
