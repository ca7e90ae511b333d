package com.rallenia.obteto.common.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * The app's display language: the tag the user chose (kept in [SpUtil]), else the system's; [updateLanguage]
 * gives a context whose resources follow it.
 */
object AppLanguageUtil {
    private const val KEY_APP_LANGUAGE = "app_language_tag"

    @JvmStatic
    fun getSystemLangLocalTag(context: Context): String =
        Resources.getSystem().configuration.locales[0].toLanguageTag()

    @JvmStatic
    fun getCurLangTag(context: Context): String =
        SpUtil.init(context).getString(KEY_APP_LANGUAGE, "").ifEmpty { getSystemLangLocalTag(context) }

    @JvmStatic
    fun setCurLangTag(tag: String) {
        SpUtil.with().put(KEY_APP_LANGUAGE, tag)
    }

    @JvmStatic
    fun updateLanguage(context: Context): Context {
        val locale = Locale.forLanguageTag(getCurLangTag(context))
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * The current language as the server names it: the language, plus the script or the region
     * when the tag has one ("zh-Hant", "pt-BR", "en").
     */
    @JvmStatic
    fun getCurLangTagByServer(context: Context): String {
        val locale = Locale.forLanguageTag(getCurLangTag(context))
        val second = locale.script.ifEmpty { locale.country }
        return if (second.isEmpty()) locale.language else "${locale.language}-$second"
    }
}
