package stubserver

/**
 * Starts the stand-in server once per test JVM on a free port, with fixed captcha and SMS codes (its
 * settings for scripted runs), and points the app at it before RetrofitClient is first touched.
 */
object InProcessServer {
    const val CAPTCHA = "4821"
    const val SMS = "603917"

    fun start() {
        if (System.getProperty("app.base.url") == null) {
            System.setProperty("stubs.server.captcha_code", CAPTCHA)
            System.setProperty("stubs.server.sms_code", SMS)
            System.setProperty("app.base.url", Main.start(0).url())
        }
    }
}
