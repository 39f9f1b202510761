// Stand-in for the broker's trading server (stubs/server): the response encodings the app decodes.
package stub.server

import com.google.gson.GsonBuilder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Codec {
    /** the passphrase LogInterceptor decrypts the service-list (type 1) responses with */
    const val PAYLOAD_KEY = "YOUR_PAYLOAD_KEY"

    val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    fun json(value: Any?): String = gson.toJson(value)

    /** HttpResult envelope as the app's converter reads it */
    fun ok(data: Any?) = mapOf("errorCode" to 0, "retCode" to 0, "message" to "success", "data" to data)

    fun fail(code: Int, message: String) = mapOf("errorCode" to code, "retCode" to 1, "message" to message, "data" to null)

    fun base64(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))

    /** OpenSSL "Salted__" AES-256-CBC, key and IV from MD5 EVP_BytesToKey, Base64 text */
    fun encrypt(text: String, passphrase: String = PAYLOAD_KEY): String {
        val salt = ByteArray(8).also { SecureRandom().nextBytes(it) }
        val material = ByteArray(48)
        var filled = 0
        var block = ByteArray(0)
        val md5 = MessageDigest.getInstance("MD5")
        while (filled < material.size) {
            md5.update(block)
            md5.update(passphrase.toByteArray(Charsets.UTF_8))
            md5.update(salt)
            block = md5.digest()
            val n = minOf(block.size, material.size - filled)
            System.arraycopy(block, 0, material, filled, n)
            filled += n
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(material.copyOfRange(0, 32), "AES"),
            IvParameterSpec(material.copyOfRange(32, 48))
        )
        val body = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString("Salted__".toByteArray() + salt + body)
    }
}
