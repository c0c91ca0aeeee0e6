package stubserver

import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.RegisterRequestBean
import com.common.module.logic.bean.SmsCodeRequestBean
import com.common.module.logic.bean.UserInfoResponseBean
import kotlinx.coroutines.runBlocking
import kotlin.random.Random

/**
 * Starts the stand-in server once per test JVM on a free port, with fixed captcha and SMS codes (its
 * settings for scripted runs), and points the app at it before RetrofitClient is first touched.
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
}
