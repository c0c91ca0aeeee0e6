/*
 * Drives the start, consent, phone login, registration, WeChat sign-in and account-check flows
 * through the app's real activities under Robolectric, with InProcessServer answering every
 * network call. Every screen a test opens goes through launch, which keeps its controller in open.
 * waitFor pumps the main looper and the server until a condition holds, then destroys any screen
 * that finished meanwhile, and closeAll destroys the rest after the test. next takes the intent
 * the app asked to start, checks its target class and hands it to an already open screen of that
 * class as onNewIntent; a test that wants a new screen launches it itself with that intent.
 */
package com.common.module.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.UserInfoDatabase
import com.common.module.logic.bean.AnswerRequestBean
import com.common.module.logic.bean.UserInfoResponseBean
import com.common.module.ui.vm.RegisterViewModel
import com.common.module.ui.vm.SplashViewModel
import com.common.module.ui.vm.VerificationViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import com.hebcd.cdxt.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import stubserver.InProcessServer.CAPTCHA
import stubserver.InProcessServer.PASSWORD
import stubserver.InProcessServer.SMS
import stubserver.InProcessServer.newPhone

/**
 * The start and the sign-in screens as the program joins them, against the stand-in server started in-process:
 * each started intent is followed as Android would (singleTask screens get it in onNewIntent).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * start runs once before the first test of the class, so all tests share one server and the
     * users it has registered; tests make their own users rather than expect an empty server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = InProcessServer.start()
    }

    /**
     * Read anew on each access and cast to MApplication, so tests can reach onPrivacyAgreed and
     * wxApi; the cast fails the test if the running application is of another class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MApplication
    /**
     * Controllers of the screens opened by launch and not yet closed; waitFor drops the finishing
     * ones as it destroys them, and closeAll ends the rest.
     */
    private val open = ArrayList<ActivityController<out Activity>>()

    // the user database outlives each test's application: start with no cached user
    @Before
    fun noCachedUser() = UserInfoDatabase.clearUserInfo()

    /**
     * Ends every still-open screen in lifecycle order, so no activity from one test stays alive
     * into the next.
     */
    @After
    fun closeAll() {
        open.forEach { it.pause().stop().destroy() }
        // Runs what the destroy calls posted to the main looper while this test's application is
        // still current.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Consent as Splash leaves it once the user agreed. */
    private fun consented() {
        // Stores the consent, as tapping agree in the privacy dialog does.
        AppPreferences.setUserAgreed()
        // Runs the app's post-consent start-up; the first test shows that agreeing leaves
        // app.wxApi set, which signInWithWechat needs.
        app.onPrivacyAgreed()
    }

    /**
     * setup moves the activity through create, start and resume; with a null intent Robolectric
     * builds one that names type.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { open.add(it) }.get()

    /** Runs the main looper (clock included) and the network until [done]; closes finished screens. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // InProcessServer.waitFor polls done while it advances the looper, the clock and the
        // server; what names the awaited event.
        InProcessServer.waitFor(what, done = done)
        // The also passes isFinishing through unchanged, so removeAll drops exactly the finishing
        // screens, and each is destroyed first so closeAll never touches it again.
        open.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
    }

    /** The next screen the app starts; a singleTask screen already open gets it in onNewIntent. */
    private fun next(type: Class<out Activity>): Intent {
        // Holds the popped intent, because nextStartedActivity removes each intent it returns.
        var intent: Intent? = null
        // Polls until the app has asked to start any activity.
        waitFor("${type.simpleName} to start") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // Fails the test if the first started activity is not of type, even when type is started
        // later.
        assertEquals(type.name, intent!!.component!!.className)
        // Only a screen of exactly this class gets the intent; with none open nothing is delivered
        // and the caller must launch one with the returned intent.
        open.firstOrNull { it.get().javaClass == type }?.newIntent(intent)
        return intent!!
    }

    /**
     * Compares with the most recent toast only.
     */
    private fun toast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * The !! fails the test at once if the screen lacks an EditText with that id.
     */
    private fun type(view: View, id: Int, text: String) = view.findViewById<EditText>(id)!!.setText(text)

    private fun tap(view: View, id: Int) = InProcessServer.tap(view.findViewById<View>(id)!!)

    /**
     * The decor view holds the whole window, so findViewById on it reaches the content and any
     * view set into the window.
     */
    private val Activity.screen: View get() = window.decorView

    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
        // A dialog fragment counts as shown only once it is resumed; its view exists by then, so
        // requireView on the result does not throw.
        waitFor(tag) { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        // The cast fails if a fragment that is not a DialogFragment holds the tag.
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** A phone user made on the server as Register makes one, then (unless [keep]) signed out of this device. */
    private fun serverUser(keep: Boolean = false): UserInfoResponseBean =
        InProcessServer.registerUser().also { if (!keep) UserInfoDatabase.clearUserInfo() }

    /**
     * Waits for the image code first, so the form is sent only once the screen has a captcha to
     * check it against.
     */
    private fun LoginActivity.login(phone: String, password: String, code: String) {
        waitFor("captcha") { loginViewModel.imgCodeLiveData.value != null }
        type(screen, R.id.login_phone_num, phone)
        type(screen, R.id.login_password, password)
        type(screen, R.id.verification_img, code)
        tap(screen, R.id.login_btn)
    }

    /**
     * Ticks the agreement box, so the tests reach the checks that come after it.
     */
    private fun loginScreen() = launch(LoginActivity::class.java).apply { tap(screen, R.id.login_agree_protocol) }

    /** The WeChat stand-in answers through WXEntryActivity, which hands the code on. */
    private fun wechatAnswers(to: Class<out Activity>): Intent {
        // Waits for the app to start WXEntryActivity with the WeChat answer, opens it with that
        // intent, then waits for the screen it passes the code on to.
        launch(WXEntryActivity::class.java, next(WXEntryActivity::class.java))
        return next(to)
    }

    private fun signInWithWechat(): Intent {
        // wxApi is set only after consent, so a test that calls this must call consented first.
        app.wxApi!!.sendReq(SendAuth.Req())
        // LoginActivity is already open, so the answer reaches it through onNewIntent via next.
        return wechatAnswers(LoginActivity::class.java)
    }

    private fun register(reg: RegisterActivity, inviteCode: String) {
        // The view model comes from the screen's own ViewModelProvider, so it is the instance the
        // screen uses.
        waitFor("captcha") { ViewModelProvider(reg)[RegisterViewModel::class.java].imgCodeData.value != null }
        // newPhone gives a number for a new account, so registering does not clash with users that
        // earlier tests registered on the shared server.
        type(reg.screen, R.id.register_phone_num, newPhone())
        type(reg.screen, R.id.verification_img, CAPTCHA)
        tap(reg.screen, R.id.get_verification_code)
        // The SMS code is typed only once the success toast for sending it has shown.
        toast(reg.getString(R.string.toast_send_sms_success))
        type(reg.screen, R.id.verification_code, SMS)
        type(reg.screen, R.id.register_password, PASSWORD)
        // An empty inviteCode leaves the field blank.
        type(reg.screen, R.id.invite_code, inviteCode)
        tap(reg.screen, R.id.register_btn)
    }

    @Test
    fun firstStartAsksForConsentWhoseLinkShowsThePolicy() {
        // With no consent stored, the start screen shows the privacy dialog instead of moving on.
        val refused = launch(SplashActivity::class.java)
        val privacy = dialog(refused, "PrivacyDialog").requireView()
        val text = privacy.findViewById<TextView>(R.id.agree_text)!!.text as Spanned
        // single fails the test unless the consent text holds exactly one clickable span; clicking
        // it starts PrivacyActivity.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(privacy)
        val page = launch(PrivacyActivity::class.java, next(PrivacyActivity::class.java))
        val web = shadowOf(page.findViewById<WebView>(R.id.privacy_webview))
        // The page counts as shown once its web view's last loaded URL ends with the policy path.
        waitFor("the policy page") { web.lastLoadedUrl?.endsWith("/pages/privacy.html") == true }
        tap(privacy, R.id.disagree_text)
        // Refusing finishes the start screen and stores no consent.
        assertTrue(refused.isFinishing)
        assertFalse(AppPreferences.isUserAgreed())

        // A second start after refusing asks again.
        val splash = launch(SplashActivity::class.java)
        // Tapping title_text is what agrees here: the next assertions show consent stored and the
        // login screen started.
        tap(dialog(splash, "PrivacyDialog").requireView(), R.id.title_text)
        next(LoginActivity::class.java)
        assertTrue(AppPreferences.isUserAgreed())
        assertNotNull(app.wxApi)
    }

    @Test
    fun startWithACachedUserChecksItsTokens() {
        consented()
        val user = serverUser(keep = true)
        // In seconds, the unit the tokens' exp and refreshExp strings are saved in.
        val now = System.currentTimeMillis() / 1000
        // Saves the same user with only the two expiry times changed, then opens a fresh start
        // screen that reads them.
        fun start(exp: Long, refreshExp: Long): SplashActivity {
            UserInfoDatabase.saveUserInfo(user.copy(tokenInfo = user.tokenInfo.copy(exp = "$exp", refreshExp = "$refreshExp")))
            return launch(SplashActivity::class.java)
        }

        // a token good for more than two hours: the splash ad unit is asked for, then Main
        val valid = start(now + 86400, now + 2 * 86400)
        // The start screen asks for its ad unit before going on to Main.
        waitFor("the splash ad unit") { ViewModelProvider(valid)[SplashViewModel::class.java].adUnitResult.value != null }
        next(MainActivity::class.java)

        // a token near its end is refreshed first
        start(now + 60, now + 86400)
        // Example: exp = now + 60 is under two hours away while refreshExp is a day away, so the
        // token is refreshed before Main.
        next(MainActivity::class.java)
        // The refreshed token is the one now cached.
        assertNotEquals(user.tokenInfo.token, Repository.getCachedUserInfo()!!.tokenInfo.token)

        // an expired refresh token means signing in again
        start(now - 60, now - 1)
        // Both times are in the past, so the cached user is not used.
        next(LoginActivity::class.java)

        // another ad platform in the ad unit's answer asks for a restart
        AppPreferences.setAdPlatformId("another-platform")
        // The ad platform id now differs from the one the ad unit's answer names.
        dialog(start(now + 86400, now + 2 * 86400), "NeedRestartDialog")
    }

    @Test
    fun loginRejectsEmptyPasswordWrongCaptchaAndWrongPassword() {
        // serverUser signs the new user out, so the login screen starts with nothing cached.
        val phone = serverUser().userInfo.phone
        val login = loginScreen()
        login.login(phone, "", CAPTCHA)
        // An empty password is refused with the password_error text.
        toast(login.getString(R.string.password_error))

        // Keeps the key of the captcha shown now, to tell when it is replaced.
        val key = login.loginViewModel.imgCodeLiveData.value!!.captKey
        login.login(phone, PASSWORD, "0000")
        toast("图形验证码错误")
        // After a wrong image code the screen loads another captcha with a new key.
        waitFor("a new captcha") { login.loginViewModel.imgCodeLiveData.value!!.captKey != key }

        login.login(phone, "wrong-password", CAPTCHA)
        toast("手机号或密码错误")
        // A wrong password caches no user.
        assertNull(Repository.getCachedUserInfo())
        // None of the three failures starts another screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun phoneUserLogsInBindsWechatThenSignsInWithWechat() {
        // Needed for wxApi, which the bind step goes through.
        consented()
        val user = serverUser()
        loginScreen().login(user.userInfo.phone, PASSWORD, CAPTCHA)
        toast(app.getString(R.string.toast_login_success))
        // After a phone login the app starts BindWechatActivity, which the test opens with that
        // intent.
        val bind = launch(BindWechatActivity::class.java, next(BindWechatActivity::class.java))
        tap(bind.screen, R.id.wechat_login)
        // The WeChat answer returns to the open BindWechatActivity through onNewIntent.
        wechatAnswers(BindWechatActivity::class.java)
        next(MainActivity::class.java)
        toast("绑定成功")

        // a later WeChat sign-in (a fresh code of the same WeChat account) is the same user
        launch(LoginActivity::class.java)
        signInWithWechat()
        next(MainActivity::class.java)
        // Signing in with the WeChat account bound above yields the phone user, not a new account.
        assertEquals(user.userInfo.userId, Repository.getCachedUserInfo()!!.userInfo.userId)
    }

    @Test
    fun registerNeedsTheAgreementThenTakesSmsAndInviteCode() {
        val inviter = serverUser()
        val reg = launch(RegisterActivity::class.java)
        // Opened without a WeChat code, the screen is titled for registering.
        assertEquals(reg.getString(R.string.register), reg.findViewById<TextView>(R.id.register_txt)!!.text)
        tap(reg.screen, R.id.register_btn)
        // With the agreement unticked, tapping register only shows the disagree toast.
        toast(reg.getString(R.string.disagree))

        tap(reg.screen, R.id.register_agree_protocol)
        // The inviter's userCode serves as the invite code.
        register(reg, inviter.userInfo.userCode)
        toast(reg.getString(R.string.toast_register_success))
        // A phone registration goes on to binding WeChat.
        next(BindWechatActivity::class.java)
    }

    @Test
    fun wechatSignInOfAnUnknownAccountOpensRegisterWithItsCode() {
        consented()
        launch(LoginActivity::class.java)
        // The code reaches LoginActivity in the othersLogin extra.
        val code = signInWithWechat().getStringExtra("othersLogin")
        toast(app.getString(R.string.wechat_not_register))
        val reg = launch(RegisterActivity::class.java, next(RegisterActivity::class.java))
        // The register screen carries the same code in wechat_code.
        assertEquals(code, reg.intent.getStringExtra("wechat_code"))
        // With a WeChat code the same screen is titled for completing the account.
        assertEquals(reg.getString(R.string.complete_info), reg.findViewById<TextView>(R.id.register_txt)!!.text)

        tap(reg.screen, R.id.register_agree_protocol)
        register(reg, "")
        // Registering with a WeChat code goes straight to Main.
        next(MainActivity::class.java)
    }

    @Test
    fun wechatSignInWhenAnInviteIsRequiredAsksForTheInviteCode() {
        consented()
        val inviter = serverUser()
        // Makes the server require an invite code for new WeChat accounts; finally clears it so
        // later tests run without it.
        System.setProperty("stubs.server.invite_required", "true")
        try {
            val login = launch(LoginActivity::class.java)
            signInWithWechat()
            toast("请输入邀请码")
            // The WeChat sign-in button is disabled while the invite dialog is up.
            assertFalse(login.binding!!.wechatLoginLayout.isEnabled)
            val invite = dialog(login, "InviteCodeDialog")
            type(invite.requireView(), R.id.invite_code_input, inviter.userInfo.userCode)
            tap(invite.requireView(), R.id.invite_code_confirm)
            next(MainActivity::class.java)
            // The dialog is removed once the app moves on to Main.
            assertFalse(invite.isAdded)
        } finally {
            System.clearProperty("stubs.server.invite_required")
        }
    }

    @Test
    fun humanCheckOn40003ShowsTheCaptchaDialog() {
        // Keeps the new user cached, so the Repository calls below are made as that user.
        serverUser(keep = true)
        // Makes the server demand a human check after answers; per the asserts, the first answer
        // succeeds and the second fails.
        System.setProperty("stubs.server.verify_after", "1")
        try {
            // Each call sends the same answer request through Repository, blocking until its
            // Result arrives.
            val answer = { runBlocking { Repository.getAnswer(AnswerRequestBean(1, "item_b", "0")) } }
            answer().getOrThrow()
            val due = answer().exceptionOrNull()
            // The server's 40003 arrives as ApiException.AccountClosed.
            assertTrue(due is ApiException.AccountClosed)

            // a screen's view model meets the server's 40003
            val screen = launch(LoginActivity::class.java)
            // Hands the failure to a view model's default error handling, as a screen meets it.
            screen.loginViewModel.handleDefaultError("answer", due!!)
            toast(screen.getString(R.string.toast_account_verification))
            val check = dialog(screen, "VerificationDialog")
            // The dialog's own view model must load its captcha before a code can be checked.
            waitFor("captcha") { ViewModelProvider(check)[VerificationViewModel::class.java].imgCodeResult.value != null }
            type(check.requireView(), R.id.verification_code, CAPTCHA)
            tap(check.requireView(), R.id.verification_confirm)
            toast(screen.getString(R.string.toast_verification_success))
            // The dialog closes itself after the check succeeds.
            waitFor("the dialog to close") { !check.isAdded }
            // Once verified, the same request succeeds again.
            assertTrue(answer().isSuccess)
        } finally {
            System.clearProperty("stubs.server.verify_after")
        }
    }
}
