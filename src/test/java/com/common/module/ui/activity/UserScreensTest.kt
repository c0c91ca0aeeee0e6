/*
 * Exercises the user's own screens under Robolectric against InProcessServer: withdrawing a red
 * packet, transferring gold, team statistics and the invite card, the user center with account
 * deletion, and boost records; it also checks adapters and view models without a screen. Before
 * each test consent is stored and the server's reward cooldown cleared, and each test registers
 * the users it needs; where two are registered, the later one is the user the screens act for.
 * Balances are raised by calling the reward APIs through Repository directly rather than by
 * playing videos.
 */
package com.common.module.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.common.module.logic.adapter.RecordAdapter
import com.common.module.logic.bean.AnswerReward
import com.common.module.logic.bean.AssistActivity
import com.common.module.logic.bean.GoodsAssist
import com.common.module.logic.bean.QuizReward
import com.common.module.logic.bean.Record
import com.common.module.logic.bean.RewardAd
import com.common.module.logic.bean.RewardAcceptRequestEncodeBean
import com.common.module.logic.bean.RewardVerifyRequestBean
import com.common.module.logic.bean.TypeRefuse
import com.common.module.logic.bean.TypeScore
import com.common.module.logic.bean.reservedInteger
import com.common.module.ui.dialog.DeleteUserDialog
import com.common.module.ui.dialog.InviteFriendsDialog
import com.common.module.logic.adapter.UserCenterAdapter
import com.common.module.logic.bean.UserCenter
import com.common.module.ui.fragment.UserCenterFragment
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.WithdrawRecordsViewModel
import com.common.module.ui.vm.WithdrawViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import stubserver.InProcessServer
import stubserver.InProcessServer.tap
import stubserver.InProcessServer.waitFor
import java.math.BigDecimal

