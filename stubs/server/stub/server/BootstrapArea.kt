// Stand-in for the broker's trading server (stubs/server): service list, server time, captcha, login.
package stub.server

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Random
import java.util.TimeZone
import javax.imageio.ImageIO

class BootstrapArea(private val server: StandInServer) : Area {
    private val random = Random()

    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "api/services" to { _ -> Seed.services.map(::service) },
        "api/openCompany" to { _ -> Seed.services.filter { it.open }.map(::service) },
        "api/serverTime" to { _ -> Codec.ok(serverTime()) },
        "api/captchaImage" to { _ -> captcha() },
        "api/login" to ::login
    )

    /** names of listed services whose servers do not answer (every address of theirs hangs up) */
    val down = mutableSetOf<String>()

    /** every listed server is this stand-in, unless it is down */
    private fun service(s: SeedService): Map<String, Any> {
        val dead = s.name in down
        val app = if (dead) server.deadUrl else server.appUrl
        val ws = if (dead) server.deadWsUrl else server.wsUrl
        return mapOf(
            "type" to s.type,
            "app" to mapOf("name" to s.name, "restful" to app, "websocket" to ws),
            "quote" to mapOf("name" to s.name, "restful" to if (dead) server.deadUrl else server.dataUrl, "websocket" to ws),
            "links" to mapOf("register" to app + "links/register", "payment" to app + "links/payment"),
            "log" to if (dead) server.deadUrl else server.fileUrl
        )
    }

    fun serverTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").apply {
        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }.format(Date(server.clock.now))

    private fun captcha(): Any {
        val alphabet = "ABCDEFGHJKMNPQRSTUVWXYZ23456789"
        val code = String(CharArray(4) { alphabet[random.nextInt(alphabet.length)] })
        val imageId = server.sessions.issueCaptcha(code)
        return Codec.ok(mapOf("imageId" to imageId, "image" to Base64.getEncoder().encodeToString(draw(code))))
    }

    /** the code in dark letters on a light ground, with a few noise lines */
    private fun draw(code: String): ByteArray {
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.color = Color(0xF2, 0xF4, 0xF7)
        g.fillRect(0, 0, image.width, image.height)
        g.stroke = BasicStroke(1.5f)
        repeat(4) {
            g.color = Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80))
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44))
        }
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 28)
        code.forEachIndexed { i, c ->
            g.color = Color(20 + random.nextInt(60), 40 + random.nextInt(60), 90 + random.nextInt(80))
            g.drawString(c.toString(), 10 + i * 27, 33 + random.nextInt(5) - 2)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun login(call: Call): Any {
        val loginName = call.required("loginName")
        val password = call.required("password")
        val imageId = call.required("imageId")
        val imageCode = call.required("imageCode")
        if (!server.sessions.checkCaptcha(imageId, imageCode)) return Codec.fail(4000, "验证码错误")
        val account = Seed.accounts.firstOrNull { it.loginName == loginName && server.sessions.password(it) == password }
            ?: return Codec.fail(4000, "账号或密码错误")
        server.sessions.trustDevice(loginName, call.string("mac").orEmpty())
        return Codec.ok(user(account, server.sessions.login(account)))
    }

    /** UserBean as the app reads it */
    fun user(a: SeedAccount, token: String) = mapOf(
        "userId" to a.userId, "userTypeValue" to "客户", "userTypeCode" to "CUSTOMER", "parentUserType" to "",
        "loginName" to a.loginName, "realName" to a.realName, "headPortrait" to "", "signKey" to "",
        "token" to token, "roleName" to "客户", "mobile" to a.mobile, "googleSecret" to "",
        "lastSettleDate" to "", "demoMode" to "0"
    )
}
