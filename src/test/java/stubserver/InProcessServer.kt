package stubserver

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.error.RetrofitClient
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.RegisterRequestBean
import com.common.module.logic.bean.SmsCodeRequestBean
import com.common.module.logic.bean.UserInfoResponseBean
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Starts the stand-in server once per test JVM on a free port, with fixed captcha and SMS codes (its
 * settings for scripted runs), and points the app at it before RetrofitClient is first touched; with the
 * steps that the screen tests share: a registered user, waiting on the main looper, the ad cooldown cleared, a tap.
 */
object InProcessServer {
    const val CAPTCHA = "4821"
    const val SMS = "603917"
    const val PASSWORD = "secret88"

    fun start() {
        if (System.getProperty("app.base.url") == null) {
            System.setProperty("stubs.server.captcha_code", CAPTCHA)
            System.setProperty("stubs.server.sms_code", SMS)
            System.setProperty("app.base.url", Main.start(0).url())
        }
    }

    fun newPhone() = "139" + Random.nextInt(10_000_000, 99_999_999)

    /** A phone user registered through Repository as the register screen does, so signed in on this device. */
    fun registerUser(phone: String = newPhone()): UserInfoResponseBean = runBlocking {
        val img = Repository.getImgCode().getOrThrow()
        val sms = Repository.getSmsCode(SmsCodeRequestBean(phone, img.captKey, CAPTCHA)).getOrThrow()
        Repository.registerAccount(RegisterRequestBean(phone, PASSWORD, sms.smsKey, SMS, "", null)).getOrThrow()
    }

    /**
     * Runs the main looper until [done], for at most [seconds]. The clock moves 200 ms a step, but stands
     * while a request to the server is in flight: the app's timed retries then wait for the answer on a
     * slow machine too, instead of running out while the server works.
     */
    fun waitFor(what: String, seconds: Int = 15, done: () -> Boolean) {
        val http = RetrofitClient.retrofit.callFactory() as OkHttpClient
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            if (http.dispatcher.runningCallsCount() > 0) ShadowLooper.idleMainLooper()
            else ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Repository keeps a minute between rewarded videos, in a static that outlives a test: a video shown
     * earlier in this JVM must not hold the next test's up.
     */
    fun clearRewardCooldown() =
        Repository::class.java.getDeclaredField("lastRewardTime").apply { isAccessible = true }.setLong(null, 0L)

    private var lastTap = 0L

    /**
     * Taps [view] at least a second after the last tap of any test: the app drops taps within 1 s, on one
     * clock for all screens.
     */
    fun tap(view: View) {
        Thread.sleep(maxOf(0L, lastTap + 1050 - System.currentTimeMillis()))
        lastTap = System.currentTimeMillis()
        view.performClick()
    }
}
