/*
 * Drives the short-drama screens under Robolectric against InProcessServer: category tabs and
 * grid, playback and favourites, history and favourites lists, search, episode unlocking through a
 * rewarded video, and swapping a category page. Before every test a consenting, signed-in user is
 * set up. Unlike in SignInTest, next always opens a new screen from the intent the app started.
 * Views are found by the text they show, through a walk of the whole view tree, and texts lays a
 * grid out at a fixed size so its rows are bound before they are read. Playback tests open
 * TheatreActivity first, because entering it starts the drama SDK.
 */
package com.common.module.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.commonsdk.biz.proguard.banner.SdkStateHolder
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.bytedance.sdk.djx.DJXSdk
import com.common.module.logic.adapter.TheatrePageAdapter
import com.common.module.logic.bean.TheatreResultParams
import com.common.module.ui.dialog.UnlockDialogFragment
import com.common.module.ui.dialog.UnlockErrorDialogFragment
import com.common.module.ui.dialog.WaitingDialog
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.InProcessServer
import stubserver.InProcessServer.waitFor
import java.util.concurrent.TimeUnit

/**
 * The short-drama screens as the program joins them, against the stand-in server started in-process:
 * splay/login starts the drama SDK stand-in, whose catalogue, history and favourites the screens list.
 */
@RunWith(RobolectricTestRunner::class)
class TheatreTest {

    /**
     * Runs once before the first test of the class; all tests share this server.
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
     * Controllers of every screen opened through launch or next, all ended by closeAll.
     */
    private val open = ArrayList<ActivityController<out Activity>>()

    // A consenting, registered user, as Splash and Register leave the app
    @Before
    fun signedIn() {
        // Stores consent and runs the post-consent start-up, as agreeing on the start screen does.
        AppPreferences.setUserAgreed()
        app.onPrivacyAgreed()
        // The new user stays cached on the device; SignInTest's serverUser has to clear it to sign
        // out.
        InProcessServer.registerUser()
    }

