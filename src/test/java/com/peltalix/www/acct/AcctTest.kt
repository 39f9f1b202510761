package com.peltalix.www.acct

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.setBaseAppUrl
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

/** the account screens' tests: the stand-in, a session, waiting for the app's requests, the last toast */
abstract class AcctTest {
    protected val server = StandInServer().start()
    protected val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiConfig.setBaseApiUrl(server.bootUrl)
        setBaseAppUrl(server.appUrl)
    }

    @After
    fun tearDown() = server.shutdown()

    /** logs in with the app's login request (captcha as the stand-in drew it) and keeps the session as login does */
    protected fun signIn(name: String, password: String) = runBlocking {
        val api = ApiServiceFactory.getLoggedService(app)
        val captcha = api.getCaptchaImage().data!!
        val params = JSONObject(mapOf("loginName" to name, "password" to password, "loginSource" to "APP", "mac" to "",
            "imageId" to captcha.imageId, "imageCode" to server.sessions.captchaCode(captcha.imageId)))
        UserSettings.user = api.login(params).data!!
    }

    protected fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    protected fun toast(): String? {
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return text(ShadowToast.getLatestToast()?.view) ?: ShadowToast.getTextOfLatestToast()
    }
}
