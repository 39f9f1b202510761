/*
 * Decrypts Base64 text in OpenSSL's salted format: an 8-byte "Salted__" marker, an 8-byte salt,
 * then AES-CBC ciphertext with PKCS5 padding. decrypt splits off the header. It passes the
 * password and salt to deriveKeyAndIv for a 32-byte key and a 16-byte IV, then decrypts to UTF-8
 * text. decryptDefault runs the same path on a built-in ciphertext and password.
 */
package com.peltalix.www.utils

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * OpenSSL兼容解密工具类
 */
object OpenSslCipher {
    private const val ALGORITHM_AES = "AES"
    private const val TRANSFORMATION_AES_CBC = "AES/CBC/PKCS5Padding"
    private val lenientGson: Gson by lazy {
        GsonBuilder()
            .setLenient()
            .create()
    }
    /**
     * 从密码和盐值派生密钥和IV（OpenSSL标准方法）
     */
    private fun deriveKeyAndIv(passwordBytes: ByteArray, salt: ByteArray): Pair<ByteArray, ByteArray> {
        // digest() resets md, so each round hashes only the previous 16-byte digest, then the
        // password, then the salt.
        val md = MessageDigest.getInstance("MD5")
        var derivedKey = byteArrayOf()
        var derivedIv = byteArrayOf()
        var hash = byteArrayOf()
        // MD5 yields 16 bytes per round: round 1 gives key bytes 0–15, round 2 gives key bytes
        // 16–31, and round 3 gives the IV, so the loop ends after three rounds.
        while (derivedKey.size < 32 || derivedIv.size < 16) {
            md.update(hash)
            md.update(passwordBytes)
            md.update(salt)
            hash = md.digest()

            // Digests fill the key first; the IV takes one only once the key holds 32 bytes, and
            // this order has to match the encrypting side.
            if (derivedKey.size < 32) {
                derivedKey += hash
                if (derivedKey.size > 32) {
                    derivedKey = derivedKey.copyOf(32)
                }
            } else if (derivedIv.size < 16) {
                derivedIv += hash
                if (derivedIv.size > 16) {
                    derivedIv = derivedIv.copyOf(16)
                }
            }
        }
        return Pair(derivedKey, derivedIv)
    }
    /**
     * OpenSSL解密（Salted__格式）
     */
    fun decrypt(encryptedData: String, password: String): String {
        try {
            // Malformed Base64 throws here and is rewrapped by the catch below.
            val encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
            // The length check ensures the 16-byte header exists before it is sliced; the marker
            // is compared as raw bytes.
            if (encryptedBytes.size < 16 ||
                !encryptedBytes.copyOfRange(0, 8).contentEquals("Salted__".toByteArray())) {
                throw IllegalArgumentException("不是有效的OpenSSL Salted格式数据")
            }
            // Bytes 8–15 are the salt, and everything from byte 16 on is ciphertext.
            val salt = encryptedBytes.copyOfRange(8, 16)
            val ciphertext = encryptedBytes.copyOfRange(16, encryptedBytes.size)
            // The password must be encoded the same way as when encrypting, or a different key is
            // derived.
            val passwordBytes = password.toByteArray(Charsets.UTF_8)
            val (key, iv) = deriveKeyAndIv(passwordBytes, salt)
            val cipher = Cipher.getInstance(TRANSFORMATION_AES_CBC)
            val keySpec = SecretKeySpec(key, ALGORITHM_AES)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            // A wrong password or corrupted data normally shows up here as a padding or block-size
            // exception.
            val decryptedBytes = cipher.doFinal(ciphertext)
            return String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            // Every failure, including the format check above, leaves as a RuntimeException whose
            // message carries the original message and whose cause is the original exception.
            throw RuntimeException("OpenSSL解密失败: ${e.message}", e)
        }
    }
    /**
     * 解密内置密文
     */
    fun decryptDefault(): String {
        val testCipherText = "U2FsdGVkX1/tfCIU7NPpmLjZJGAypIDO8aswrIKi2gHUBv2PZrMzWesG5rjIif6Uc0B80rz8Xj7LJcKfH/f0PJs4BWTQa+Yj3lXbByT0VpdLTrgLcqVUt5cN5yXUqSB/FEeWfHQ973WXIhSS4zTWgfocZd00NUQ+DeM08weeZ37zBsqiGEKCzpmwVHQou2py2CuIjsLyq0BLjtYaI/ahFcxjMtoNqw6vDFc9F98Q6KJdkxjrPBjRWMThtji1EJe8Q64UWsyBANbk8haEeV9+pd5p6qNCRA98fcSaNHSdMBVGE19P4VsPsjYV5ZgaKCz+DJZ15t/uGON7OAeuXd1AUaY1YdXk0TohAxdhp7UcWWMeN1PxqQxgBV6OHKUiqRMP/7q2lZUOm8kRT3EFvmk169Q6saPF8meFvTRyyLBOFzenhYav3nz3FFg+Ro+LTKqMv5XHsmkQiq5bNutHuak0bAf7jpOgPWjr4M8lsKsCt2NUJQXuLZ4se7iDejVwOh37C4YKsbiulYdMSHeGEty7F92gyiHsHEUPUOwfgV7CC80HR1n9OwqOTPmYxGRgMt1c+4E3TtJLn5ChmdLs4hesQiPZvS53v0MnAJ5hoiW31460K0Q6xKILkxWTR3327zGPn8YF5QWLKlG3ZxTk9hQJ+27dXqjbRJWUrCnZMM9YeixWUgN8ZzDgg8iPpZ7W4wJWW0+RfDnaW0Zb9C7q7JxqQP7s/OghPGC+PuovkHClm24SJBxEZYFprJURBJTQflRNvQknSG6EdxrrgR900d7bex2a1IXO0PtGxRruhvmtEOMfREcAwE/ihrPZYJw3ZQ28hnoBxojHIvTEbD3bcn9WetTkmCe4XmydH03r8x/1+jM66lqVVT249Jyv+IaDDIgb2qCVgApw47dHG63USlraIRoMhrB3hxhTd0JcK4UsuEy+A+qMf69sbr6DTeAsRNHdDTJZK96sZD9fL7V7W0jL7wxFgLdYKWTnFyzBlCRs/FzM3/zQJ9MoCJaDVJUq/jGZEOenXAgsKm0niQJio5VTDDH47zSLXBFNG0/ashcMcUEmXGmibSQCN+fRQnYy5w+qfToWfc6yn4PB/T4NUB0/keAWd/RHM7hSQSQ0+qpO0J3+drCl1Cu8umg5awrMMQKgwLb6BcmOuVVH1vI2mofW4OHQhM8lTyNw5LTIwcxGFYZXqiBk9uoF3KYbCgG+ooT9IahDqy6ZRovI/pINIDiWCkWS7R6RFoK4Y5Ri+1c7TPJwOcHB1ASFOMfIEj8EwvbMPuYQ7TcJaxDPXsfzbRKR7ejOgFXbY5LrPPFoh5nKrEzUVV37cuQPt45lppnsN7eK3tj1qyGgrmolSFSwMN+nNMdscccaKxKNW4ayiiVHFNfH3jHJZugvS7bWfzdWDBJDYRv2sldoPuDiHrpRrvK0CrBnwiI5LWepY171a4lmQZhxmq2VyQwKUMYn0l5/X+QITS87hyrWHSWOZQBA5MpQJhpOSNL9LWB2hHYoVDiSR6fChPh6DfWA7pegrFMojkp2XGhGwH/bSzWUR80uig8obkbOBSQtsDmI+bM6qyN+obA2VHxcdYRgkJ3QXLS3wbUZMwMtrlXVKm23Pv5DHtCMfG7Hg4BNh7y7yKRnn9MKT7Bt9Mfmct8mUj67k0uEdFHumLALAAz54oaC0HQbEEoJs32QJyfihp5U7lZCvtisdqc7vrjOa5byywQp9tC/t0Yym5I4H7zPKD/Lqi7NblUHTTdjIuE6ENmk6AyQoky1YapleItWxfgsj6jpr1s6d7p0/NSFwc9jeYVMm84j0lkRjAQ8gAp7g/JqqpZEiRjPU8yn10O+3F6WIZMde9e++wtd6oghIiQi0MrQK5ZFiBcSjZnyIcDcSSdvBKhHcB0xkNU="
        val key = "YOUR_PASSWORD"
        // Errors from decrypt are not caught here and reach the caller as RuntimeException.
        val result = decrypt(testCipherText, key)
        return result
    }
}
