/*
 * Runs MainActivity for a newly registered user against the server InProcessServer starts, and
 * follows the screen through its dialogs, toasts and view-model state. Every test begins from the
 * state set in signedInUserOpensMain. It then waits through waitFor for each asynchronous effect
 * to show: a DialogFragment resumed under a tag, a toast's text, or a TextView's text. Dialog
 * buttons are tapped through InProcessServer.tap, while the main screen's own buttons are clicked
 * directly.
 */
package com.common.module.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.common.module.ui.vm.MainViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.InProcessServer
import stubserver.InProcessServer.tap
import stubserver.InProcessServer.waitFor
import java.util.concurrent.TimeUnit

/**
 * The main screen as the program joins it, for a freshly registered user, against the stand-in
 * server started in-process and the ad SDK stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = InProcessServer.start()
    }

    private val app get() = RuntimeEnvironment.getApplication() as MApplication
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * ViewModelProvider on the activity returns the instance the screen itself uses, so tests can
     * read the current question or change energy behind the screen's back.
     */
    private val viewModel get() = ViewModelProvider(main)[MainViewModel::class.java]

    @Before
    fun signedInUserOpensMain() {
        // The user agreement and privacy consent are recorded, and the server's reward cooldown
        // cleared, before a user is registered and the activity built.
        AppPreferences.setUserAgreed()
        app.onPrivacyAgreed()
        InProcessServer.clearRewardCooldown()
        InProcessServer.registerUser()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The screen is ready once a question shows and energy reads 10.
        waitFor("the first question") { text(main.window.decorView, R.id.main_question).isNotEmpty() && text(main.window.decorView, R.id.main_energy) == "10" }
    }

    @After
    fun close() {
        // Runs the lifecycle to destroy, then idles so the posts it queued run before the looper
        // is reset.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    private fun tap(root: View, id: Int) = InProcessServer.tap(root.findViewById<View>(id)!!)

    // the main screen's own buttons take every tap
    private fun press(id: Int) = main.requireViewById<View>(id).performClick()

    /**
     * Waits until the tagged DialogFragment is resumed, not just added, so that its view exists.
     */
    private fun dialog(tag: String): View {
        waitFor(tag) { (main.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.isResumed == true }
        return (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun gone(tag: String) = waitFor("$tag to close") { main.supportFragmentManager.findFragmentByTag(tag) == null }

    private fun toast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Depth-first search for a TextView whose text matches exactly; runCatching turns a miss in
     * one child into null so the search goes on to its next sibling, and a miss everywhere throws
     * NoSuchElementException.
     */
    private fun View.withText(text: String): View =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { runCatching { group.getChildAt(it).withText(text) }.getOrNull() } }
            ?: throw NoSuchElementException(text)

    private val screen get() = main.window.decorView

    /**
     * Maps an answer key to its button; any key other than item_a or item_b is taken as item_c.
     */
    private fun option(key: String) = when (key) {
        "item_a" -> R.id.main_item_a
        "item_b" -> R.id.main_item_b
        else -> R.id.main_item_c
    }

    @Test
    fun missionTypeNoticeThenAnswersRightAndWrongUntilEnergyRunsOut() {
        // a new user picks a mission type first; the notice's link opens outside (open_type 1)
        tap(dialog("MissionTypeDialog"), R.id.confirm)
        toast("任务领取成功")
        tap(dialog("MainMessageDialog"), R.id.confirm_button)
        // Robolectric records the ACTION_VIEW intent that the notice's confirm starts, without
        // opening anything.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)

        waitFor("the main screen's banners") { listOf(R.id.main_top_banner, R.id.main_bottom_banner).all { main.requireViewById<ViewGroup>(it).childCount > 0 } }
        val first = viewModel.getCurrentQuestion()!!
        // A right answer: energy drops from 10 to 9, achieve reads right/total as 1/1, and a red
        // packet dialog opens.
        press(option(first.answer))
        waitFor("the second question") { viewModel.getCurrentQuestionIndex() == 1 }
        assertEquals("9", text(screen, R.id.main_energy))
        assertEquals("1/1", text(screen, R.id.main_achieve))
        dialog("GetRedPacketDialog")
        assertEquals(viewModel.getCurrentQuestion()!!.question, text(screen, R.id.main_question))

        val second = viewModel.getCurrentQuestion()!!
        val wrong = listOf("item_a", "item_b", "item_c").first { it != second.answer }
        press(option(wrong))
        // The incorrect-answer dialog shows the right option's text, not its key.
        val right = when (second.answer) { "item_a" -> second.itemA; "item_b" -> second.itemB; else -> second.itemC }
        val incorrect = dialog("IncorrectAnswerDialog")
        assertEquals(right, text(incorrect, R.id.right_answer_text))
        waitFor("its banner") { incorrect.findViewById<ViewGroup>(R.id.top_banner)!!.childCount > 0 }
        assertEquals("1/2", text(screen, R.id.main_achieve))

        // the last eight energy points, then the screen refuses; a stale count meets the server's 40004
        repeat(8) { i ->
            press(R.id.main_item_a)
            // After two answers energy is 8; press i leaves 7 - i, so the eighth press leaves 0.
            waitFor("answer ${i + 3}") { text(screen, R.id.main_energy) == (7 - i).toString() }
        }
        // With 0 showing, the screen refuses on its own and shows its empty-energy toast.
        press(R.id.main_item_a)
        toast(main.getString(R.string.main_energy_empty))
        Thread.sleep(2100) // the screen drops a repeated toast within 2 s
        ShadowToast.reset()
        // With energy set to 1, the screen sends the answer; the server refuses with 40004, its
        // message is toasted and energy goes back to 0.
        viewModel.setEnergy(1)
        press(R.id.main_item_a)
        toast("能量不足，请先领取能量")
        waitFor("energy reset") { text(screen, R.id.main_energy) == "0" }

        // Picking energy refills it to 10.
        press(R.id.main_pick_energy)
        waitFor("energy picked") { text(screen, R.id.main_energy) == "10" }
    }

    @Test
    fun redPacketOfARightAnswerThroughRewardedVideoIsCredited() {
        tap(dialog("MissionTypeDialog"), R.id.confirm)
        gone("MissionTypeDialog")
        // a new user's online red packet is not due yet (adv/reward_power)
        press(R.id.main_online_red_packet)
        toast(main.getString(R.string.main_red_packet_not_ready))

        val gold = text(screen, R.id.main_gold)
        press(option(viewModel.getCurrentQuestion()!!.answer))
        // The first tap comes before the dialog's countdown ends, so only a toast results.
        tap(dialog("GetRedPacketDialog"), R.id.get_red_packet_receive)
        toast(main.getString(R.string.receive_reward_tips)) // the countdown still runs
        // Three seconds of main-looper time let the countdown end; the second tap then leads,
        // through the rewarded video, to the accept dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        tap(dialog("GetRedPacketDialog"), R.id.get_red_packet_receive)
        val accept = dialog("RewardAcceptDialog")
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        tap(accept, R.id.reward_accept_receive)
        toast("领取成功")
        // Only a change in main_gold's text is checked, not an amount.
        waitFor("gold credited") { text(screen, R.id.main_gold) != gold }
    }

    @Test
    fun dailySignInMissionsAndLuckyWheel() {
        tap(dialog("MissionTypeDialog"), R.id.confirm)
        gone("MissionTypeDialog")
        press(R.id.main_sign_in)
        tap(dialog("DailySignDialog"), R.id.daily_sign_receive)
        val accept = dialog("RewardAcceptDialog")
        assertEquals("签到成功", text(accept, R.id.coin_content))
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        tap(accept, R.id.reward_accept_receive)
        toast("签到成功")
        gone("RewardAcceptDialog")

        press(R.id.main_mission)
        val list = dialog("MissionDialog").findViewById<RecyclerView>(R.id.mission_list)!!
        // The list must both hold three missions and have laid out three rows before any row is
        // read.
        waitFor("the missions") { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        assertEquals("1/1", text(list.getChildAt(2), R.id.item_mission_process))
        tap(dialog("MissionDialog"), R.id.close_button)

        press(R.id.main_lucky_wheel)
        // withText finds the start control by its label in the dialog's view tree.
        tap(dialog("LuckyWheelDialog").withText(main.getString(R.string.lucky_wheel_start)))
        waitFor("the wheel to stop") { ShadowToast.getTextOfLatestToast()?.startsWith("恭喜获得奖品") == true }
        // A wheel that turned ends with a non-zero rotation.
        assertNotEquals(0f, dialog("LuckyWheelDialog").findViewById<View>(R.id.lucky_wheel_surf)!!.rotation)
    }

    @Test
    fun aNoticePageOverHttpsLoadsNoPlainHttpContent() {
        // startActivity only records its intent, which is taken from the shadow application to
        // build the page activity.
        CurrencyWebViewActivity.startActivity(main, "公告", "https://notice.example/page.html")
        var intent: Intent? = null
        waitFor("the notice page") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(CurrencyWebViewActivity::class.java, intent).setup()
        val web = page.get().findViewById<WebView>(R.id.privacy_webview)!!
        assertTrue(web.settings.javaScriptEnabled)
        // With mixed content never allowed, the https page loads no plain-http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        page.pause().stop().destroy()
    }
}
