/*
 * Runs Repository's suspend calls as the view models do, against the server that InProcessServer
 * starts once for the class. It checks both the results and the state Repository keeps between
 * calls: the cached user and token, the gold LiveData and the balances the server reports. Each
 * call runs to completion with runBlocking. call unwraps a successful Result and fails the test on
 * an error, while failure returns the error and fails the test on success. Every test registers
 * its own user first, and the ad reward steps run in the order adUnit, rewardVerify, reward,
 * rewardAccept.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.theatre

import android.os.Looper
import com.bytedance.sdk.commonsdk.biz.proguard.codec.PhoneCodec
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.UserInfoDatabase
import com.bytedance.sdk.commonsdk.biz.proguard.util.HashUtils
import com.common.module.logic.bean.AnswerRequestBean
import com.common.module.logic.bean.AnswerReward
import com.common.module.logic.bean.ApplyRequestBean
import com.common.module.logic.bean.CoinsRequestBean
import com.common.module.logic.bean.QuizReward
import com.common.module.logic.bean.RecordRequestBean
import com.common.module.logic.bean.RewardAcceptRequestEncodeBean
import com.common.module.logic.bean.RewardAd
import com.common.module.logic.bean.RewardRequestBean
import com.common.module.logic.bean.Property
import com.common.module.logic.bean.RewardVerifyRequestBean
import com.common.module.logic.bean.UserLoginRequestBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.InProcessServer
import stubserver.InProcessServer.CAPTCHA
import stubserver.InProcessServer.PASSWORD
import stubserver.InProcessServer.newPhone
import stubserver.InProcessServer.registerUser
import java.math.BigDecimal

/**
 * Drives Repository as the view models do, against the stand-in server started in-process.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = InProcessServer.start()
    }

    // Repository outlives each test: let its pending LiveData posts run before the main looper is reset
    @After
    fun runPendingPosts() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Current time in epoch seconds, the unit the test also writes into the token's exp.
     */
    private fun now() = (System.currentTimeMillis() / 1000).toInt()

    /**
     * Runs a Repository call to its end on the test thread; getOrThrow rethrows a failed Result's
     * exception, so an unexpected error fails the test with its real cause.
     */
    private fun <T> call(block: suspend () -> Result<T>): T = runBlocking { block() }.getOrThrow()

    /**
     * The opposite of call: gives the error of a call expected to fail, and throws AssertionError
     * when it succeeds.
     */
    private fun failure(block: suspend () -> Result<*>): Throwable =
        runBlocking { block() }.exceptionOrNull() ?: throw AssertionError("the call succeeded")

    /**
     * A fresh image captcha is fetched first and its captKey is sent with the typed captcha text,
     * so a wrong text tests the captcha check itself; the Result is returned unwrapped so tests
     * can inspect a failure.
     */
    private fun login(phone: String, captcha: String = CAPTCHA): Result<Unit> = runBlocking {
        val img = Repository.getImgCode().getOrThrow()
        Repository.userLogin(UserLoginRequestBean(phone, PASSWORD, img.captKey, captcha, null))
    }

    // ad unit -> (video watched) reward verify -> reward -> accept, as the app runs them; the balance after
    private fun watchRewardedAd(source: Int): Property {
        // Each ad unit gets its own recordId, which ties the later verify, reward and accept calls
        // to this one viewing.
        val unit = call { Repository.adUnit(RewardAd(), QuizReward.code) }
        call {
            // Reports the watched video, with a transaction id made unique from the recordId;
            // without this step reward returns isReward 0, as
            // rewardedAdIsVerifiedRewardedThenCreditedOnceOnAccept shows.
            Repository.rewardVerify(
                RewardVerifyRequestBean(unit.recordId, "trans-${unit.recordId}", "12.5", "", now(), "gromore", source, null, null)
            )
        }
        call { Repository.reward(RewardRequestBean(unit.recordId, unit.adUnitId)) }
        // Accept is the step that credits the reward, so the profile read after it shows the new
        // balance.
        call { Repository.rewardAccept(RewardAcceptRequestEncodeBean(unit.recordId, now())) }
        return call { Repository.profile() }.property
    }

    /**
     * Reads the balance fresh from the profile each time; BigDecimal keeps the server's decimal
     * string exact.
     */
    private fun gold() = BigDecimal(call { Repository.profile() }.property.goldTotal)

    @Test
    fun registerWithSmsCodeThenLogInWithPasswordAndCaptcha() {
        val phone = newPhone()
        val registered = registerUser(phone)
        assertEquals(phone, registered.userInfo.phone)

        assertTrue(login(phone).isSuccess)
        // A successful login caches the user: the same userId as at registration, but a new token.
        val cached = Repository.getCachedUserInfo()!!
        assertEquals(registered.userInfo.userId, cached.userInfo.userId)
        assertNotEquals(registered.tokenInfo.token, cached.tokenInfo.token)
        assertEquals(cached.tokenInfo, Repository.userInfoResult.value!!.tokenInfo)
        // The phone is masked at indexes 3 to 6, so a made-up 12345678901 becomes 123****8901,
        // followed by a colon and the encoded full number.
        assertEquals(phone.replaceRange(3, 7, "****") + ":" + PhoneCodec.encode(phone), Repository.getUserPhone())

        // 0000 is taken to differ from CAPTCHA; the server's refusal arrives as
        // ApiException.Unknown carrying the server's message.
        val wrongCaptcha = login(phone, "0000").exceptionOrNull()
        assertTrue(wrongCaptcha is ApiException.Unknown)
        assertEquals("图形验证码错误", (wrongCaptcha as ApiException.Unknown).msg)
    }

    @Test
    fun tokenCloseToExpiryIsRefreshedBeforeAnEncryptedCall() {
        val user = registerUser()
        // A freshly registered user's token is far from its exp.
        assertFalse(Repository.isTokenExpired())

        // exp is epoch seconds: within two hours of it the token counts as expired
        UserInfoDatabase.saveUserInfo(user.copy(tokenInfo = user.tokenInfo.copy(exp = (now() + 60).toString())))
        assertTrue(Repository.isTokenExpired())
        // The encrypted call refreshes the token first, so it succeeds and leaves a new cached
        // token that is no longer near expiry.
        val unit = call { Repository.adUnit(RewardAd(), QuizReward.code) }
        assertNotEquals(0, unit.recordId)
        val refreshed = Repository.getCachedUserInfo()!!
        assertNotEquals(user.tokenInfo.token, refreshed.tokenInfo.token)
        assertFalse(Repository.isTokenExpired())

        // a refresh token that was already used is refused: the user must log in again
        AppPreferences.setGatewayRefreshToken(user.tokenInfo.refreshToken)
        assertTrue(failure { Repository.refreshUserInfo() } is ApiException.Login)

        // without a cached user the encrypted calls ask for a login before any request
        UserInfoDatabase.clearUserInfo()
        assertTrue(failure { Repository.adUnit(RewardAd(), QuizReward.code) } is ApiException.Login)
    }

    @Test
    fun answerRightAndWrongUntilTheEnergyRunsOut() {
        registerUser()
        // One question serves for every answer; wrong is the first option key that differs from
        // its answer.
        val question = call { Repository.getQuestionList() }.questions.first()
        val wrong = listOf("item_a", "item_b", "item_c").first { it != question.answer }

        val right = call { Repository.getAnswer(AnswerRequestBean(question.id, question.answer, now().toString())) }
        assertTrue(right.result)
        val missed = call { Repository.getAnswer(AnswerRequestBean(question.id, wrong, now().toString())) }
        assertFalse(missed.result)
        assertEquals(question.answer, missed.correctAnswer)
        // achieve counts all answers and right ones: after one right and one wrong, 2 and 1.
        assertEquals(2, missed.achieve.totalAnswer)
        assertEquals(1, missed.achieve.correctAnswer)

        var error: Throwable? = null
        // Wrong answers go on until the server refuses; 50 only bounds the loop, so a server that
        // never runs out fails the assertion instead of looping forever.
        for (i in 1..50) {
            error = runBlocking { Repository.getAnswer(AnswerRequestBean(question.id, wrong, now().toString())) }.exceptionOrNull()
            if (error != null) break
        }
        assertTrue(error is ApiException.Energy)
        assertEquals(40004, (error as ApiException.Energy).code)

        // Picking energy refills it, after which a right answer is accepted again.
        assertTrue(call { Repository.pick() }.pickNumber > 0)
        assertTrue(call { Repository.getAnswer(AnswerRequestBean(question.id, question.answer, now().toString())) }.result)
    }

    @Test
    fun rewardedAdIsVerifiedRewardedThenCreditedOnceOnAccept() {
        registerUser()
        // Read before any ad, so each later balance is compared with it.
        val before = gold()

        val unverified = call { Repository.adUnit(RewardAd(), QuizReward.code) }
        // Reward on a unit whose video was never verified gives isReward 0.
        assertEquals(0, call { Repository.reward(RewardRequestBean(unverified.recordId, unverified.adUnitId)) }!!.isReward)

        val unit = call { Repository.adUnit(RewardAd(), QuizReward.code) }
        call {
            Repository.rewardVerify(RewardVerifyRequestBean(unit.recordId, "t1", "12.5", "", now(), "gromore", AnswerReward.source, null, null))
        }
        val reward = call { Repository.reward(RewardRequestBean(unit.recordId, unit.adUnitId)) }!!
        assertEquals(1, reward.isReward)
        // reward only reports the reward: the balance it returns is still the one from before.
        assertEquals(before, BigDecimal(reward.property.goldTotal))

        call { Repository.rewardAccept(RewardAcceptRequestEncodeBean(unit.recordId, now())) }
        val credited = before + BigDecimal(reward.goldRewardAmount)
        // Repository.gold is updated by a post to the main looper, so the looper is idled before
        // reading it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(credited, BigDecimal(Repository.gold.value))

        // A second accept of the same recordId is refused, and the balance shows the reward
        // credited once.
        val accept = failure { Repository.rewardAccept(RewardAcceptRequestEncodeBean(unit.recordId, now())) }
        assertEquals("奖励已领取", (accept as ApiException.Unknown).msg)
        assertEquals(credited, gold())
    }

    @Test
    fun adImpressionIsReportedEncryptedUnderItsId() {
        registerUser()
        // the server reads the report only with the key it derives from encrypt_id
        assertTrue(runBlocking { Repository.adInfoReport("{\"adn\":\"gromore\",\"ecpm\":\"12.5\"}", HashUtils.randomString()) }.isSuccess)
    }

    @Test
    fun withdrawalNeedsTheBalanceAndAppearsInTheRecords() {
        registerUser()
        // The entry whose coinName matches supplies the coinKey, and its first cnyList entry
        // supplies the amount to withdraw.
        val redPacket = call { Repository.coins(CoinsRequestBean(1)) }.first { it.coinName == "红包" }
        val item = redPacket.cnyList!!.first()
        val apply = ApplyRequestBean(redPacket.coinKey, item.coinAmount, "张三", "zhangsan@example.com")

        // A new user cannot yet cover that amount, so the server refuses with a balance message.
        val poor = failure { Repository.apply(apply) }
        assertEquals("红包余额不足", (poor as ApiException.Unknown).msg)

        // Each rewarded ad raises redPacketTotal; at most ten are watched, stopping once the total
        // covers the amount, compared with compareTo so 0.30 and 0.3 count as equal.
        for (i in 1..10) {
            if (BigDecimal(watchRewardedAd(AnswerReward.source).redPacketTotal) >= BigDecimal(item.coinAmount)) break
        }
        val applyId = call { Repository.apply(apply) }.applyId

        // single() also checks that the user has exactly this one record; a new application
        // carries status 0.
        val record = call { Repository.records(RecordRequestBean(1, 15)) }.single()
        assertEquals(applyId, record.id)
        assertEquals(item.coinAmount, record.coinAmount)
        assertEquals(0, record.status)
    }

    @Test
    fun transferPreviewThenExecuteMovesGold() {
        // The receiver is needed only for its userCode and, at the end, its balance.
        val receiverPhone = newPhone()
        val receiver = registerUser(receiverPhone).userInfo
        registerUser()
        // Sign-in comes before the balance is read; the 40 transferred below must fit within that
        // balance.
        call { Repository.signIn() }
        val balance = gold()

        // One more than the balance is refused, as is a userCode that no user has.
        val tooMuch = failure { Repository.performUserTransfer(receiver.userCode, (balance + BigDecimal.ONE).toFloat()) }
        assertEquals("金币余额不足", (tooMuch as ApiException.Unknown).msg)
        val unknown = failure { Repository.performUserTransfer("NOBODY", 1f) }
        assertTrue(unknown is ApiException.Unknown)

        // performUserTransfer only previews: it returns the receiver's nickname and the amount,
        // and the balance does not change.
        val preview = call { Repository.performUserTransfer(receiver.userCode, 40f) }
        assertEquals(receiver.nickname, preview.nickname)
        assertEquals(balance, gold())

        // Submitting the previewed code and amount takes exactly 40 from the sender.
        call { Repository.submitUserTransfer(preview.userCode, preview.amount) }
        assertEquals(balance - BigDecimal(40), gold())

        assertTrue(login(receiverPhone).isSuccess)
        // BigDecimal equals also compares scale, so the receiver's balance must read 40.00;
        // BigDecimal(40) would not match.
        assertEquals(BigDecimal("40.00"), gold())
    }
}
