/*
 * Converts a server time string into a timestamp and starts the fragment's realtime refresh from
 * it. The nested objects repeat the login navigation and message helpers kept next to the page
 * fetch.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.DateUtils
import java.util.Locale

internal object ParseDateLambda {

    suspend fun parse(result: HttpResult<String>, fragment: FuturesKlineFragment) {
        // A null data field ends the call without parsing, so no refresh is started.
        val timeText = result.data ?: return
        // The text has to follow this pattern, with the milliseconds after a colon rather than a
        // dot, and it is read with Locale.CHINA.
        val timestamp = DateUtils.parseTimestamp(
            timeText,
            "yyyy-MM-dd HH:mm:ss:SSS",
            Locale.CHINA
        )
        fragment.startRealtimeRefresh(timestamp)
    }

    /**
     * Same rule as the fetch side: fingerprint login when the flag is set and the cached accounts
     * are null or non-empty, otherwise the regular login screen; a null context starts nothing.
     */
    internal object OpenLoginScreenLambda {
        internal suspend fun invoke(context: Context?) {
            if (isFingerprintLogin) {
                val accounts = UserSettings.loginCache
                if (accounts == null || accounts.size != 0) {
                    context?.startActivity(
                        Intent(
                            context,
                            FingerprintLoginActivity::class.java
                        )
                    )
                    return
                }
            }

            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * This object and the three after it hand a fixed text, the result's message or the given
     * string to QuoteFormatUtils.showMessage.
     */
    internal object ShowParamErrorLambda {
        internal suspend fun invoke() {
            QuoteFormatUtils.showMessage("param error")
        }
    }

    internal object ShowResultMessageLambda {
        internal suspend fun invoke(result: HttpResult<*>) {
            QuoteFormatUtils.showMessage(result.message)
        }
    }

    internal object ShowServerErrorLambda {
        internal suspend fun invoke() {
            QuoteFormatUtils.showMessage("server error")
        }
    }

    internal object ShowStringMessageLambda {
        internal suspend fun invoke(message: String) {
            QuoteFormatUtils.showMessage(message)
        }
    }
}
