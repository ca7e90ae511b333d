package com.ralvifen.local.glide

import android.net.Uri
import android.text.TextUtils
import com.ralvifen.http.HttpConfig
import unnamed.CacheStore
import unnamed.DeviceInfo
import unnamed.UrlHelper
import utils.UserInfoServiceManager

object DynamicLevelHelper {
    enum class ObtetoImageLevel(val levelWidth: Int, val type: String, val value: String) {
        LEVEL_LOW(360, "type=webp_360x0", "webp_360x0"),
        LEVEL_MEDIUM(720, "type=webp_720x0", "webp_720x0"),
        LEVEL_HIGH(Int.MAX_VALUE, "type=webp", "webp")
    }

    /**
     * Non-positive widths mean the target size is unknown, so the full-quality level is used.
     * Otherwise the first level whose width covers the request wins, e.g. 500 gives LEVEL_MEDIUM
     * (720) and 720 also gives LEVEL_MEDIUM.
     */
    fun levelForWidth(width: Int): ObtetoImageLevel {
        if (width <= 0) {
            return ObtetoImageLevel.LEVEL_HIGH
        }
        for (level in levels) {
            if (level.levelWidth >= width) {
                return level
            }
        }
        return ObtetoImageLevel.LEVEL_HIGH
    }

    /**
     * Must stay ordered from lowest to highest width: levelForWidth returns the first match and
     * downgradeImageType steps to the next index.
     */
    val levels: ArrayList<ObtetoImageLevel> = arrayListOf(ObtetoImageLevel.LEVEL_LOW, ObtetoImageLevel.LEVEL_MEDIUM, ObtetoImageLevel.LEVEL_HIGH)

    fun generateRequestUrl(originUrl: String, width: Int): String {
        if (TextUtils.isEmpty(originUrl)) {
            return ""
        }
        var requestUrlPath: String
        // A url marked source=origin always gets LEVEL_HIGH, whatever width is asked for.
        val isOrigin = originUrl.contains("source=origin")
        requestUrlPath = UrlHelper.getQueryValue(originUrl, "source")
        // Only the "source" query value is kept as the request path; the other query parameters of
        // originUrl are not carried over.
        val imageLevel = levelForWidth(if (isOrigin) {
            Int.MAX_VALUE
        } else width)
        val params: HashMap<String, Any?> = HashMap()
        params["type"] = imageLevel.value
        val uid = UserInfoServiceManager.uid
        if (!TextUtils.isEmpty(uid)) {
            // 此块读取缓存的 CDN 值并写入 "vid"
            run {
                val cdnKey = "bonCdnV_$uid"
                val cdnValue = CacheStore.getString(cdnKey)
                params["vid"] = if (cdnValue == null) "" else cdnValue
            }
        } else {
            params["vt"] = DeviceInfo.getVersionTag()
        }
        params["platform"] = "1"
        params["cv"] = HttpConfig.getAppVersion()
        return UrlHelper.buildUrl(requestUrlPath, params)
    }

    /**
     * Keys in major win; keys only in minor are appended after them, keeping first-seen order.
     * Only minor's query is used, never its scheme, host, path or fragment.
     */
    fun mergeQueryParams(major: String, minor: String): String {
        val uri1 = Uri.parse(major)
        val uri2 = Uri.parse(minor)
        // 使用一个可变的 Map 来存储合并后的参数
        val mergedParams = LinkedHashMap<String, String?>()
        // 将第一个 URL 的参数添加到 Map 中
        // 假设 uri1.queryParameterNames 是一个包含 URL 参数名的集合
        uri1.queryParameterNames.forEach { key ->
            mergedParams[key] = uri1.getQueryParameter(key)
        }
        // 将第二个 URL 的参数添加到 Map 中，如果参数在第一个 URL 中已经存在，则跳过
        uri2.queryParameterNames.filterNot { mergedParams.containsKey(it) }
            .forEach { key ->
                mergedParams[key] = uri2.getQueryParameter(key)
            }
        // 构建合并后的 URL
        val builder = Uri.Builder()
            .scheme(uri1.scheme)
            .authority(uri1.authority)
            .path(uri1.path)
            .fragment(uri1.fragment)
        // 给合并后的 URL 添加参数
        for ((key, value) in mergedParams) {
            builder.appendQueryParameter(key, value)
        }
        // 返回构建好的 URL
        return builder.build().toString()
    }

    /**
     * 将图片 url 的 type 参数替换为下一档级别的 type，
     * 若 url 不匹配任何级别，则使用第一档。
     * @param url 图片 url
     */
    fun downgradeImageType(url: String): String {
        // The whole type value is compared because "type=webp" is also a prefix of the sized
        // types. So a webp_360x0 url matches index 0 and steps to index 1 (720). A url
        // matching nothing (-1 + 1 = 0) gets index 0, which is LEVEL_LOW.
        val nextLevelIndex = levels.indexOfLast {
            UrlHelper.getQueryValue(url, "type") == it.value
        } + 1
        // Index 3 is past the end, which only happens for a LEVEL_HIGH url, so the url comes
        // back unchanged.
        if (nextLevelIndex in levels.indices) {
            val nextLevel = levels[nextLevelIndex]
            return UrlHelper.replaceQueryParam(url, "type", nextLevel.type)
        }
        return url
    }
}
