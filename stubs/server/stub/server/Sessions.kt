// Stand-in for the broker's trading server (stubs/server): issued captchas, logged-in tokens, passwords
// and the devices each account has logged in from with its password.
package stub.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Sessions {
    private val captchas = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap<String, SeedAccount>()
    private val passwords = ConcurrentHashMap(Seed.accounts.associate { it.userId to it.password })
    private val devices: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()

    /** the captcha drawn last: the one a user's screen shows */
    @Volatile
    var lastImageId: String? = null
        private set

    fun issueCaptcha(code: String): String = UUID.randomUUID().toString().also { captchas[it] = code; lastImageId = it }

    /** the code drawn for [imageId], as a user reads it off the image */
    fun captchaCode(imageId: String): String? = captchas[imageId]

    /** a captcha is good for one try */
    fun checkCaptcha(imageId: String, code: String): Boolean =
        captchas.remove(imageId)?.equals(code, ignoreCase = true) == true

    fun login(account: SeedAccount): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account }

    fun account(token: String?): SeedAccount? = token?.let { tokens[it] }

    fun password(account: SeedAccount): String = passwords.getValue(account.userId)

    fun changePassword(account: SeedAccount, password: String) {
        passwords[account.userId] = password
    }

    /** a password login from [mac] lets that device log in to [loginName] by fingerprint later */
    fun trustDevice(loginName: String, mac: String) {
        devices += loginName to mac
    }

    fun trusted(loginName: String, mac: String): Boolean = (loginName to mac) in devices
}
