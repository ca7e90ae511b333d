/*
 * Pulls one placeholder of the form BF[[key]] out of push title or body text, in five variants
 * that differ only in what they return. All of them share one precompiled pattern and look at the
 * first match only. They fall back to empty strings when nothing matches or matching throws.
 * getMatcherPushContent gives PushMessageHandler both the whole placeholder and its inner key, so
 * the placeholder can be swapped for another string.
 */
package com.rallenia.obteto.push.controller

import android.text.TextUtils
import utils.TypingTypUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

object MatcherPushContentUtils {

    /**
     * The capture is lazy, so "Hi BF[[greet]] and BF[[bye]]" yields group() "BF[[greet]]" and
     * group(1) "greet" on the first find(). The optional inner brackets let "BF[[[x]]]" capture
     * "[x]".
     */
    private const val PARAM = "BF\\[\\[(\\[?.*?\\]?)\\]\\]"
    /**
     * A Pattern is immutable and built once here; each call creates its own Matcher, so calls do
     * not share matching state.
     */
    private val REQUEST_URL_PARTNER = Pattern.compile(PARAM)

    // 获取 原始文案 参数: <Notification>#title / <Notification>#body
    fun getMatcherPushContent(contentValue: String): Pair<String, String> {
        // Matching a null contentValue would throw here, before the try below; the null-accepting
        // variants match an empty string instead, so they return "" for null input.
        val matcher: Matcher = REQUEST_URL_PARTNER.matcher(contentValue)
        var requestPartnerOrigin = ""
        var requestPartnerResult = ""
        return try {
            // Only the first placeholder is handled; any later ones are ignored.
            if (matcher.find()) {
                requestPartnerOrigin = matcher.group()
                // The key can be empty: "BF[[]]" gives the pair ("BF[[]]", "").
                requestPartnerResult = matcher.group(1) ?: ""
                Pair(requestPartnerOrigin, requestPartnerResult)
            } else {
                Pair("", "")
            }
        } catch (e: Exception) {
            Pair("", "")
        }
    }

    // 获取 需要展示的文案 参数: <Notification>#title / <Notification>#body
    fun getMatcherShowPushContent(contentValue: String): String {
        val matcher: Matcher = REQUEST_URL_PARTNER.matcher(contentValue)
        var requestPartnerOrigin = ""
        var requestPartnerResult = ""
        return try {
            // Text without any placeholder yields "" here rather than the input text.
            if (matcher.find()) {
                requestPartnerOrigin = matcher.group()
                requestPartnerResult = matcher.group(1) ?: ""
                // An empty key such as "BF[[]]" leaves the text unchanged.
                if (!TextUtils.isEmpty(requestPartnerOrigin) && !TextUtils.isEmpty(requestPartnerResult)) {
                    // String.replace swaps every occurrence of the same placeholder text, not only
                    // the first, for the value getStatusInternational returns for the key.
                    contentValue.replace(matcher.group(), TypingTypUtil.getStatusInternational(matcher.group(1)))
                } else {
                    contentValue
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    // 用来获取 Key
    fun getMatcherShowPushContentKey(contentValue: String?): String {
        // Null input is matched as "", so it takes the no-match branch and returns "".
        val matcher: Matcher = REQUEST_URL_PARTNER.matcher(contentValue ?: "")
        var requestPartnerOrigin = ""
        var requestPartnerResult = ""
        return try {
            if (matcher.find()) {
                requestPartnerOrigin = matcher.group() ?: ""
                requestPartnerResult = matcher.group(1) ?: ""
                if (!TextUtils.isEmpty(requestPartnerOrigin) && !TextUtils.isEmpty(requestPartnerResult)) {
                    // Returns the key only when both the whole match and the key are non-empty, so
                    // "BF[[]]" gives "".
                    matcher.group(1) ?: ""
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    // 用来获取 原始文案
    fun getMatcherShowPushContentOriginal(contentValue: String?): String {
        val matcher: Matcher = REQUEST_URL_PARTNER.matcher(contentValue ?: "")
        var requestPartnerOrigin = ""
        var requestPartnerResult = ""
        return try {
            if (matcher.find()) {
                requestPartnerOrigin = matcher.group() ?: ""
                requestPartnerResult = matcher.group(1) ?: ""
                if (!TextUtils.isEmpty(requestPartnerOrigin) && !TextUtils.isEmpty(requestPartnerResult)) {
                    // Returns the full placeholder including its brackets, e.g. "BF[[greet]]" for
                    // "Hi BF[[greet]]".
                    requestPartnerOrigin
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    // 用来获取 实际参数
    fun getMatcherValue(contentValue: String?): String {
        val matcher: Matcher = REQUEST_URL_PARTNER.matcher(contentValue ?: "")
        var requestPartnerResult = ""
        return try {
            if (matcher.find()) {
                requestPartnerResult = matcher.group(1) ?: ""
                // There is no emptiness check here, but an empty capture is "" anyway, so this
                // returns the same value as getMatcherShowPushContentKey for any input.
                matcher.group(1) ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