    @After
    fun closeAll() {
        // Ends every screen in lifecycle order; nothing here drops finished screens from the list.
        open.forEach { it.pause().stop().destroy() }
        // Runs work posted while the screens were destroyed, before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A null intent lets Robolectric build one naming type; setup takes the screen to resumed.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { open.add(it) }.get()

    /** The screen the app starts next, opened as Android would. */
    private fun <T : Activity> next(type: Class<T>): T {
        // Keeps the intent, because nextStartedActivity removes each one it returns.
        var intent: Intent? = null
        waitFor("${type.simpleName} to start") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // Fails the test if the first screen started is of another class.
        assertEquals(type.name, intent!!.component!!.className)
        // Always opens a new instance, even when a screen of that class is already open.
        return launch(type, intent)
    }

    /**
     * Lists root and every descendant depth-first, parents before their children.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * Only a TextView whose full text matches exactly and which isShown (it and every ancestor
     * visible and attached) counts, so hidden copies of a label are skipped.
     */
    private fun Activity.withText(text: String): View? =
        views(window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * Waits for the label to show before clicking it, since it may arrive with a later answer.
     */
    private fun Activity.tapText(text: String) {
        waitFor("\"$text\" on screen") { withText(text) != null }
        withText(text)!!.performClick()
    }

    /** The texts that a drama grid shows (titles among them), once it shows dramas. */
    private fun texts(grid: RecyclerView): List<String> {
        // Waits until the adapter holds at least one drama before any layout.
        waitFor("the grid to fill") { (grid.adapter?.itemCount ?: 0) > 0 }
        // Measures and lays out at 1080 by 4000 px, so the RecyclerView binds every row that fits
        // in that height and not only what an unlaid-out view would bind.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        // Lets work the binding posted, such as text updates, run for 100 ms of looper time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Every TextView in the bound rows counts, so the list holds titles along with other
        // labels.
        return views(grid).mapNotNull { (it as? TextView)?.text?.toString() }
    }

    /**
     * Searches only the activity's own fragments; null when no fragment of that class is added or
     * its view is not yet created.
     */
    private fun FragmentActivity.dialogOf(type: Class<out Fragment>): View? =
        supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view

    /** The confirm button of the unlock error dialog. */
    private fun View.confirm() =
        views(this).first { it is TextView && it.text == context.getString(R.string.all_confirm) }.performClick()

    @Test
    fun categoriesGridPlayHistoryFavouritesAndSearch() {
        val theatre = launch(TheatreActivity::class.java)
        // the login's sign starts the SDK, then the categories come as tabs, "推荐" (the whole catalogue) first
        waitFor("the category tabs") { theatre.withText("古装") != null }
        // Opening the drama screen alone is enough to start the SDK.
        assertTrue(DJXSdk.isStartSuccess())
        assertTrue(theatre.withText("推荐") != null)
        // The grid on the screen's visible page; texts lays it out before reading it.
        val grid = theatre.findViewById<RecyclerView>(R.id.theatre)!!
        assertTrue(texts(grid).contains("写字楼的第七盏灯"))

        // a tap plays the drama: its free first episode counts as watched
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = next(TheatrePlayActivity::class.java)
        // The first episode is free, so it plays with no unlock dialog.
        waitFor("episode 1") { play.withText("第1集") != null }
        play.tapText("收藏")
        // The button's label changes once the favourite is stored.
        waitFor("favoured") { play.withText("已收藏") != null }

        // history, and from its menu the favourites
        theatre.findViewById<View>(R.id.show_history)!!.performClick()
        // History opens in a new TheatreResultActivity.
        val history = next(TheatreResultActivity::class.java)
        assertEquals(theatre.getString(R.string.theatre_history_title), history.binding.toolbar.title)
        assertTrue(texts(history.binding.theatreList).contains("写字楼的第七盏灯"))
        // One entry: only the drama played above.
        assertEquals(1, history.binding.theatreList.adapter!!.itemCount)
        // Runs the toolbar menu item for favourites directly, with no menu shown.
        history.binding.toolbar.menu.performIdentifierAction(R.id.menu_collection, 0)
        // Favourites open in one more TheatreResultActivity, whose title differs from history's.
        val favourites = next(TheatreResultActivity::class.java)
        assertEquals(theatre.getString(R.string.theatre_collection_title), favourites.binding.toolbar.title)
        assertTrue(texts(favourites.binding.theatreList).contains("写字楼的第七盏灯"))
        assertEquals(1, favourites.binding.theatreList.adapter!!.itemCount)

        // search: a blank keyword starts nothing, a keyword lists the matching titles
        val search = theatre.findViewById<EditText>(R.id.search_edit)!!
        // Only spaces count as blank.
        search.setText("  ")
        theatre.findViewById<View>(R.id.search)!!.performClick()
        // Runs any work the click posted before checking that nothing was started.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)
        search.setText("修表")
        theatre.findViewById<View>(R.id.search)!!.performClick()
        val found = next(TheatreResultActivity::class.java)
        // The search is passed as the Search case of TheatreResultParams.
        assertTrue(found.intent.getParcelableExtra<TheatreResultParams>("theatreResultParams") is TheatreResultParams.Search)
        assertTrue(texts(found.binding.theatreList).contains("老街口的修表铺"))
        // Exactly one drama in the catalogue matches this keyword.
        assertEquals(1, found.binding.theatreList.adapter!!.itemCount)
    }

    /**
     * Opens the play screen directly at episode index of drama 1002, with no grid tap.
     */
    private fun playAt(index: Int): TheatrePlayActivity = launch(
        TheatrePlayActivity::class.java,
        Intent(app, TheatrePlayActivity::class.java).putExtra(
            "theatrePlayParams", com.common.module.logic.bean.TheatrePlayParams(1002, index, groupId = "2002")
        )
    )

    /** Starts the SDK as the drama screen does on entry. */
    private fun startSdk() {
        // Waits for both the SDK to report a start and the tabs to show, so the SDK is fully up
        // before playback.
        val theatre = launch(TheatreActivity::class.java)
        waitFor("the drama SDK to start") { DJXSdk.isStartSuccess() && theatre.withText("古装") != null }
    }

    @Test
    fun lockedEpisodeUnlocksThroughRewardedVideoThenWaitsTwoMinutes() {
        startSdk()
        // drama 1002 has 3 free episodes: the 4th asks to unlock 3 more
        val play = playAt(4)
        // Per the comment above, episode 4 is past the free ones, so a dialog asks for an unlock.
        waitFor("the unlock dialog") { play.dialogOf(UnlockDialogFragment::class.java) != null }
        // The locked episode's label says it is not unlocked.
        assertTrue(play.withText("第4集（未解锁）") != null)
        val dialog = play.dialogOf(UnlockDialogFragment::class.java)!!
        // The dialog offers an unlock of 3 episodes, formatted through theatre_unlock_size.
        assertEquals(play.getString(R.string.theatre_unlock_size, 3), dialog.findViewById<TextView>(R.id.unlock_type_tips)!!.text)
        // Confirming starts the rewarded video.
        dialog.findViewById<View>(R.id.confirm_layout)!!.performClick()

        // the rewarded video plays, its reward is verified and accepted, and the episodes open
        waitFor("the episode to open", 30) { play.withText("第4集") != null }
        // The time of this unlock is stored; a later unlock inside the wait is refused.
        waitFor("the unlock time") { AppPreferences.getTheatreUnlockTime() > 0 }
        // The waiting dialog shown around the reward must close before the next episodes are
        // stepped through.
        waitFor("the waiting dialog to close") { play.dialogOf(WaitingDialog::class.java) == null }

        // the next locked episode (7th), inside 120 s: refused with the wait, the error dialog rewinds one episode
        repeat(3) { play.tapText("下一集") }
        // Stepping on to episode 7 reaches a locked episode while the wait is still running.
        waitFor("the unlock error") { play.dialogOf(UnlockErrorDialogFragment::class.java) != null }
        val wait = ShadowToast.getTextOfLatestToast()
        // The pattern accepts 100 to 119 seconds left of the 120 s wait, so up to 20 s may have
        // passed since the unlock.
        assertTrue(wait, Regex("请1[01]\\d 秒后再进行解锁").matches(wait))
        val error = play.dialogOf(UnlockErrorDialogFragment::class.java)!!
        // The error dialog repeats the toast's text inside theatre_unlock_error_content.
        assertEquals(play.getString(R.string.theatre_unlock_error_content, wait), error.findViewById<TextView>(R.id.content_text)!!.text)
        error.confirm()
        // Confirming the error rewinds one episode, from 7 to 6.
        waitFor("the rewind") { play.withText("第6集") != null }
    }

    @Test
    fun cancelledUnlockShowsTheErrorAndRewinds() {
        startSdk()
        val play = playAt(4)
        waitFor("the unlock dialog") { play.dialogOf(UnlockDialogFragment::class.java) != null }
        // Closing the unlock dialog without confirming cancels the unlock.
        play.dialogOf(UnlockDialogFragment::class.java)!!.findViewById<View>(R.id.close_button)!!.performClick()
        waitFor("the unlock error") { play.dialogOf(UnlockErrorDialogFragment::class.java) != null }
        // A cancel is reported with the theatre_unlock_cancel toast.
        assertEquals(play.getString(R.string.theatre_unlock_cancel), ShadowToast.getTextOfLatestToast())
        play.dialogOf(UnlockErrorDialogFragment::class.java)!!.confirm()
        // The rewind is to episode 3, the one before the locked 4.
        waitFor("the rewind") { play.withText("第3集") != null }
        // A cancelled unlock stores no unlock time.
        assertEquals(0L, AppPreferences.getTheatreUnlockTime())
    }

    @Test
    fun rewardedVideoThatFailsToShowEndsTheUnlockWithTheError() {
        // Clears the reward cooldown, so the video is served and fails only at the show step.
        InProcessServer.clearRewardCooldown()
        startSdk()
        val play = playAt(4)
        waitFor("the unlock dialog") { play.dialogOf(UnlockDialogFragment::class.java) != null }
        // the video loads, then the SDK serves another platform that has none loaded: the show fails
        play.adViewModel.rewardAdUnitResult.observe(play) { SdkStateHolder.initSdk(app, AdLoadState.GdtPlatform("another"), null) }
        // finally restores the ad platform even if a wait below fails.
        try {
            play.dialogOf(UnlockDialogFragment::class.java)!!.findViewById<View>(R.id.confirm_layout)!!.performClick()
            // A failed show ends in the same error dialog as a cancel.
            waitFor("the unlock error") { play.dialogOf(UnlockErrorDialogFragment::class.java) != null }
            // The waiting dialog is closed once the unlock has failed.
            waitFor("the waiting dialog to close") { play.dialogOf(WaitingDialog::class.java) == null }
            play.dialogOf(UnlockErrorDialogFragment::class.java)!!.confirm()
            waitFor("the rewind") { play.withText("第3集") != null }
        } finally {
            app.onPrivacyAgreed() // the ad platform back to the one the settings name
        }
    }

    @Test
    fun aReplacedCategoryShowsItsOwnPage() {
        val theatre = launch(TheatreActivity::class.java)
        // The tabs show once the categories have loaded into the pager's adapter.
        waitFor("the category tabs") { theatre.withText("古装") != null }
        val pages = theatre.findViewById<ViewPager2>(R.id.pages)!!
        val adapter = pages.adapter as TheatrePageAdapter
        // The fragment of page 1, found by the f-plus-item-id tag ViewPager2's fragment adapter
        // gives it; getItemId(1) is read on each call, so it follows a new id after the update.
        val page = { theatre.supportFragmentManager.findFragmentByTag("f${adapter.getItemId(1)}") }
        pages.currentItem = 1
        // Page 1 counts as shown once its fragment is resumed.
        waitFor("page 1") { page()?.isResumed == true }
        // Replaces only the second category's name and hands the adapter the new list.
        adapter.updateCates(adapter.getCates().toMutableList().also { it[1] = "新剧" })
        // Waits for a fragment under the id position 1 now has to get its view.
        waitFor("page 1 again") { page()?.view != null }
        // That page was made for the new category name, carried in its theatre_type argument.
        assertEquals("新剧", page()!!.requireArguments().getString("theatre_type"))
    }
}
