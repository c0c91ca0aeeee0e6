package com.bytedance.sdk.commonsdk.biz.proguard.api

import com.bytedance.sdk.commonsdk.biz.proguard.ng.b
import com.bytedance.sdk.commonsdk.biz.proguard.pg.a
import com.bytedance.sdk.commonsdk.biz.proguard.pg.o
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

/**
 * Every path shares the "app/quiz_game/v1/" prefix and has no leading slash. New endpoints should
 * follow the same form.
 */
interface ApiService {
    @o("app/quiz_game/v1/user/reg")
    fun registerUser(@a data: RegisterRequestBean):b<BaseBean<UserInfoResponseBean>>

    @o("app/quiz_game/v1/captcha/src")
    fun getCaptchaImage():b<BaseBean<ImgCodeResponseBean>>

    @o("app/quiz_game/v1/sms_code/send")
    fun sendSmsCode(@a data: SmsCodeRequestBean):b<BaseBean<SmsCodeResponseBean>>
    /**
     * Registration, login, token refresh and WeChat login all return UserInfoResponseBean, so
     * changing that bean affects every sign-in path.
     */
    @o("app/quiz_game/v1/user/login")
    fun loginUser(@a data: UserLoginRequestBean):b<BaseBean<UserInfoResponseBean>>
    @o("app/quiz_game/v1/user/token/refresh")
    fun refreshToken(@a data: RefreshTokenRequestBean):b<BaseBean<UserInfoResponseBean>>
    @o("app/quiz_game/v1/question/init_data")
    fun getUserInit():b<BaseBean<UserInitResponseBean>>

    /**
     * verifyHuman, signIn, bindWechat, selectTask and reportError declare BaseBean<Any>, so
     * callers get no typed payload from them.
     */
    @o("app/quiz_game/v1/human/verify")
    fun verifyHuman(@a data: VerificationRequestBean):b<BaseBean<Any>>

    @o("app/quiz_game/v1/question/list")
    fun getQuestionList():b<BaseBean<QuestionListResponseBean>>

    /**
     * answerQuestion, fetchAdUnit and verifyReward all send EncryptDataRequestBean and receive
     * EncryptDataResponseBean, so changing either bean affects all three.
     */
    @o("app/quiz_game/v1/question/answer")
    fun answerQuestion(@a data: EncryptDataRequestBean):b<BaseBean<EncryptDataResponseBean>>

    @o("app/quiz_game/v1/adv/unit")
    fun fetchAdUnit(@a data: EncryptDataRequestBean):b<BaseBean<EncryptDataResponseBean>>

    @o("app/quiz_game/v1/adv/reward")
    fun claimReward(@a data: RewardRequestBean):b<BaseBean<RewardResponseBean>>

    @o("app/quiz_game/v1/adv/reward_verify")
    fun verifyReward(@a data: EncryptDataRequestBean):b<BaseBean<EncryptDataResponseBean>>

    /**
     * This takes the same request bean as the encrypted calls but returns RewardAcceptResponseBean
     * rather than EncryptDataResponseBean.
     */
    @o("app/quiz_game/v1/adv/reward_accept")
    fun acceptReward(@a data: EncryptDataRequestBean):b<BaseBean<RewardAcceptResponseBean>>

    @o("app/quiz_game/v1/user/profile")
    fun getProfile():b<BaseBean<ProfileResponseBean>>

    @o("app/quiz_game/v1/user/transfer")
    fun transferCoins(@a data: TransferRequestBean):b<BaseBean<TransferResponseBean>>

    @o("app/quiz_game/v1/withdrawal/record")
    fun getWithdrawalRecords(@a data: RecordRequestBean):b<BaseBean<RecordResponseBean>>


    @o("app/quiz_game/v1/app/coins")
    fun getCoins(@a data: CoinsRequestBean):b<BaseBean<CoinsResponseBean>>
    @o("app/quiz_game/v1/app/notices")
    fun getNotices():b<BaseBean<NoticeMessageResponseBean>>
    @o("app/quiz_game/v1/system/privacy")
    fun getPrivacy():b<BaseBean<PrivacyResponseBean>>
    @o("app/quiz_game/v1/user/statistics")
    fun getStatistics():b<BaseBean<StatisticsResponseBean>>

    @o("app/quiz_game/v1/withdrawal/apply")
    fun applyWithdrawal(@a data: ApplyRequestBean):b<BaseBean<ApplyResponseBean>>

    @o("app/quiz_game/v1/user/daily_task")
    fun getDailyTasks():b<BaseBean<DailyTaskResponseBean>>

    @o("app/quiz_game/v1/user/sign_in")
    fun signIn():b<BaseBean<Any>>

    @o("app/quiz_game/v1/energy/pick")
    fun pickEnergy():b<BaseBean<PickResponseBean>>

    @o("app/quiz_game/v1/adv/reward_power")
    fun getRewardPower(@a data: RewardPowerRequestBean):b<BaseBean<RewardPowerResponseBean>>
    /**
     * The path is assist/activity even though the method and beans are named for record detail, so
     * search by path when matching server endpoints.
     */
    @o("app/quiz_game/v1/assist/activity")
    fun getAssistRecordDetail(@a data: AssistRecordDetailRequestBean):b<BaseBean<AssistRecordDetailResponseBean>>

    @o("app/quiz_game/v1/assist/records")
    fun getAssistRecords(@a data: AssistRecordingRequestBean):b<BaseBean<AssistRecordingResponseBean>>
    @o("app/quiz_game/v1/user/wx_app_login")
    fun loginWechat(@a data: WechatLoginRequest):b<BaseBean<UserInfoResponseBean>>
    @o("app/quiz_game/v1/user/wx_app_bind")
    fun bindWechat(@a data: BindWechatRequest):b<BaseBean<Any>>
    /**
     * This is the only suspend method here, so it must be called from a coroutine. Every other
     * method returns b directly.
     */
    @o("app/quiz_game/v1/splay/login")
    suspend fun loginVideo(@a data: VideoLoginRequest):b<BaseBean<VideoLoginResponse>>

    /**
     * The payload type is Unit, unlike the Any used by the other calls without typed data, so
     * nothing is read from the response data.
     */
    @o("app/quiz_game/v1/adv/counting")
    fun reportAdCounting(@a data: EncryptDataRequest3):b<BaseBean<Unit>>
    @o("app/quiz_game/v1/question/task_select")
    fun selectTask(@a data: MissionTypeRequest):b<BaseBean<Any>>
    @o("app/quiz_game/v1/app/err/report")
    fun reportError(@a data: ReportRequestBean):b<BaseBean<Any>>

}