/**
 * The user's own screens (withdraw, transfer, team and invite, user center, boost records) as the program joins them,
 * against the stand-in server started in-process.
 */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    /**
     * Runs once before the first test of the class; all tests share one server and its users.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = InProcessServer.start()
    }

    /**
     * Cast to MApplication for onPrivacyAgreed; read anew on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MApplication
    /**
     * Controllers of every screen opened through launch, all ended by closeAll unless a test ends
     * one itself.
     */
    private val open = ArrayList<ActivityController<out Activity>>()

    @Before
    fun consentGiven() {
        // Stores consent and runs the post-consent start-up, as agreeing on the start screen does.
        AppPreferences.setUserAgreed()
        app.onPrivacyAgreed()
        // Clears the server's cooldown between rewards, so tests that use rewarded units are not
        // refused for the previous test's rewards.
        InProcessServer.clearRewardCooldown()
    }

    @After
    fun closeAll() {
        // Ends every remaining screen in lifecycle order.
        open.forEach { it.pause().stop().destroy() }
        // Runs work the destroy calls posted before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the screen with Robolectric's default intent and takes it to resumed.
     */
    private fun <T : Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { open.add(it) }.get()

    /**
     * Compares with the most recent toast only.
     */
    private fun toast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * The !! fails the test if root has no EditText with that id.
     */
    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id)!!.setText(text)

    /**
     * A dialog fragment counts as shown only once it is resumed, so requireView on the result does
     * not throw.
     */
    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
        waitFor(tag) { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Collects the text of every TextView under view depth-first; buttons and edit fields are
     * TextViews too, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Rewarded answers, accepted, until the red-packet balance reaches [amount]. */
    private fun earnRedPacket(amount: String) = runBlocking {
        // At most ten rounds; if the balance is still short after them, the helper returns and the
        // later steps fail.
        repeat(10) {
            // Each round asks for a quiz reward unit, whose recordId ties the verify and accept
            // calls to it.
            val unit = Repository.adUnit(RewardAd(), QuizReward.code).getOrThrow()
            // Reports the rewarded video as watched for that record, with a made-up id built from
            // the record id.
            Repository.rewardVerify(
                RewardVerifyRequestBean(unit.recordId, "t${unit.recordId}", "12.5", "", 0, "gromore", AnswerReward.source, null, null)
            ).getOrThrow()
            // Accepts the reward, stamped with the current time in seconds.
            Repository.rewardAccept(RewardAcceptRequestEncodeBean(unit.recordId, (System.currentTimeMillis() / 1000).toInt())).getOrThrow()
            // BigDecimal compares the values, so "0.3" and "0.30" count as equal amounts.
            if (BigDecimal(Repository.profile().getOrThrow().property.redPacketTotal) >= BigDecimal(amount)) return@runBlocking
        }
    }

    @Test
    fun withdrawRedPacketToAlipayThenSeeItInTheRecords() {
        InProcessServer.registerUser()
        val withdraw = launch(WithdrawActivity::class.java)
        val vm = ViewModelProvider(withdraw)[WithdrawViewModel::class.java]
        // The screen loads its amounts on start; the red-packet list arrives with them.
        waitFor("amounts") { vm.redPacketLiveData.value != null }
        // The smallest-indexed cash amount, whose coinAmount is the balance to reach.
        val item = vm.redPacketLiveData.value!!.cnyList!!.first()
        earnRedPacket(item.coinAmount)

        val tabs = withdraw.findViewById<com.google.android.material.tabs.TabLayout>(R.id.withdraw_type)!!
        // Selects the last tab, the one that lists the red-packet amounts, as the wait below
        // checks.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        waitFor("red packet amounts") { vm.itemsLiveData.value?.firstOrNull()?.coinAmount == item.coinAmount }
        tap(withdraw.findViewById(R.id.submit)!!)
        // Submitting opens the dialog that asks for the Alipay account.
        val alipay = dialog(withdraw, "AliPayAccountDialog").requireView()
        tap(alipay.findViewById(R.id.userinfo_confirm)!!)
        // Checked in order: the name first, then the account.
        toast(withdraw.getString(R.string.toast_alipay_name_empty))
        type(alipay, R.id.name, "张三")
        tap(alipay.findViewById(R.id.userinfo_confirm)!!)
        toast(withdraw.getString(R.string.toast_alipay_account_empty))
        type(alipay, R.id.account, "zhangsan@example.com")
        tap(alipay.findViewById(R.id.userinfo_confirm)!!)
        // With both filled in, the application is accepted.
        toast(withdraw.getString(R.string.toast_apply_success))

        tap(withdraw.findViewById(R.id.withdraw_records)!!)
        val records = dialog(withdraw, "WithdrawRecordsFragment").requireView().findViewById<RecyclerView>(R.id.records)!!
        // The application just made is the only record.
        waitFor("the record") { records.adapter!!.itemCount == 1 }
    }

    @Test
    fun transferRefusesUnknownUserAndTooMuchThenMovesGoldAfterConfirming() {
        // The first user is only the receiver; the second registered is the sender the screen acts
        // for.
        val receiver = InProcessServer.registerUser().userInfo
        InProcessServer.registerUser()
        // The sign-in call must succeed before the transfer screen opens.
        runBlocking { Repository.signIn().getOrThrow() }
        val transfer = launch(GoldCoinTransferActivity::class.java)
        val screen = transfer.window.decorView
        // The sender's balance shows as 100.00.
        waitFor("the balance") { "100.00" in texts(screen) }

        // A blank receiver with an amount: only the click is made, no toast is awaited.
        type(screen, R.id.user_id_et, "")
        type(screen, R.id.coins_et, "10")
        tap(screen.findViewById(R.id.submit)!!)
        type(screen, R.id.user_id_et, "NOBODY")
        tap(screen.findViewById(R.id.submit)!!)
        // An unknown userCode is refused by the server.
        toast("用户不存在")
        type(screen, R.id.user_id_et, receiver.userCode)
        type(screen, R.id.coins_et, "101")
        tap(screen.findViewById(R.id.submit)!!)
        // 101 is more than the 100.00 balance, so it is refused.
        toast("金币余额不足")
        // A refused transfer never reaches the confirmation dialog.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())

        type(screen, R.id.coins_et, "40")
        tap(screen.findViewById(R.id.submit)!!)
        // A valid receiver and amount first ask for confirmation.
        waitFor("the confirmation") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog names the receiver's nickname together with the amount 40.
        assertTrue(texts(confirm.window!!.decorView).any { receiver.nickname in it && "40" in it })
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        toast(transfer.getString(R.string.toast_transfer_success))
        // Worked: 100.00 minus 40 leaves 60.00.
        waitFor("the new balance") { "60.00" in texts(screen) }
    }

    @Test
    fun teamShowsTheStatisticsAndInvitesWithTheCodeAndAQrCodeOfTheShareLink() {
        val user = InProcessServer.registerUser().userInfo
        val team = launch(TeamActivity::class.java)
        val statistics = team.findViewById<RecyclerView>(R.id.statistics)!!
        // Statistics count as shown once the list has at least one row.
        waitFor("the statistics") { statistics.adapter!!.itemCount > 0 }

        tap(team.findViewById(R.id.invite_friends)!!)
        val view = dialog(team, "InviteFriendsDialog").requireView()
        // The invite dialog shows the user's own code.
        waitFor("the invite code") { texts(view).any { user.userCode in it } }
        val qr = view.findViewById<ImageView>(R.id.qr_image)!!
        waitFor("the QR code") { qr.drawable is BitmapDrawable }
        // The QR image is drawn as a bitmap 400 px wide.
        assertEquals(400, (qr.drawable as BitmapDrawable).bitmap.width)

        // a long press saves the card; the screen closed before the save reports leaves the report unshown
        val invite = team.supportFragmentManager.findFragmentByTag("InviteFriendsDialog")!!
        // Reads the dialog's private handler field by reflection, to see the save's report while
        // it is queued.
        val saved = InviteFriendsDialog::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(invite) as Handler
        view.findViewById<View>(R.id.root_layout)!!.performLongClick()
        // Waits until a message with what 200 or 400 is queued on that handler, the save's report.
        waitFor("the save to end") { saved.hasMessages(200) || saved.hasMessages(400) }
        // Destroys the only open screen while the report is still queued.
        open.single().pause().stop().destroy()
        // Emptied so closeAll does not end the destroyed screen again.
        open.clear()
        // Passes once the handler has taken both messages out of its queue without the test
        // failing.
        waitFor("its report to be handled") { !saved.hasMessages(200) && !saved.hasMessages(400) }
    }

    @Test
    fun userCenterListsTheAccountOpensWithdrawThenDeletingItNeedsTheAgreementAndSignsOutToLogin() {
        val user = InProcessServer.registerUser().userInfo
        val host = launch(WithdrawActivity::class.java)
        // The user center is shown as a fragment hosted in the withdraw screen.
        host.showFragment(UserCenterFragment())
        val rows = dialog(host, "UserCenterFragment").requireView().findViewById<RecyclerView>(R.id.user_info_rv)!!
        val adapter = rows.adapter as UserCenterAdapter
        waitFor("the rows") { adapter.itemCount > 0 }
        // One info row holds the user's userCode.
        assertTrue(adapter.currentList.any { it is UserCenter.InfoItem && it.value == user.userCode })
        // Withdraw is a single row object, so indexOf finds it by identity or equality.
        val withdraw = adapter.currentList.indexOf(UserCenter.Withdraw)
        // Waits until the RecyclerView has bound a view holder at that position.
        waitFor("the withdraw row") { rows.findViewHolderForAdapterPosition(withdraw) != null }
        tap(rows.findViewHolderForAdapterPosition(withdraw)!!.itemView)
        // Tapping the row starts WithdrawActivity; the check pops each started intent it reads.
        waitFor("Withdraw") { shadowOf(app).nextStartedActivity?.component?.className == WithdrawActivity::class.java.name }
        // The info row with that title, which opens the delete dialog.
        val delete = adapter.currentList.indexOfFirst { it is UserCenter.InfoItem && it.title == "账号注销" }
        // Scrolls the row into view, since a row outside the laid-out area has no view holder.
        rows.scrollToPosition(delete)
        waitFor("the delete row") { rows.findViewHolderForAdapterPosition(delete) != null }
        tap(rows.findViewHolderForAdapterPosition(delete)!!.itemView)

        val view = dialog(host, "DeleteUserDialog").requireView()
        tap(view.findViewById(R.id.setting_delete_user_confirm)!!)
        // Without the agreement ticked, deleting is refused and the user stays cached.
        toast("请同意上述协议")
        assertNotNull(Repository.getCachedUserInfo())

        tap(view.findViewById(R.id.agree_protocol_image)!!)
        tap(view.findViewById(R.id.setting_delete_user_confirm)!!)
        // With the agreement the account is deleted and the login screen started.
        waitFor("Login") { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertNull(Repository.getCachedUserInfo())
        // The host screen finishes and no user stays cached.
        assertTrue(host.isFinishing)
    }

    @Test
    fun boostRecordsListByTypeThenABoostAfterARewardedVideoAddsARecord() {
        // The owner of the goods; the second user registered is the one the screen acts for.
        val owner = InProcessServer.registerUser().userInfo
        InProcessServer.registerUser()
        runBlocking { // this user has boosted the owner's goods once
            // Asks for a boost reward unit, whose recordId ties the verify to it.
            val unit = Repository.adUnit(RewardAd(), AssistActivity.code).getOrThrow()
            // Reports a watched video for a goods boost; the goods id is derived from the owner,
            // e.g. userId 7 gives "AS100007".
            Repository.rewardVerify(
                RewardVerifyRequestBean(unit.recordId, "t${unit.recordId}", "12.5", "", 0, "gromore", GoodsAssist.source, "AS${100000 + owner.userId}", null)
            ).getOrThrow()
        }
        val assist = launch(AssistRecordingActivity::class.java)
        val records = assist.findViewById<RecyclerView>(R.id.records)!!
        // The screen first lists boosts of this user's own goods, which no one has made.
        waitFor("no boosts for this user's goods") { assist.findViewById<View>(R.id.no_data)!!.visibility == View.VISIBLE }

        // Switching the list shows the boosts this user made for others.
        tap(assist.findViewById(R.id.tv_assist_select)!!)
        // The one boost made above, once its row is bound.
        waitFor("the boost made") { records.adapter!!.itemCount == 1 && records.findViewHolderForAdapterPosition(0) != null }
        // The count of boosts made for others reads one of one.
        assertEquals("(1/1)", assist.findViewById<TextView>(R.id.help_others_times)!!.text.toString())

        // Boosting again from the row plays a rewarded video first.
        tap(records.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_help_assist)!!)
        // The new boost is added to the list.
        waitFor("the second boost in the list") { records.adapter!!.itemCount == 2 }
        // The rewarded video's reward is granted.
        waitFor("the reward") { ViewModelProvider(assist)[AdViewModel::class.java].rewardResult.value?.isReward == 1 }
    }

    @Test
    fun withdrawAmountsStayOnceWhenLoadedAgainAndTheScoreTypeListsTheRedPacketAmounts() {
        InProcessServer.registerUser()
        val withdraw = launch(WithdrawActivity::class.java)
        val vm = ViewModelProvider(withdraw)[WithdrawViewModel::class.java]
        waitFor("amounts") { vm.redPacketLiveData.value != null }
        // Keeps the current value, to tell when a new one is posted.
        val first = vm.coinLiveData.value
        vm.loadCoins()
        // A reload posts a new list object, even if its content is the same.
        waitFor("amounts again") { vm.coinLiveData.value !== first }
        // Three amounts after the reload, not the loaded list twice.
        assertEquals(3, withdraw.findViewById<RecyclerView>(R.id.withdraw_rv)!!.adapter!!.itemCount)

        // Choosing the score type lists the red-packet amounts.
        vm.setWithdrawType(TypeScore.type)
        assertEquals(TypeScore, vm.withdrawType)
        assertEquals(vm.redPacketLiveData.value!!.cnyList, vm.itemsLiveData.value)
    }

    @Test
    fun amountsDropOnlyAFractionOfZeros() =
        assertEquals(listOf("5", "3.05", "3.5", "0.30"), listOf("5.00", "3.05", "3.5", "0.30").map { it.reservedInteger() })

    @Test
    fun aReusedRecordRowShowsAPendingStatusAsAFreshRowDoes() {
        // Builds a record that differs only by id and status.
        fun record(id: Int, status: Int) =
            Record(id, 1, "gold", "3000.00", "0.30", "0.00", "张三", "a@example.com", status, "", "2026-01-01 10:00:00", "金币", "")
        // Position 0 is a refused record, position 1 a pending one with status 0.
        val adapter = RecordAdapter().apply { submitList(listOf(record(1, TypeRefuse.type), record(2, 0))) }
        val fresh = adapter.onCreateViewHolder(FrameLayout(app), 0).also { adapter.onBindViewHolder(it, 1) }
        // This holder is bound first to the refused record, as a recycled row would have been.
        val reused = adapter.onCreateViewHolder(FrameLayout(app), 0).also { adapter.onBindViewHolder(it, 0) }
        // Rebinding it to the pending record must reset what the refused one set.
        adapter.onBindViewHolder(reused, 1)
        // The status text colour matches that of a holder bound only to the pending record.
        assertEquals(fresh.binding.statusText.currentTextColor, reused.binding.statusText.currentTextColor)
    }

    @Test
    fun aFailedLoadMoreOfTheWithdrawRecordsAsksForThatPageAgain() {
        // The token is kept to restore the session later.
        val token = InProcessServer.registerUser().tokenInfo.token
        // Made without a screen; its loads run as the signed-in user.
        val vm = WithdrawRecordsViewModel()
        vm.refresh()
        waitFor("page 1") { vm.recordsLiveData.value != null }
        SessionStore.setToken("") // the session is lost while the user scrolls
        vm.loadMoreRecords()
        // The failed load sets the state.
        waitFor("the failure") { vm.state.value != null }
        SessionStore.setToken(token)
        val before = vm.recordsLiveData.value
        // Loading more again after the session is restored.
        vm.loadMoreRecords()
        waitFor("page 2") { vm.recordsLiveData.value !== before }
        // Page 2: the failed attempt did not move the page on.
        assertEquals(2, vm.page)
    }

    @Test
    fun pullingToRefreshEmptyBoostRecordsEndsTheRefresh() {
        InProcessServer.registerUser()
        val assist = launch(AssistRecordingActivity::class.java)
        // The empty view shows once the first load found no boosts.
        waitFor("no boosts") { assist.findViewById<View>(R.id.no_data)!!.visibility == View.VISIBLE }
        val refresh = assist.findViewById<SmartRefreshLayout>(R.id.refresh)!!
        // Set when the layout enters the refreshing state.
        var refreshing = false
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, old: RefreshState, new: RefreshState) {
                // Records only that the refresh began.
                if (new == RefreshState.Refreshing) refreshing = true
            }
        })
        // Starts a refresh as a pull would.
        refresh.autoRefresh()
        // Passes only if the refresh began and the layout returned to idle, ending the refresh
        // even with nothing loaded.
        waitFor("the refresh to start and end") { refreshing && refresh.state == RefreshState.None }
    }
}
