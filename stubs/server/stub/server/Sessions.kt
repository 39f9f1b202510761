// Stand-in for the broker's trading server (stubs/server): issued captchas and logged-in tokens.
package stub.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Sessions {
    private val captchas = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap<String, SeedAccount>()

    fun issueCaptcha(code: String): String = UUID.randomUUID().toString().also { captchas[it] = code }

    /** the code drawn for [imageId], as a user reads it off the image */
    fun captchaCode(imageId: String): String? = captchas[imageId]

    /** a captcha is good for one try */
    fun checkCaptcha(imageId: String, code: String): Boolean =
        captchas.remove(imageId)?.equals(code, ignoreCase = true) == true

    fun login(account: SeedAccount): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account }

    fun account(token: String?): SeedAccount? = token?.let { tokens[it] }
}
