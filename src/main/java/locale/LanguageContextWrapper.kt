/*
 * Builds a new context with the resources of the given language, leaving the caller's context
 * untouched.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * 按语言代码（如 "zh"）给页面换上该语言的资源
 */
object LanguageContextWrapper {

    fun wrap(context: Context, language: String): Context {
        // Copying the configuration first keeps the source context's own configuration unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        return context.createConfigurationContext(configuration)
    }
}
