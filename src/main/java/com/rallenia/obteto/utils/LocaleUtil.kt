/*
 * Holds region metadata and answers locale, region and timezone queries. The companion's init
 * starts an IO coroutine that reads config_rule/region_config.json from the app assets, parses it
 * with Gson into AreaInfoBean items and appends them to areaInfoList. getAreaInfo and
 * getAreaInfoList read that same list, so they see it empty until loading finishes, and it stays
 * empty if the file is missing, empty or unparsable. Language comes from the FORMAT default locale
 * and region from UserInfoServiceManager. The ByIp checks compare the country from
 * UserLocationManager against the private country codes.
 */
package com.rallenia.obteto.utils

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.model.wallet.AreaInfoBean
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.UserInfoServiceManager

class LocaleUtil private constructor() {
    companion object {
        private const val KOREA = "kr"
        private const val FILIPINO = "ph"
        private const val JAPAN = "jp"
        private const val ENGLISH = "en"
        private const val THAILAND = "th"

        /**
         * Mutable list filled by the background load; getAreaInfoList returns this same instance
         * to callers.
         */
        private val areaInfoList = ArrayList<AreaInfoBean>()

        init {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    MainApp.instance.assets.open("config_rule/region_config.json").use { inputStream ->
                        val json = inputStream.bufferedReader().use { it.readText() }
                        // An empty file or a Gson failure yields null, which leaves the list
                        // unchanged.
                        val list = if (json.isNotEmpty()) {
                            try {
                                // 使用 TypeToken 指定泛型类型
                                val listType = object : TypeToken<List<AreaInfoBean>>() {}.type
                                GsonUtil.gson.fromJson<List<AreaInfoBean>>(json, listType)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        list?.let { areaInfoList.addAll(it) }
                        LogUtils.d(
                            "LocaleUtil",
                            """
                    json = $json
                    areaInfoList = ${areaInfoList.toArray().contentToString()}
                """.trimIndent()
                        )
                    }
                } catch (e: FileNotFoundException) {
                    // A missing asset is only logged, and the list stays empty.
                    LogUtils.e(
                        "LocaleUtil",
                        "File not found: config_rule/region_config.json",
                        e
                    )
                }
            }
        }

        /**
         * Linear scan that returns the first entry whose areaAbbreviation equals region exactly;
         * if nothing matches, the result is null.
         */
        fun getAreaInfo(region: String?): AreaInfoBean? {
            for (area in areaInfoList) {
                if (area.areaAbbreviation == region) {
                    return area
                }
            }
            return null
        }

        fun getAreaInfoList(): ArrayList<AreaInfoBean> {
            return areaInfoList
        }

        fun getLanguage(userLowerCase: Boolean = true): String {
            val locale = Locale.getDefault(Locale.Category.FORMAT)
            // Builds the tag from the language and country of the FORMAT-category default locale.
            return Locale(locale.language, locale.country, "-").toLanguageTag()
        }

        fun getLanguageSingle(): String {
            val locale = Locale.getDefault(Locale.Category.FORMAT)
            return locale.language
        }

        fun getRegion(userLowerCase: Boolean = true): String {
            return UserInfoServiceManager.getRegion()
        }

        fun getTimezone(): String {
            // Formats the current instant with pattern Z; the formatter keeps the default time
            // zone, so the output is the device offset, such as +0900, not the GMT offset of the
            // calendar.
            return SimpleDateFormat(
                "Z",
                Locale.getDefault()
            ).run {
                Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).let {
                    format(it.time)
                }
            }
        }

        fun isKorea(): Boolean {
            // A case-sensitive comparison, so a stored region of KR would not match kr.
            return TextUtils.equals(getRegion(), KOREA)
        }

        fun isKoreaByIp(): Boolean {
            LogUtils.d(
                "LocaleUtil",
                "UserLocationManager.locationInfo?.country = ${UserLocationManager.locationInfo?.country}"
            )
            // A null locationInfo or country gives false, because kr is never null.
            return TextUtils.equals(UserLocationManager.locationInfo?.country, KOREA)
        }

        fun isFilpinoByIp(): Boolean {
            return TextUtils.equals(UserLocationManager.locationInfo?.country, FILIPINO)
        }

        fun isThailandByIp(): Boolean {
            return TextUtils.equals(UserLocationManager.locationInfo?.country, THAILAND)
        }
    }
}
