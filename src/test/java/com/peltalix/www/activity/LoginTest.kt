/*
 * Drives the login screens under Robolectric against a local StandInServer. setUp points the boot
 * and app base URLs at that server and pins the default time zone, and tearDown shuts the server
 * and restores the zone. Each test builds a screen and types into its fields, or feeds results
 * through the shadow fingerprint sensor. It then runs the main looper through waitFor until the
 * asynchronous outcome appears as a started intent, a toast, UserSettings values or a
 * TradeLogStore entry. The captcha code is read back from the server's session store by the last
 * image id, so the captcha image request must have been made before fill is called.
 */
package com.peltalix.www.activity

import com.peltalix.www.toast
import android.app.Activity
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.R as GlideR
import com.peltalix.www.R
import com.peltalix.www.app.TradeLogStore
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getBaseDataUrl
import com.peltalix.www.app.getBaseFileUrl
import com.peltalix.www.app.getBaseTradeWsUrl
import com.peltalix.www.app.setBaseAppUrl
import com.peltalix.www.app.getOpenCompany
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.adapter.ServicesAdapter
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.ApiConfig
import http.call
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own started
     * server, and tearDown shuts it.
     */
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the zone in force before setUp replaces it, so tearDown can restore it for later test
     * classes.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        shadowOf(app).checkActivities(true) // starting an undeclared screen throws, as on a device
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")) // the device in the server's zone, as in the start
        // The base URLs are set before any activity is built, so the screens created in the tests
        // send their requests to this server.
        ApiConfig.setBaseApiUrl(server.bootUrl)
        setBaseAppUrl(server.appUrl)
        UserSettings.loginAddress = "测试期货"
    }

    @After
    fun tearDown() {
        server.shutdown()
        TimeZone.setDefault(zone)
    }

    /**
     * Each of up to 300 rounds runs the main-looper work that is due, checks done, then sleeps 20
     * ms so network threads can post their results. That is about 6 s of sleeping before the
     * AssertionError naming what.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }


    /**
     * Peeks without consuming, so polling and the later assertion both see the same intent.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

    /** the login screen with its captcha shown (the image request made) */
    private fun loginScreen(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A non-null Glide view-target tag on iv_captcha is the sign that the captcha load was set
        // up on the view.
        waitFor("captcha") { activity.requireViewById<View>(R.id.iv_captcha).getTag(GlideR.id.glide_custom_view_target_tag) != null }
        return activity
    }

    /**
     * Sets the three fields and clicks login, but does not wait; callers poll for the outcome.
     */
    private fun LoginActivity.fill(account: String, password: String, captcha: String) {
        requireViewById<EditText>(R.id.s2).setText(account)
        requireViewById<EditText>(R.id.t2).setText(password)
        requireViewById<EditText>(R.id.l3).setText(captcha)
        requireViewById<View>(R.id.login).performClick()
    }

    /**
     * Both assertions throw if no image has been served yet or if the session store does not know
     * the id.
     */
    private fun drawnCaptcha() = server.sessions.captchaCode(server.sessions.lastImageId!!)!!

    @Test
    fun rightPasswordAndCaptchaOpenMainWithTheSession() {
        val activity = loginScreen()
        activity.fill("demo01", "Demo@1234", drawnCaptcha())
        waitFor("main screen") { started(activity) != null }
        assertEquals(MainActivity::class.java.name, started(activity)!!.component!!.className)
        // The token, the login name and a one-entry login cache are all set by the time
        // MainActivity is started.
        assertTrue(UserSettings.userToken.isNotBlank())
        assertEquals("demo01", UserSettings.loginName)
        assertEquals(listOf("demo01"), UserSettings.loginCache!!.map { it.loginName })
        // Reads the first day of demo01's operation log and expects exactly these two entries in
        // this order.
        val log = TradeLogStore.load("demo01")!!.dateList[0].data.map { it.content }
        assertEquals(listOf(app.getString(R.string.s_dlcg), app.getString(R.string.s_ksdl)), log)
    }

    @Test
    fun emptyFieldOrWrongCaptchaStayOnLogin() {
        val activity = loginScreen()
        activity.fill("demo01", "", drawnCaptcha())
        // The toast is checked without running the looper, so the empty-password check happens
        // inside the click handler, before any request.
        assertEquals(app.getString(R.string.s_account_pwd_empty), toast())

        // The shown image id is kept so the wait below can tell that a failed login fetched a
        // fresh captcha.
        val shown = server.sessions.lastImageId
        activity.fill("demo01", "Demo@1234", "0000")
        // The server's own error text is shown as the toast.
        waitFor("server's message") { toast() == "验证码错误" }
        waitFor("a new captcha") { server.sessions.lastImageId != shown }
        assertEquals(null, started(activity))
        assertEquals("", UserSettings.userToken)
        // the failed login is in the typed account's operation log
        assertEquals(app.getString(R.string.s_dlsb), TradeLogStore.load("demo01")!!.dateList[0].data.first().content)
    }

    @Test
    fun deviceClockMinutesOffIsWarnedThreeTimes() {
        // The second server's clock starts five minutes (300 000 ms) behind the device.
        val late = StandInServer(startMillis = System.currentTimeMillis() - 5 * 60_000).start()
        try {
            // Only the boot URL moves to the late server; the app URL set in setUp still points at
            // the default one.
            ApiConfig.setBaseApiUrl(late.bootUrl)
            loginScreen()
            val warning = app.getString(R.string.s_time_warning) + app.getString(R.string.s_time_warning_detail)
            waitFor("clock warning") { toast() == warning }
            // Counts the toasts after the first warning; running the looper's clock for 10 s must
            // show exactly two more, three in all.
            val shown = ShadowToast.shownToastCount()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(shown + 2, ShadowToast.shownToastCount())
        } finally {
            // The late server is shut even when an assertion fails; the default server is left to
            // tearDown.
            late.shutdown()
        }
    }

    @Test
    fun choosingAServerStoresItsAddresses() {
        val login = loginScreen()
        // The choose button is clicked only after the open-company list has loaded.
        waitFor("open companies") { !getOpenCompany().isNullOrEmpty() }
        login.requireViewById<View>(R.id.choose_company).performClick()
        // Consumes the start-for-result request, which must carry request code 111.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(111, request.requestCode)

        // The chooser is built from the same intent the login screen sent.
        val choose = Robolectric.buildActivity(ChooseCompanyActivity::class.java, request.intent).setup().get()
        waitFor("service list") { choose.findViewById<RecyclerView>(R.id.G6)?.findViewHolderForAdapterPosition(0) != null }
        val list = choose.requireViewById<RecyclerView>(R.id.G6)
        // The name of row 0 is read before the click, so it can be compared with what gets stored.
        val name = (list.adapter as ServicesAdapter).getItem(0).app.name
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the row stores its data, file and trade socket URLs, which must be this
        // server's.
        assertEquals(listOf(server.dataUrl, server.fileUrl, server.wsUrl), listOf(getBaseDataUrl(), getBaseFileUrl(), getBaseTradeWsUrl()))
        assertEquals(name, UserSettings.loginAddress)
        assertEquals(111, shadowOf(choose).resultCode)
        assertTrue(choose.isFinishing)

        // The result is handed back by hand, because activities built separately do not exchange
        // results on their own; TextView f then shows the chosen name.
        shadowOf(login).receiveResult(request.intent, 111, shadowOf(choose).resultIntent)
        assertEquals(name, login.requireViewById<TextView>(R.id.f).text.toString())
    }

    @Test
    fun recognisedFingerLogsInUnknownOneDoesNot() {
        // the device logged in to demo01 with its password before
        val api = ApiServiceFactory.createApiService(app, 1)
        runBlocking {
            val id = api.getCaptchaImage().data!!.imageId
            // A real login through the API service, with an empty mac and the captcha solved from
            // the session store, must return errorCode 0.
            val params = JSONObject(mapOf("loginName" to "demo01", "password" to "Demo@1234", "mac" to "", "imageId" to id, "imageCode" to server.sessions.captchaCode(id)))
            assertEquals(0, api.login(params).errorCode)
        }
        // The cache entry and the account are preset as they would be after an earlier login on
        // this device.
        UserSettings.loginCache = mutableListOf(LoginCacheBean("测试期货", "demo01", "", false))
        UserSettings.loginAccount = "demo01"
        // The shadow sensor reports hardware present and one enrolled fingerprint, which the
        // fingerprint screen needs before it can authenticate.
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)

        val activity = Robolectric.buildActivity(FingerprintLoginActivity::class.java).setup().get()
        sensor.authenticationFails()
        // One idle is enough here, because a failed match triggers no network work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.s_fingerprint_failed), toast())
        assertEquals(null, started(activity))

        sensor.authenticationSucceeds()
        // A recognised finger goes on to log in and start MainActivity.
        waitFor("main screen") { started(activity) != null }
        assertEquals(MainActivity::class.java.name, started(activity)!!.component!!.className)
        assertEquals("demo01", UserSettings.loginName)
    }

    @Test
    fun expiredSessionOpensTheLoginScreen() {
        val activity = Robolectric.buildActivity(ChooseCompanyActivity::class.java).setup().get()
        // Launches the call on the activity's lifecycleScope, waits for its result, and expects
        // errorCode -1. It then returns the class of the screen started, consuming that intent so
        // the second call sees only its own.
        fun expire(): String {
            var result: HttpResult<*>? = null
            activity.lifecycleScope.launch { result = call(activity) { ApiServiceFactory.getLoggedService(activity).requestAuth() } }
            waitFor("the call") { result != null }
            assertEquals(-1, result!!.errorCode)
            return shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(LoginActivity::class.java.name, expire())
        // With fingerprint login on and a cached account, the same expired call opens
        // FingerprintLoginActivity instead.
        isFingerprintLogin = true
        UserSettings.loginCache = mutableListOf(LoginCacheBean("测试期货", "demo01", "", false))
        assertEquals(FingerprintLoginActivity::class.java.name, expire())
    }
}
