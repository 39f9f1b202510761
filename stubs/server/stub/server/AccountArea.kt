// Stand-in for the broker's trading server (stubs/server): the account calls. Logout (the token is dropped). Fingerprint login for a
// device that logged in with the account's password before; password change; ID verification (none ->
// pending 0 on submission; an account seeded with an ID number is verified, 1); bank card (needs a
// verified ID); the paged message list and marking a message read; log upload (the files are kept in
// [uploads]); currency rates.
package stub.server

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MultipartReader
import okio.Buffer

class AccountArea(private val server: StandInServer) : Area {
    /** ID status null none, 0 pending, 1 verified; the photos as submitted */
    class Profile(var idCard: String, var idStatus: Int?) {
        var front: ByteArray? = null
        var back: ByteArray? = null
        var bankName = ""
        var bankCard = ""
        var bankBranch = ""
    }

    class Upload(val loginName: String, val platform: String, val fileName: String, val bytes: ByteArray)

    private val profiles = ConcurrentHashMap(Seed.accounts.associate { it.userId to Profile(it.idCard, if (it.idCard.isBlank()) null else 1) })
    val uploads = CopyOnWriteArrayList<Upload>()

    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "api/fingerprintLogin" to ::fingerprintLogin,
        "user/changePassword" to ::changePassword,
        "user/logout" to { call -> server.account(call).let { server.sessions.logout(call.token!!) }; Codec.ok(null) },
        "user/auth" to { call -> auth(server.account(call)) },
        "user/submitAuth" to ::submitAuth,
        "user/bindBank" to ::bindBank,
        "message/list" to ::messages,
        "message/read" to ::read,
        "log/upload" to ::upload,
        "user/rate" to { _ -> Codec.ok(Seed.currencies.map(::rate)) }
    )

    fun profile(a: SeedAccount): Profile = profiles.getValue(a.userId)

    /** {loginName, mac}: the device (mac, the app's deviceToken) must have logged in to the account with its password */
    private fun fingerprintLogin(call: Call): Any {
        val loginName = call.required("loginName")
        val account = Seed.accounts.firstOrNull { it.loginName == loginName }
        if (account == null || !server.sessions.trusted(loginName, call.string("mac").orEmpty())) return Codec.fail(4000, "该设备未登录过此账号，请使用密码登录")
        return Codec.ok(server.bootstrap.user(account, server.sessions.login(account)))
    }

    /** {oldPassword, password}: the rules ChangePasswordActivity checks, and the old one must be right */
    private fun changePassword(call: Call): Any {
        val a = server.account(call)
        val old = call.required("oldPassword")
        val new = call.required("password")
        return when {
            old != server.sessions.password(a) -> Codec.fail(4000, "原密码错误")
            new == old -> Codec.fail(4000, "新密码不能与原密码相同")
            !Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,50}$").matches(new) -> Codec.fail(4000, "密码须为8-50位，含大小写字母和数字")
            else -> Codec.ok(null).also { server.sessions.changePassword(a, new) }
        }
    }

    /** AuthBean */
    private fun auth(a: SeedAccount): Any {
        val p = profile(a)
        val names = mapOf(0 to "审核中", 1 to "已认证", 2 to "未通过")
        return Codec.ok(
            mapOf(
                "userId" to a.userId, "idCard" to p.idCard, "idCardAuditStatus" to p.idStatus,
                "idCardAuditStatusName" to (names[p.idStatus] ?: "未认证"), "idCardAuditReason" to "",
                "bankCard" to p.bankCard, "bankCardAuditStatus" to if (p.bankCard.isBlank()) null else 1,
                "bankCardAuditStatusName" to if (p.bankCard.isBlank()) "未绑定" else "已绑定", "bankCardAuditReason" to ""
            )
        )
    }

    /** {idCard (optional), frontImage, backImage}: the two photos as Base64 */
    private fun submitAuth(call: Call): Any {
        val p = profile(server.account(call))
        if (p.idStatus == 0 || p.idStatus == 1) return Codec.fail(4000, if (p.idStatus == 0) "认证审核中" else "已完成实名认证")
        val photos = listOf("frontImage", "backImage").map {
            runCatching { Base64.getMimeDecoder().decode(call.required(it)) }.getOrNull()?.takeIf { b -> b.isNotEmpty() }
                ?: return Codec.fail(4000, "请上传身份证正反面照片")
        }
        p.front = photos[0]
        p.back = photos[1]
        call.string("idCard")?.let { p.idCard = it }
        p.idStatus = 0
        return Codec.ok(null)
    }

    /** {bankName, bankCard, bankBranch} */
    private fun bindBank(call: Call): Any {
        val p = profile(server.account(call))
        if (p.idStatus != 1) return Codec.fail(4000, "请先完成实名认证")
        p.bankName = call.required("bankName")
        p.bankCard = call.required("bankCard")
        p.bankBranch = call.required("bankBranch")
        return Codec.ok(null)
    }

    /** a broker's notice to [loginName]: kept in its message list and pushed on its trade socket */
    fun notice(loginName: String, title: String, content: String) = synchronized(server.desk) {
        server.desk.notify(server.desk.book(Seed.accounts.first { it.loginName == loginName }), title, content)
    }

    /** {rows, page}: newest first, page from 1 */
    private fun messages(call: Call): Any = synchronized(server.desk) {
        val a = server.account(call)
        val rows = call.body.number("rows").toInt().coerceAtLeast(1)
        val page = call.body.number("page").toInt().coerceAtLeast(1)
        val all = server.desk.book(a).messages.reversed()
        Codec.ok(mapOf("records" to all.drop((page - 1) * rows).take(rows).map { record(a, it) }, "total" to all.size.toString()))
    }

    private fun record(a: SeedAccount, m: Message) = mapOf(
        "id" to m.id, "userId" to a.userId, "userName" to a.realName, "messageTitle" to m.title, "messageContent" to m.content,
        "messageType" to "1", "messageTypeName" to "交易通知", "messageStatus" to if (m.readTime == null) 0 else 1,
        "messageStatusName" to if (m.readTime == null) "未读" else "已读", "createTime" to stamp(m.time),
        "handleTime" to (m.readTime?.let(::stamp) ?: ""), "handleUserId" to if (m.readTime == null) "" else a.userId,
        "updateTime" to stamp(m.readTime ?: m.time)
    )

    /** {id} */
    private fun read(call: Call): Any {
        val a = server.account(call)
        synchronized(server.desk) {
            val m = server.desk.book(a).messages.firstOrNull { it.id == call.required("id") } ?: return Codec.fail(4000, "消息不存在")
            if (m.readTime == null) m.readTime = server.desk.now
        }
        return Codec.ok(null)
    }

    /** multipart: file (the zipped log), platform, loginName */
    private fun upload(call: Call): Any {
        server.account(call)
        val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotBlank() }
            ?: throw BadRequest("file")
        val fields = mutableMapOf<String, String>()
        var file: Pair<String, ByteArray>? = null
        MultipartReader(Buffer().write(call.request.body.clone().readByteArray()), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (fileName != null) file = fileName to part.body.readByteArray() else fields[name] = part.body.readUtf8()
            }
        }
        val (fileName, bytes) = file ?: throw BadRequest("file")
        uploads += Upload(fields["loginName"].orEmpty(), fields["platform"].orEmpty(), fileName, bytes)
        return Codec.ok(null)
    }

    /** RateBean */
    private fun rate(c: SeedCurrency): Map<String, Any?> {
        val r = c.rate.toString()
        return mapOf(
            "id" to c.code, "currency" to c.code, "currencyName" to c.name, "isBaseCurrency" to if (c.rate == 1.0) 1 else 0,
            "tradeExchangeRate" to r, "commissionExchangeRate" to r, "inExchangeRate" to r, "outExchangeRate" to r
        )
    }
}
