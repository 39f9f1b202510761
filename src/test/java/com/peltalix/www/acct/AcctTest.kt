/*
 * Base class for the account-screen tests. Each instance starts its own server, and every test
 * points the app's base URLs at it first. After each test it tears down the screens, the server,
 * the time zone and the app-wide sockets. signIn goes through the login screen using the captcha
 * held in the server's sessions, fromDrawer walks from splash through the main screen to the
 * drawer, and waitFor pumps the main looper until a condition holds.
 */
package com.peltalix.www.acct

import com.peltalix.www.toast
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bumptech.glide.R as GlideR
import com.peltalix.www.R
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.setBaseAppUrl
import com.peltalix.www.app.setBaseFileUrl
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.StandInServer

/** the account screens' tests: the stand-in (its clock from [startMillis]), a session, waiting for the app's requests, the last toast */
abstract class AcctTest(startMillis: Long = System.currentTimeMillis()) {
    /**
     * Started at construction, so each test gets a fresh server whose clock begins at startMillis.
     */
    protected val server = StandInServer(startMillis = startMillis).start()
    protected val app = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        shadowOf(app).checkActivities(true) // starting an undeclared screen throws, as on a device
        // the device's zone is the server's (Asia/Shanghai), as in the start: no clock warning from the login screen
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        // These are set before any screen is built, so every request the screens send goes to this
        // test's server.
        ApiConfig.setBaseApiUrl(server.bootUrl)
        setBaseAppUrl(server.appUrl)
        setBaseFileUrl(server.fileUrl)
        UserSettings.loginAddress = "测试期货"
    }

    @After
    fun tearDown() {
        // Only controllers added through fromDrawer are in opened; screens that tests build
        // directly are not destroyed here.
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
        TimeZone.setDefault(zone)
        // the main screen's sockets are app-wide
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** the splash, the main screen it opens, its drawer opened and its entry [item] tapped: the screen it starts, [screen] */
    protected fun <T : Activity> fromDrawer(item: Int, screen: Class<T>): T {
        opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
        var toMain: Intent? = null
        // Each pass moves the main looper on 100 ms so the splash's delayed start can fire. The
        // first started intent is kept and MainActivity is built from it.
        waitFor("the main screen") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(app).nextStartedActivity?.also { toMain = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().also { opened += it }.get()
        main.bindingView.image1.performClick()
        main.requireViewById<View>(item).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The drawer entry must start exactly the class the caller asked for before that screen is
        // built from its intent.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()
    }

    /** logs in through the login screen, the captcha read off as the stand-in drew it; true when a session is kept */
    protected fun signIn(name: String, password: String): Boolean {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A Glide target tag on the captcha view shows its image load was requested, so by then
        // the server has issued an image id.
        waitFor("captcha") { login.requireViewById<View>(R.id.iv_captcha).getTag(GlideR.id.glide_custom_view_target_tag) != null }
        login.requireViewById<EditText>(R.id.s2).setText(name)
        login.requireViewById<EditText>(R.id.t2).setText(password)
        // The typed code is the one the server's sessions hold for the last captcha image they
        // served.
        login.requireViewById<EditText>(R.id.l3).setText(server.sessions.captchaCode(server.sessions.lastImageId!!))
        login.requireViewById<View>(R.id.login).performClick()
        // A refused login makes this wait time out; runCatching swallows that, so the result comes
        // from the check below and is false.
        runCatching { waitFor("the session") { UserSettings.loginName == name && shadowOf(app).peekNextStartedActivity() != null } }
        // Without this, a later nextStartedActivity would return this stale intent first.
        shadowOf(app).clearNextStartedActivities() // the main screen the login opened
        return UserSettings.loginName == name
    }

    protected fun waitFor(what: String, done: () -> Boolean) {
        // At most 300 passes with a 20 ms sleep each, about six seconds plus idling time, before
        // failing with an AssertionError that names what.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

}
