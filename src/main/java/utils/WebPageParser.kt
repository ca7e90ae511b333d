/*
 * Fetches web pages with Jsoup and pulls out a title, a capitalized second-level domain label and
 * an absolute thumbnail URL into PageInfo results. parsePages starts one parse per URL at the same
 * time on the IO dispatcher and returns the results in input order. Parsed pages are kept in a
 * concurrent map shared across the process, so a repeated URL skips the network. A failed fetch is
 * thrown out of awaitAll and cancels the other parses in the batch.
 */
package utils

import android.text.TextUtils

import java.net.URL
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.*

import org.jsoup.Jsoup

object WebPageParser {
    private val cache = ConcurrentHashMap<String, PageInfo>()

    /**
     * 获取完整 URL（处理相对路径）
     */
    private fun getFullUrl(contextUrl: String, relativePath: String): String {
        return URL(URL(contextUrl), relativePath).toString()
    }

    /**
     * 获取二级域名
     */
    private fun getSecondLevelDomain(url: String): String {
        val host = URL(url).host
        val parts = host.split(".")
        // Takes the second-to-last host label, so "news.example.com" gives "example", then
        // "Example"; a host with no dot gives an empty string.
        var secondLevelDomain = if (parts.size >= 2) parts[parts.size - 2] else ""
        try {
            if (secondLevelDomain.isNotEmpty()) {
                secondLevelDomain = secondLevelDomain.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
            }
        } catch (e: Exception) {
        }
        return secondLevelDomain
    }


    /**
     * 解析单个网页
     */
    private suspend fun parsePage(url: String): PageInfo = withContext(Dispatchers.IO) {
        // On a cache hit the stored PageInfo is returned with no network request.
        cache[url] ?: run {
            val doc = Jsoup.connect(url).get()
            // 标题
            val title = doc.title()
            val domain = getSecondLevelDomain(url)
            val imgElements = doc.select("img[src]")
            for (imgElement in imgElements) {
                val src = imgElement.attr("src")
                val logInfo = "parsePage: $src"
            }
            // Takes the src of the first img whose src contains a .png, .jpg, .jpeg or .gif
            // extension in any letter case; with no match the value is empty and is left
            // unresolved.
            var thumbnail = doc.select("img[src~=(?i)\\.(png|jpe?g|gif)]").attr("src")
            if (!TextUtils.isEmpty(thumbnail)) {
                thumbnail = getFullUrl(url, thumbnail)
            }

            PageInfo(url, title, domain, thumbnail).also { result ->
                cache[url] = result
            }
        }
    }

    /**
     * 批量解析接口
     */
    suspend fun parsePages(urls: List<String>): List<PageInfo> = coroutineScope {
        urls.map { url ->
            async { parsePage(url) }
        }.awaitAll()
    }
}
