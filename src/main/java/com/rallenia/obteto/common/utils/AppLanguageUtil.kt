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

    /** Whether the user has chosen an app language (else the system's is followed). */
    @JvmStatic
    fun isSelectedAppLang(context: Context): Boolean =
        SpUtil.init(context).hasKey(KEY_APP_LANGUAGE)

    /**
     * Tags of the languages the app offers, in the order of the names in
     * assets/config_rule/language.json.
     */
    @JvmStatic
    val languageTagList: List<String> = listOf(
        "en-US", "ko-KR", "ja-JP", "fil-PH", "ms-MY", "th-TH", "zh-TW", "zh-CN", "id-ID", "vi-VN"
    )

    /** Tags of the languages the floating filter offers: the app's languages. Written from FloatingPopViewModel. */
    @JvmStatic
    fun getLanguageTagListFloating(): List<String> = languageTagList

    /** Each offered language's name in its own language, by tag. Written from FloatingPopViewModel. */
    @JvmStatic
    fun getServerLanguageMap(): Map<String, String> =
        languageTagList.associateWith { Locale.forLanguageTag(it).let { locale -> locale.getDisplayName(locale) } }

    /** The offered language spoken in [region] (a country code such as "TH"); "" when none is. */
    @JvmStatic
    fun getLanguageTagByRegin(region: String): String =
        languageTagList.firstOrNull { Locale.forLanguageTag(it).country.equals(region, true) } ?: ""

    /** Whether the user has chosen a show-off language. */
    @JvmStatic
    fun isSelectedAppShowOffLang(userId: String): Boolean =
        SpUtil.with().hasKey(KEY_SHOW_OFF_LANGUAGE + userId)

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

    private const val KEY_SHOW_OFF_LANGUAGE = "show_off_language_tag_"
    private const val KEY_SHOW_OFF_LANGUAGE_FROM_POP = "show_off_language_from_pop_"
    private const val KEY_BOOP_LANGUAGE_REPORTED = "boop_language_reported_"

    /**
     * The show-off (speech and text) language a user chose, kept per user id; the app language until one is
     * chosen.
     */
    @JvmStatic
    fun getCurShowOffLangTag(context: Context, userId: String): String =
        SpUtil.init(context).getString(KEY_SHOW_OFF_LANGUAGE + userId, "").ifEmpty { getCurLangTag(context) }

    @JvmStatic
    fun setCurShowOffLangTag(userId: String, tag: String) {
        SpUtil.with().put(KEY_SHOW_OFF_LANGUAGE + userId, tag)
    }

    /** The show-off language as the server names it, like [getCurLangTagByServer]. */
    @JvmStatic
    fun getCurShowOffLangServerTag(context: Context, userId: String): String {
        val locale = Locale.forLanguageTag(getCurShowOffLangTag(context, userId))
        val second = locale.script.ifEmpty { locale.country }
        return if (second.isEmpty()) locale.language else "${locale.language}-$second"
    }

    /** Marks that the user picked the show-off language in the language popup. */
    @JvmStatic
    fun setCurShowOffLangTagFromPop(userId: String) {
        SpUtil.with().put(KEY_SHOW_OFF_LANGUAGE_FROM_POP + userId, true)
    }

    @JvmStatic
    fun isSelectedAppShowOffLangFromPop(userId: String): Boolean =
        SpUtil.with().getBoolean(KEY_SHOW_OFF_LANGUAGE_FROM_POP + userId, false)

    /** Whether the user's show-off language has been reported to the server since it was last chosen. */
    @JvmStatic
    fun isBoopLanguageHasReport(userId: String): Boolean =
        SpUtil.with().getBoolean(KEY_BOOP_LANGUAGE_REPORTED + userId, false)

    @JvmStatic
    @JvmOverloads
    fun setBoopLanguageHasReport(userId: String, hasReport: Boolean = true) {
        SpUtil.with().put(KEY_BOOP_LANGUAGE_REPORTED + userId, hasReport)
    }
}
