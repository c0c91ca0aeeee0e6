/*
 * Drives the splash, banner, native, interstitial and rewarded-video helpers and the view models
 * behind them against the in-process server, then asserts the order of the callbacks each one
 * fires and what the server prints. Each test gets its own FragmentActivity, AdViewModel,
 * registered user and captured console from @Before, which also waits for the ad SDK; @After
 * destroys the activity and restores System.out. Callbacks append short strings to a list that
 * waitFor polls while it runs the main looper, and the assertions compare the whole list, so an
 * extra callback or one in the wrong order fails. Several tests first switch the SDK state through
 * SdkStateHolder.initSdk.
 */
package com.common.module.ui.vm

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.banner.InterstitialAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.banner.NativeAdManager
import com.bytedance.sdk.commonsdk.biz.proguard.banner.RewardVideoAds
import com.bytedance.sdk.commonsdk.biz.proguard.banner.SdkStateHolder
import com.bytedance.sdk.commonsdk.biz.proguard.banner.SplashAdManager
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardInfo
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.event.AdConfigChangedState
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.event.UiEvent
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.waitAdReady
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.common.module.logic.bean.ADV5
import com.common.module.logic.bean.AnswerCorrect
import com.common.module.logic.bean.AnswerReward
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.NativeAd
import com.common.module.logic.bean.NoneReward
import com.common.module.logic.bean.ProfileTop
import com.common.module.logic.bean.QuizReward
import com.common.module.logic.bean.RewardAd
import com.common.module.logic.bean.RewardResponseBean
import com.common.module.logic.bean.ScreenOpen
import com.common.module.logic.bean.SplashAd
import com.common.module.ui.activity.MainActivity
import com.common.module.ui.activity.SplashActivity
import com.hebcd.cdxt.MApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.InProcessServer
import stubserver.InProcessServer.tap
import stubserver.InProcessServer.waitFor
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * The ad jobs as the screens run them: the ad helpers and AdViewModel in a bare activity, over the
 * ad SDK stand-ins and the stand-in server started in-process (whose console tells what it got).
 */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = InProcessServer.start()
    }

    private val app get() = RuntimeEnvironment.getApplication() as MApplication
    private lateinit var screen: ActivityController<FragmentActivity>
    private val activity get() = screen.get()
    private lateinit var container: FrameLayout
    private lateinit var vm: AdViewModel
    private val stdout = System.out
    private val console = ByteArrayOutputStream()

    @Before
    fun consentLoginAndOpenAScreen() {
        // A tee: each byte written to System.out, including the in-process server's println lines,
        // goes into console for serverPrinted and on to the real stream; autoflush pushes each
        // println through at once.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) = console.write(b).also { stdout.write(b) }
        }, true))
        AppPreferences.setUserAgreed()
        app.onPrivacyAgreed()
        // A new user for each test: newPhone gives "139" plus eight random digits, for example
        // 13912345678.
        InProcessServer.registerUser()
        // setup() runs create, start, postCreate, resume and visible, so the views added below sit
        // in a resumed window.
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        container = FrameLayout(activity).also { activity.setContentView(it) }
        // Scoped to this activity: a later ViewModelProvider(activity) lookup for the same class
        // returns this same instance.
        vm = ViewModelProvider(activity)[AdViewModel::class.java]
        // Tests begin only once app.isAdSdkReady() returns true, and they fail after waitFor's
        // default 15 s.
        waitFor("the ad SDK") { app.isAdSdkReady() }
    }

    @After
    fun close() {
        // Destroying the activity also drops every LiveData observer that the test registered with
        // the activity as owner, so none of them can fire in a later test.
        screen.pause().stop().destroy()
        app.onPrivacyAgreed() // the ad platform back to the one the settings name
        // Runs whatever the teardown posted to the main looper before the next test builds its
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        System.setOut(stdout)
    }

    private fun serverPrinted(text: String) = waitFor("the server to print $text") { console.toString("UTF-8").contains(text) }

    /**
     * getOrThrow turns a failed profile call into a test failure; the result is a BigDecimal,
     * whose equals also compares scale, so 1.5 and 1.50 differ in assertEquals.
     */
    private fun gold() = BigDecimal(runBlocking { Repository.profile() }.getOrThrow().property.goldTotal)

    /**
     * success runs the given step, and a failure is recorded as "load error <code>" in the same
     * list that the show callbacks write to, so one list holds loads and shows in order.
     */
    private fun loads(onSuccess: () -> Unit, events: MutableList<String>) = object : AdLoadCallback {
        override fun success() = onSuccess()
        override fun onError(code: String, msg: String) {
            events += "load error $code"
        }
    }

    /**
     * The close entry ignores isReward; a non-null adInfo from onShow is also passed to
     * vm.adInfoRepost.
     */
    private fun shows(events: MutableList<String>) = object : AdShowCallback {
        override fun onShow(adInfo: String?) {
            events += "show"
            adInfo?.let { vm.adInfoRepost(it) }
        }

        override fun onClose(isReward: Boolean) {
            events += "close"
        }

        override fun onError(code: String?, msg: String?) {
            events += "error $code"
        }
    }

    @Test
    fun splashAdLoadsShowsAndClosesAndAnUnknownUnitFailsAtOnce() {
        val unit = runBlocking { Repository.adUnit(SplashAd, ScreenOpen.code) }.getOrThrow()
        assertEquals(true, runBlocking { waitAdReady("Splash", "loadSplashAd", 5000) { app.isSdkReady() } })
        val events = ArrayList<String>()
        val splash = SplashAdManager()
        // The show starts only from the load's success callback, so it never runs without a load.
        splash.loadSplashAd(activity, unit.adUnitId, loads({ splash.showSplashAd(activity, container, shows(events)) }, events))
        waitFor("the splash to close") { "close" in events }
        // The list must match exactly, so an error, or a second show before the close, also fails
        // here.
        assertEquals(listOf("show", "close"), events)

        events.clear()
        // A success would fail the test through fail("loaded").
        splash.loadSplashAd(activity, "bad_unit", loads({ fail("loaded") }, events))
        waitFor("the load to fail") { events.isNotEmpty() }
        // The list must hold exactly one entry, the load error with code 20001; no show entry can
        // appear, because the success step never ran.
        assertEquals(listOf("load error 20001"), events)
    }

    @Test
    fun bannerAndNativeAdsOnTopOnAreShownAndCounted() {
        SdkStateHolder.initSdk(app, AdLoadState.AnythinkState("YOUR_AD_PLATFORM_ID", "", false), null)
        val top = FrameLayout(activity).also { container.addView(it) }
        val bottom = FrameLayout(activity).also { container.addView(it) }
        val events = ArrayList<String>()
        val banner = BannerAdHelper()
        val native = NativeAdManager()
        // Each unit the view model delivers is routed by its load request: a BannerAd type loads a
        // 350 by 50 banner into the top frame, a NativeAd type loads and then shows into the
        // bottom frame, and any other type fails the test with the unit id.
        vm.adUnitResult.observe(activity) { unit ->
            when (vm.getAdLoadRequest(unit.adUnitId).getOrThrow().adLoadType) {
                is BannerAd -> banner.loadBannerAd(activity, top, unit.adUnitId, 350f, 50f, shows(events))
                NativeAd -> native.loadAd(activity, unit.adUnitId, loads({ native.showAd(activity, bottom, shows(events)) }, events))
                else -> fail(unit.adUnitId)
            }
        }
        vm.loadAd(BannerAd(BannerAd.BannerPosition.Top), QuizReward, NoneReward)
        vm.loadAd(NativeAd, QuizReward, NoneReward)
        // Two entries end the wait, and both must be shows; an error in place of either fails the
        // assertion.
        waitFor("both ads to show") { events.size == 2 }
        assertEquals(listOf("show", "show"), events)
        val user = Repository.getCachedUserInfo()!!.userInfo.userId
        // There must be one counting line per placement for this user. The match includes the
        // opening brace, so placement_id has to be the first key printed.
        serverPrinted("[counting] user $user: {\"placement_id\":\"unit_2_quiz_reward\"")
        serverPrinted("[counting] user $user: {\"placement_id\":\"unit_1_quiz_reward\"")
    }

    @Test
    fun rewardedVideoIsVerifiedRewardedAndAcceptedOnceThenCoolsDown() {
        // Gold before the video, read from the server's profile, so the test can show that it
        // rises only on accept.
        val before = gold()
        var closedWithReward = false
        var reward: RewardResponseBean? = null
        // as the reward dialogs run it: verify when the reward arrives, ask for it on close, ask again until it is in
        vm.rewardResult.observe(activity) { if (it.isReward == 1) reward = it else if (vm.canRetryReward()) vm.requestReward() }
        // Each delivered unit is loaded with its customExtra and shown once the load succeeds.
        // Load errors go to a throwaway list, so a failed load shows up only as the reward wait
        // timing out.
        vm.rewardAdUnitResult.observe(activity) { unit ->
            RewardVideoAds.loadRewardVideoAd(activity, unit.adUnitId, unit.customExtra, loads({
                RewardVideoAds.showRewardVideoAd(activity, object : RewardShowCallback {
                    override fun onShow(adInfo: String?) = vm.hideLoading()
                    override fun onRewardArrived(rewardInfo: RewardInfo) {
                        // The reward's ecpm, adn, transaction id and custom data go to
                        // verifyReward together with this unit's id and record id, and
                        // requestRewardVerify then asks for the check.
                        vm.verifyReward(unit.adUnitId, rewardInfo.ecpm, rewardInfo.adn,
                            rewardInfo.transactionId, unit.recordId, null, rewardInfo.customData)
                        vm.requestRewardVerify()
                    }
                    // The reward flag is kept for the assertion below. Then markRewardTime,
                    // prepareReward and requestReward run in that order; a reply without isReward
                    // == 1 makes the rewardResult observer ask again while canRetryReward allows
                    // it.
                    override fun onClose(isReward: Boolean) {
                        closedWithReward = isReward
                        vm.markRewardTime()
                        vm.prepareReward(unit.adUnitId)
                        vm.requestReward()
                    }
                    override fun onError(code: String?, msg: String?) = fail("$code $msg")
                })
            }, ArrayList()))
        }
        vm.loadAd(RewardAd(), AnswerCorrect, AnswerReward)
        waitFor("the reward") { reward != null }
        assertTrue(closedWithReward)
        // After the video, gold is unchanged: the reward reply alone credits nothing.
        assertEquals(before, gold())

        // the reward dialog's "receive" takes it, once
        val accept = ViewModelProvider(activity)[RewardAcceptViewModel::class.java]
        // The accept view model is a separate class, so it is given the record id of the unit that
        // was shown, taken from the last value of rewardAdUnitResult.
        accept.updateRecordId(vm.rewardAdUnitResult.value!!.recordId)
        accept.rewardAccept()
        waitFor("the accept") { accept.resultFlow.value is RewardAcceptViewModel.AcceptState.Success }
        // For example, a balance of 120.50 before and an amount of 0.30 give 120.80, which the
        // profile must now report.
        val credited = before + BigDecimal(reward!!.goldRewardAmount)
        assertEquals(credited, gold())
        // A second accept of the same record must end in FailureState and leave gold at the
        // credited total, so each record pays out once.
        accept.rewardAccept()
        waitFor("the second accept to fail") { accept.resultFlow.value is RewardAcceptViewModel.AcceptState.FailureState }
        assertEquals(credited, gold())

        // Right after a shown video, the view model refuses another rewarded load.
        assertFalse(vm.getAdLoadBean(true).canLoadAd)
    }

    @Test
    fun aFailedLoadIsReportedAndAnAdConfigChangeAsksForARestart() {
        // The load of an unknown unit fails; its code goes to the server through reportError as
        // ADV5, and the server must print it under adv_5.
        RewardVideoAds.loadRewardVideoAd(activity, "bad_unit", "", object : AdLoadCallback {
            override fun success() = fail("loaded")
            override fun onError(code: String, msg: String) = vm.reportError(ADV5, code, msg, "bad_unit")
        })
        serverPrinted("[report] adv_5 20001")

        // With "taku" stored, the banner load below must raise AdConfigChangedState and leave
        // "gromore" stored.
        AppPreferences.setAdPlatform("taku")
        val events = ArrayList<UiEvent>()
        vm.state.observe(activity) { events += it }
        vm.loadAd(BannerAd(BannerAd.BannerPosition.Top), ProfileTop, NoneReward)
        waitFor("the restart event") { AdConfigChangedState in events }
        assertEquals("gromore", AppPreferences.getAdPlatform())
    }

    @Test
    fun aSplashAdThatFailsWhileShowingGoesOnToMain() {
        // Only created at this point, so the observer below is registered before the rest of the
        // lifecycle runs. close() never touches this controller, hence the finally block.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        // the splash loads, then the SDK serves another platform that has none loaded: the show fails
        ViewModelProvider(splash.get())[SplashViewModel::class.java].adUnitResult.observe(splash.get()) {
            SdkStateHolder.initSdk(app, AdLoadState.GdtPlatform("another"), null)
        }
        splash.start().postCreate(null).resume().visible()
        try {
            // Each call consumes one started intent, so the wait ends once the intent taken names
            // MainActivity.
            waitFor("Main") { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
            assertTrue(splash.get().isFinishing)
        } finally {
            // In a finally block, so the splash is destroyed, and its observers removed, even when
            // the wait times out.
            splash.pause().stop().destroy()
        }
    }

    @Test
    fun rewardAcceptAndVerifyThatKeepFailingReportTheFailure() {
        // A rewarded unit is loaded here without any video being shown, so the cooldown left by an
        // earlier video in this JVM is cleared first.
        InProcessServer.clearRewardCooldown()
        val toasts = ArrayList<String>()
        vm.state.observe(activity) { if (it is ToastMessage) toasts += it.text }
        var accepted: Boolean? = null
        vm.rewardAcceptResult.observe(activity) { accepted = it }
        var verified = 0
        // Counts encryptDataResult emissions, and one emission is taken as one finished
        // verification.
        vm.encryptDataResult.observe(activity) { verified++ }
        vm.loadAd(RewardAd(), AnswerCorrect, AnswerReward)
        waitFor("the ad unit") { vm.rewardAdUnitResult.value != null }
        val unit = vm.rewardAdUnitResult.value!!

        // a reward not yet verified is refused at each of the five tries
        vm.rewardAccept(unit.adUnitId)
        // Any result ends the wait; the assertions then require it to be false, with the expected
        // toast as the latest one.
        waitFor("the accept to fail") { accepted != null }
        assertEquals(false, accepted)
        assertEquals("奖励尚未校验", toasts.last())

        // the same reward verified twice: the second is refused at every retry
        vm.verifyReward(unit.adUnitId, "100", "pangle", "t${unit.recordId}", unit.recordId, null, null)
        vm.requestRewardVerify()
        waitFor("the verification") { verified == 1 }
        vm.requestRewardVerify()
        // 30 s instead of the default 15, leaving room for the repeated tries. The search covers
        // all toasts, not only the last one.
        waitFor("the repeated verification to fail", 30) { "该奖励已校验" in toasts }
    }

    @Test
    fun aBannerReportsAFailedLoadAndShowsAgainForANewCallerOrAfterAClose() {
        val banner = BannerAdHelper()
        // Two frames in the container, taken apart from a two-item list; top is used in every part
        // and bottom only in the second.
        val (top, bottom) = List(2) { FrameLayout(activity).also { container.addView(it) } }
        // GroMore: an unknown unit's failure reaches the caller
        val failed = ArrayList<String>()
        SdkStateHolder.initSdk(app, AdLoadState.CsjState("", "", false, null), null)
        banner.loadBannerAd(activity, top, "bad_unit", 350f, 50f, shows(failed))
        waitFor("the banner to fail") { failed.isNotEmpty() }
        assertEquals(listOf("error 20001"), failed)

        // GDT: the same unit again, for another caller in another place
        SdkStateHolder.initSdk(app, AdLoadState.GdtPlatform(""), null)
        // The same unit id is loaded once per frame, each time with a fresh list, and each call
        // must get its own single show.
        for (place in listOf(top, bottom)) {
            val events = ArrayList<String>()
            banner.loadBannerAd(activity, place, "unit_banner", 350f, 50f, shows(events))
            waitFor("the banner to show") { events.isNotEmpty() }
            assertEquals(listOf("show"), events)
        }

        // TopOn: closed by its "×", then loaded again
        SdkStateHolder.initSdk(app, AdLoadState.AnythinkState("YOUR_AD_PLATFORM_ID", "", false), null)
        repeat(2) {
            val events = ArrayList<String>()
            banner.loadBannerAd(activity, top, "unit_banner", 350f, 50f, shows(events))
            waitFor("the banner to show") { events.isNotEmpty() }
            // The close control is looked up by its "×" text inside the top frame only. single()
            // fails on none or on more than one, so in the second round the first banner's control
            // must already be gone. tap waits until over a second has passed since the last tap.
            tap(ArrayList<View>().also { top.findViewsWithText(it, "×", View.FIND_VIEWS_WITH_TEXT) }.single())
            // Checked straight after the tap with no wait, so the close must reach the callback
            // during performClick itself.
            assertEquals(listOf("show", "close"), events)
        }
    }

    @Test
    fun onGdtASecondLoadOfAUnitReportsToItsNewCallerAndAnInterstitialShowsToItsCaller() {
        SdkStateHolder.initSdk(app, AdLoadState.GdtPlatform(""), null)
        val splash = SplashAdManager()
        val loaders = listOf<(AdLoadCallback) -> Unit>(
            { splash.loadSplashAd(activity, "unit_splash", it) },
            { RewardVideoAds.loadRewardVideoAd(activity, "unit_reward", "", it) },
            { InterstitialAdHelper.loadAd(activity, "unit_interstitial", it) })
        // Each kind is loaded twice, each time with a new list and callback, and both calls must
        // report exactly one "loaded" to their own caller.
        for (load in loaders) repeat(2) {
            val events = ArrayList<String>()
            load(loads({ events += "loaded" }, events))
            waitFor("the load") { events.isNotEmpty() }
            assertEquals(listOf("loaded"), events)
        }
        val events = ArrayList<String>()
        InterstitialAdHelper.showAd(activity, shows(events))
        waitFor("the interstitial to close") { "close" in events }
        assertEquals(listOf("show", "close"), events)
    }

    @Test
    fun adsLoadedOnTopOnStillShowAfterAGarbageCollection() {
        SdkStateHolder.initSdk(app, AdLoadState.AnythinkState("YOUR_AD_PLATFORM_ID", "", false), null)
        val events = ArrayList<String>()
        InterstitialAdHelper.loadAd(activity, "unit_interstitial", loads({ events += "loaded" }, events))
        RewardVideoAds.loadRewardVideoAd(activity, "unit_reward", "", loads({ events += "loaded" }, events))
        waitFor("both loads") { events.size == 2 }
        // nothing but the helpers holds the loaded ads while the collector runs
        val probe = WeakReference(Any())
        waitFor("a garbage collection") { System.gc(); probe.get() == null }

        InterstitialAdHelper.showAd(activity, shows(events))
        // Four entries: the two loads, then the interstitial's show and close.
        waitFor("the interstitial to close") { events.size == 4 }
        RewardVideoAds.showRewardVideoAd(activity, object : RewardShowCallback {
            override fun onShow(adInfo: String?) { events += "show" }
            override fun onRewardArrived(rewardInfo: RewardInfo) { events += "reward" }
            override fun onClose(isReward: Boolean) { events += "close $isReward" }
            override fun onError(code: String?, msg: String?) { events += "error $code" }
        })
        waitFor("the video to close") { events.size == 7 }
        // The order is checked as well: both loads come before any show, and the reward comes
        // before the video's close.
        assertEquals(listOf("loaded", "loaded", "show", "close", "show", "reward", "close true"), events)
    }
}
