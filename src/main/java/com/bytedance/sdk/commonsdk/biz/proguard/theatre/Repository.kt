/*
 * Central data layer for session, account, reward and ad flows. Each suspend method wraps its
 * Network call in runCatching, so failures come back as a Result instead of being thrown, and many
 * methods push the returned balances into the LiveData fields that screens observe. Login,
 * registration, WeChat login and token refresh all go through saveUserInfo and then publish the
 * bean through userInfoResult. Calls that send encoded or signed payloads first check
 * isTokenExpired and refresh when needed. getAdLoadState throttles ads using the timestamps set by
 * markRewardTime and markRequestTime.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.theatre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import c.q.n.N

import com.bytedance.sdk.commonsdk.biz.proguard.codec.PhoneCodec
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.error.Network
import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore
import com.bytedance.sdk.commonsdk.biz.proguard.util.AesDecryptor
import com.bytedance.sdk.commonsdk.biz.proguard.util.BaseStateException
import com.bytedance.sdk.commonsdk.biz.proguard.util.HashUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.PlaceholderDatabase
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.UserInfoDatabase
import com.common.module.logic.bean.Achieve
import com.common.module.logic.bean.AdLoadBean
import com.common.module.logic.bean.AdLoadType
import com.common.module.logic.bean.AdPlatform
import com.common.module.logic.bean.AdUnitRequestBean
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.AdvCounting
import com.common.module.logic.bean.AnswerRequestBean
import com.common.module.logic.bean.AnswerResponseBean
import com.common.module.logic.bean.ApplyRequestBean
import com.common.module.logic.bean.ApplyResponseBean
import com.common.module.logic.bean.AssistRecordDetailRequestBean
import com.common.module.logic.bean.AssistRecordDetailResponseBean
import com.common.module.logic.bean.AssistRecordingRequestBean
import com.common.module.logic.bean.AssistRecordingResponseBean
import com.common.module.logic.bean.BindWechatRequest
import com.common.module.logic.bean.Coin
import com.common.module.logic.bean.CoinsRequestBean
import com.common.module.logic.bean.EncryptDataRequest3
import com.common.module.logic.bean.EncryptDataResponseBean
import com.common.module.logic.bean.GUserInfoId
import com.common.module.logic.bean.ImgCodeResponseBean
import com.common.module.logic.bean.MissionTypeRequest
import com.common.module.logic.bean.NewReleaseResponseBean
import com.common.module.logic.bean.NoticeMessageResponseBean
import com.common.module.logic.bean.PickResponseBean
import com.common.module.logic.bean.PrivacyResponseBean
import com.common.module.logic.bean.ProfileResponseBean
import com.common.module.logic.bean.Property
import com.common.module.logic.bean.QuestionListResponseBean
import com.common.module.logic.bean.Record
import com.common.module.logic.bean.RecordRequestBean
import com.common.module.logic.bean.RefreshTokenRequestBean
import com.common.module.logic.bean.RegisterRequestBean
import com.common.module.logic.bean.ReportRequestBean
import com.common.module.logic.bean.RewardAcceptRequestEncodeBean
import com.common.module.logic.bean.RewardAcceptResponseBean
import com.common.module.logic.bean.RewardPowerRequestBean
import com.common.module.logic.bean.RewardPowerResponseBean
import com.common.module.logic.bean.RewardRequestBean
import com.common.module.logic.bean.RewardResponseBean
import com.common.module.logic.bean.RewardVerifyRequestBean
import com.common.module.logic.bean.SmsCodeRequestBean
import com.common.module.logic.bean.SmsCodeResponseBean
import com.common.module.logic.bean.StatisticsResponseBean
import com.common.module.logic.bean.Task
import com.common.module.logic.bean.TransferRequestBean
import com.common.module.logic.bean.TransferResponseBean
import com.common.module.logic.bean.UserInfoResponseBean
import com.common.module.logic.bean.UserInitResponseBean
import com.common.module.logic.bean.UserLoginRequestBean
import com.common.module.logic.bean.VerificationRequestBean
import com.common.module.logic.bean.VideoInfo
import com.common.module.logic.bean.WechatLoginRequest
import com.common.module.logic.bean.aesDecode
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Repository {

    init {
        // Runs once, on first access to the object, so the system property is already set before
        // any method below executes.
        System.setProperty("quz.ac", "vu6uza")
    }


    /**
     * Epoch seconds of the last markRequestTime call. The starting value 0 makes the first
     * getAdLoadState(false) check pass.
     */
    private var lastRequestTime = 0L // 30s
    /**
     * Epoch seconds of the last markRewardTime call, checked by getAdLoadState(true) against a 60
     * second window.
     */
    private var lastRewardTime = 0L // 60s
    /**
     * Held only in memory, so it starts as false in every new process. It is changed only through
     * setAdConfigured.
     */
    private var adConfigured = false

    /**
     * Each balance has a private mutable holder behind a read-only LiveData view. updateProperty
     * writes them with postValue, so it can be called from background coroutines.
     */
    private val goldData: MutableLiveData<String> = MutableLiveData()
    val gold: LiveData<String> = goldData

    private val redPacketData: MutableLiveData<String> = MutableLiveData()
    val redPacket: LiveData<String> = redPacketData

    private val energyData: MutableLiveData<String> = MutableLiveData()
    val energy: LiveData<String> = energyData

    private val videoInfoData: MutableLiveData<VideoInfo> = MutableLiveData()
    val videoInfo: LiveData<VideoInfo> = videoInfoData


    //  用户信息回调
    val userInfoResult = MutableResult<UserInfoResponseBean>()


    fun isUserAgreed(): Boolean {
        return AppPreferences.isUserAgreed()
    }


    fun saveDisplayName(value: String) {
        AppPreferences.setUserPhone(value)
    }


    // 保存基础信息
    fun saveUserInfo(value: UserInfoResponseBean) {
        // Puts the token into SessionStore, the whole bean into UserInfoDatabase, and the tokens,
        // avatar and ids into AppPreferences. getRefreshToken later reads the refresh token saved
        // here when refreshUserInfo runs.
        SessionStore.setToken(value.tokenInfo.token)
        UserInfoDatabase.saveUserInfo(value)
        AppPreferences.apply {
            setGatewayToken(value.tokenInfo.token)
            setUserIcon(value.userInfo.avatar)
            setGatewayRefreshToken(value.tokenInfo.refreshToken)
            setGatewayUserId(value.userInfo.userId)
            setUserCode(value.userInfo.userCode)
        }
        SessionStore.setUserIds(value.userInfo.userId, value.userInfo.userCode)
    }


    fun getCachedUserInfo(): UserInfoResponseBean? {
        return UserInfoDatabase.queryUserInfo()
    }


    fun enableLog() {
        AppPreferences.setLogOpen()
    }


    fun setUserAgreed() {
        AppPreferences.setUserAgreed()
    }


    fun logout(): Result<Unit> {
        // Only the database row is cleared; values already written to SessionStore and
        // AppPreferences remain. Any exception from the clear becomes a failed Result.
        return runCatching {
            UserInfoDatabase.clearUserInfo()
        }
    }


    fun markRewardTime() {
        // Whole seconds, matching the arithmetic in getAdLoadState.
        lastRewardTime = System.currentTimeMillis() / 1000
    }


    fun markRequestTime() {
        lastRequestTime = System.currentTimeMillis() / 1000
    }


    // 刷新token
    suspend fun refreshUserInfo(): Result<Unit> {
        return runCatching {
            // The refresh token comes from AppPreferences, not from the cached bean. If the
            // network call throws, nothing is saved and userInfoResult keeps its old value.
            val refreshToken = getRefreshToken()
            val data = Network.refreshToken(RefreshTokenRequestBean(refreshToken))
            saveUserInfo(data)
            userInfoResult.value = data
        }
    }


    fun updateProperty(property: Property) {
        // The totals are posted exactly as the server sent them, with no parsing or formatting.
        goldData.postValue(property.goldTotal)
        redPacketData.postValue(property.redPacketTotal)
        energyData.postValue(property.energyTotal)
    }


    fun updateAchieve(achieve: Achieve) {
        // Packs the current and target counts from Achieve into one VideoInfo, so observers get
        // both values in a single update.
        videoInfoData.postValue(
            VideoInfo(
                achieve.currentAdv5Video,
                achieve.targetAdv5Video
            )
        )
    }


    suspend fun userLogin(param: UserLoginRequestBean): Result<Unit> {
        return runCatching {
            val data = Network.login(param)
            saveUserInfo(data)
            // The stored display name is the masked phone, a colon, and the encoded phone. For
            // example, 13812345678 becomes 138****5678 followed by the encoded value. A phone
            // shorter than seven characters makes replaceRange throw, which turns the call into a
            // failure after saveUserInfo has already run.
            saveDisplayName(
                "${
                    param.phone.replaceRange(
                        3, 7, "****"
                    )
                }:${PhoneCodec.encode(param.phone)}"
            )
            userInfoResult.value = data
        }
    }

    // 初始化用户数据
    suspend fun initUserData(): Result<UserInitResponseBean> {
        return runCatching {
            // Returns the full init bean and also refreshes the balance and video-progress
            // LiveData from it.
            val data = Network.getUserInit()
            updateProperty(data.property)
            updateAchieve(data.achieve)
            data
        }
    }


    // 注册
    suspend fun registerAccount(param: RegisterRequestBean): Result<UserInfoResponseBean> {
        return runCatching {
            // Follows the same steps as userLogin, but also returns the saved bean to the caller.
            val data = Network.register(param)
            saveUserInfo(data)
            saveDisplayName(
                "${
                    param.phone.replaceRange(
                        3, 7, "****"
                    )
                }:${PhoneCodec.encode(param.phone)}"
            )
            userInfoResult.value = data
            data
        }
    }


    // 协议
    suspend fun privacy(): Result<PrivacyResponseBean> {
        return runCatching { Network.getPrivacy() }
    }


    // 任务列表
    suspend fun dailyTask(): Result<List<Task>> {
        return runCatching { Network.getDailyTask().taskList }
    }


    suspend fun records(param: RecordRequestBean): Result<List<Record>> {
        return runCatching { Network.getRecord(param).list }
    }


    suspend fun pick(): Result<PickResponseBean> {
        return runCatching {
            // The property in the response updates the shared balances before the bean is
            // returned.
            val pick = Network.getPick()
            updateProperty(pick.property)
            pick
        }
    }


    // 猜你想问列表
    suspend fun getQuestionList(): Result<QuestionListResponseBean> {
        return runCatching { Network.getQuestionList() }
    }

    // 获取答案
    suspend fun getAnswer(param: AnswerRequestBean): Result<AnswerResponseBean> {
        return runCatching {
            // getOrThrow rethrows a failed refresh, so the outer runCatching returns that failure
            // and the question is never sent. The request is encoded before sending, and the reply
            // is decrypted with aesDecode into AnswerResponseBean.
            if (isTokenExpired()) {
                refreshUserInfo().getOrThrow()
            }
            Network.answerQuestion(param.encode(param)).aesDecode(AnswerResponseBean::class.java)
        }
    }


    suspend fun profile(): Result<ProfileResponseBean> {
        return runCatching {
            // Like pick, this keeps the shared balances in step with the profile response.
            val profile = Network.getProfile()
            updateProperty(profile.property)
            profile
        }
    }


    suspend fun coins(param: CoinsRequestBean): Result<ArrayList<Coin>> {
        return runCatching { Network.getCoins(param).list }
    }


    suspend fun statistics(): Result<StatisticsResponseBean> {
        return runCatching { Network.getStatistics() }
    }

    // 任务选择
    suspend fun taskSelect(param: MissionTypeRequest): Result<Any?> {
        return runCatching { Network.requestMissionType(param) }
    }

    // 申请
    suspend fun apply(param: ApplyRequestBean): Result<ApplyResponseBean> {
        return runCatching { Network.apply(param) }
    }

    // 助力记录
    suspend fun assistRecording(param: AssistRecordingRequestBean): Result<AssistRecordingResponseBean> {
        return runCatching { Network.getAssistRecording(param) }
    }

    // 助力记录详情
    suspend fun assistCallback(param: AssistRecordDetailRequestBean): Result<AssistRecordDetailResponseBean> {
        return runCatching { Network.getAssistRecordDetail(param) }
    }

    // 签到
    suspend fun signIn(): Result<Any?> {
        return runCatching { Network.signIn() }
    }

    // 验证码
    suspend fun verification(param: VerificationRequestBean): Result<Any?> {
        return runCatching { Network.verify(param) }
    }


    /**
     * true checks the 60 second reward window; false checks the 30 second request window. The
     * second AdLoadBean value is the seconds left. For example, a reward marked 20 s ago gives
     * (false, 40). After 75 s it gives (true, -15), so the value goes negative once loading is
     * allowed.
     */
    fun getAdLoadState(state: Boolean): AdLoadBean {
        val current = System.currentTimeMillis() / 1000
        return if (state) {
            val diff = current - lastRewardTime
            if (diff <= 60) {
                AdLoadBean(false, 60 - diff)
            } else {
                AdLoadBean(true, 60 - diff)
            }
        } else {
            val diff = current - lastRequestTime
            if (diff <= 30) {
                AdLoadBean(false, 30 - diff)
            } else {
                AdLoadBean(true, 30 - diff)
            }
        }
    }


    // 广告奖励
    suspend fun reward(param: RewardRequestBean): Result<RewardResponseBean?> {
        return runCatching {
            // A null response skips the property update and still succeeds, with null as the
            // value.
            val reward: RewardResponseBean? = Network.getReward(param)
            reward?.let {
                updateProperty(reward.property)
            }
            reward
        }
    }


    // 电力奖励
    suspend fun rewardPower(param: RewardPowerRequestBean): Result<RewardPowerResponseBean> {
        return runCatching { Network.getRewardPower(param) }
    }

    // 奖励校验
    suspend fun rewardVerify(request: RewardVerifyRequestBean): Result<EncryptDataResponseBean> {
        return runCatching {
            // The token is refreshed if needed, then the call waits 500 ms before signing.
            if (isTokenExpired()) {
                refreshUserInfo().getOrThrow()
            }
            delay(500)
            // The sign is computed by N.s from the four reward fields. copy keeps every other
            // field of the request and replaces only sign before the request is encoded.
            val sign = N.s(
                request.ecpmAmount,
                request.adn,
                request.transId,
                request.recordId
            )
            val userRequestBean = request.copy(sign = sign)
            Network.verifyReward(userRequestBean.encode(userRequestBean))
        }
    }

    // Token 失效
    fun isTokenExpired(): Boolean {
        // Each check also copies the cached token into SessionStore, so later requests carry the
        // stored token. The check reports expiry two hours early. For example, with exp =
        // 1,000,000 it returns true from 992,801 s onward. When no cached user exists, it throws
        // ApiException.Login, which the calling runCatching turns into a failed Result.
        return getCachedUserInfo()?.let {
            // 缓存token
            SessionStore.setToken(it.tokenInfo.token)
            val timestamp = System.currentTimeMillis() / 1000
            val tokenExpireTime = it.tokenInfo.exp.toLong()
            // 判断时间是否到期
            timestamp > tokenExpireTime - 7200
        } ?: throw ApiException.Login("无法获取用户数据")
    }


    suspend fun notice(): Result<NoticeMessageResponseBean> {
        return runCatching { Network.getNoticeMessages() }
    }


    suspend fun getNewRelease(): Result<NewReleaseResponseBean> {
        return runCatching { NewReleaseResponseBean("", "", 1, "", "", 0) }
    }

    // 奖励结算
    suspend fun rewardAccept(request: RewardAcceptRequestEncodeBean): Result<String> {
        return runCatching {
            // Uses the same refresh-then-wait order as rewardVerify.
            if (isTokenExpired()) {
                refreshUserInfo().getOrThrow()
            }
            delay(500)
            val rewardRequestAcceptBean = request.encode(request)
            Network.acceptReward(rewardRequestAcceptBean).let {
                // The response data is cast to RewardAcceptResponseBean. Any other type throws
                // ClassCastException and fails the call before balances are updated. On success,
                // the server message becomes the Result value.
                val data = it.data as RewardAcceptResponseBean
                // 更新财产
                updateProperty(data.property)
                updateAchieve(data.achieve)
                it.msg
            }
        }
    }


    // 投诉
    suspend fun report(param: ReportRequestBean): Result<Any?> {
        return runCatching { Network.report(param) }
    }


    suspend fun wxAppLogin(param: WechatLoginRequest): Result<Unit> {
        return runCatching {
            val data = Network.wechatLogin(param)
            saveUserInfo(data)
            userInfoResult.value = data
        }
    }


    suspend fun bindWechat(param: BindWechatRequest): Result<String> {
        // Only the message of the bind response is returned.
        return runCatching { Network.bindWechat(param).msg }
    }


    suspend fun getSmsCode(param: SmsCodeRequestBean): Result<SmsCodeResponseBean> {
        return runCatching { Network.sendSmsCode(param) }
    }


    suspend fun getImgCode(): Result<ImgCodeResponseBean> {
        return runCatching { Network.getImgCode() }
    }


    suspend fun submitUserTransfer(target: String, amount: Float): Result<TransferResponseBean> {
        return runCatching {
            // The only difference from performUserTransfer is the third constructor argument: 2
            // here, 1 there. Target and amount are passed unchanged.
            val userTransferBean = TransferRequestBean(target, amount, 2)
            Network.transfer(userTransferBean)
        }
    }


    suspend fun performUserTransfer(target: String, amount: Float): Result<TransferResponseBean> {
        return runCatching {
            val userTransferBean = TransferRequestBean(target, amount, 1)
            Network.transfer(userTransferBean)
        }
    }


    suspend fun adInfoReport(request: String, adn: String): Result<Unit> {
        return runCatching {
            // A null URL-encoded form is turned into a NullPointerException, so the call fails
            // before anything is encrypted or sent. encryptParams returns a pair that is unpacked
            // into the id and payload for EncryptDataRequest3.
            val advCounting = AdvCounting(request).toURlEncoder()
            advCounting ?: throw NullPointerException("转换数据失败")
            val (encryptId, encryptData) = HashUtils.encryptParams(adn, advCounting)
            val encData = EncryptDataRequest3(encryptData = encryptData, encryptId = encryptId)
            Network.reportAdCounting(encData)
        }
    }


    suspend fun getSettingBaseData(): Result<Unit> {
        return runCatching {
            // The database read and decryption run on the IO dispatcher. Nothing happens unless
            // the device id flag is exactly "0".
            withContext(Dispatchers.IO) {
                if (SessionStore.getDeviceIdFlag() == "0") {
                    val list = PlaceholderDatabase.getUserInfoList() // 读取数据
                    // A null list is skipped. Rows whose id is neither Imei nor Oaid are ignored.
                    // Each matching value is decrypted and then written to both SessionStore and
                    // AppPreferences.
                    list?.forEach {
                        if (it.id == GUserInfoId.Imei.id) {
                            val imei = AesDecryptor.decryptContent(it.value)
                            SessionStore.setImei(imei)
                            saveImei(imei)
                        } else if (it.id == GUserInfoId.Oaid.id) {
                            val oaid = AesDecryptor.decryptContent(it.value)
                            SessionStore.setOaid(oaid)
                            saveOaid(oaid)
                        }
                    }
                }
            }
        }
    }

    private fun saveImei(value: String) {
        AppPreferences.setImei(value)
    }

    private fun saveOaid(value: String) {
        AppPreferences.setOaid(value)
    }


    fun adConfigurationHasChange(adnUnion: String, appId: String): Boolean {
        LogUtil.debug("AdUnit", "adConfigurationHasChange:  adnUnion===$adnUnion,appId===$appId")
        // Compares against the values held in SessionStore. A difference in either the platform or
        // the app id counts as a change.
        return adnUnion != SessionStore.getAdnUnion() || appId != SessionStore.getAppId()
    }


    suspend fun adUnit(type: AdLoadType, unitId: String, earnedReward: Int? = null): Result<AdUnitResponseBean> {
        return runCatching {
            // The request carries the current epoch seconds as an Int, along with the ad type,
            // unit id and optional earned reward.
            if (isTokenExpired()) {
                refreshUserInfo().getOrThrow()
            }
            val ts = (System.currentTimeMillis() / 1000).toInt()
            val param = AdUnitRequestBean(type.adType, unitId, ts, earnedReward)
            Network.fetchAdUnit(param.encode(param)).aesDecode(AdUnitResponseBean::class.java).let {
                // A null adnUnion is treated as the Gromore platform, both in the comparison and
                // when saving.
                if (adConfigurationHasChange(it.adnUnion ?: AdPlatform.Gromore.platform, it.appId)) {
                    saveAdnUnion(it.adnUnion ?: AdPlatform.Gromore.platform)
                    saveAppId(it.appId)
                    saveAppKey(it.appKey)
                    // When the server's ad configuration differs, the new platform, id and key are
                    // saved to AppPreferences. The call then fails with EmptyStateException, so
                    // the caller gets no unit for this request.
                    throw BaseStateException.EmptyStateException
                }
                it
            }
        }
    }


    fun saveAdnUnion(value: String) {
        AppPreferences.setAdPlatform(value)
    }

    fun saveAppId(value: String) {
        AppPreferences.setAdPlatformId(value)
    }


    fun saveAppKey(value: String) {
        AppPreferences.setAppKey(value)
    }


    fun isAdConfigured(): Boolean {
        return adConfigured
    }

    fun setAdConfigured(status: Boolean) {
        adConfigured = status
    }


    /**
     * Each getter reads AppPreferences directly, with no caching in this object.
     */
    fun getUserPhone() = AppPreferences.getUserPhone()
    fun getUserIcon() = AppPreferences.getUserIcon()
    fun getRefreshToken() = AppPreferences.getGatewayRefreshToken()


}
