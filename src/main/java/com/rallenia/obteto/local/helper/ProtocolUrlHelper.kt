package com.rallenia.obteto.local.helper

import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.utils.LocaleUtil
import com.rallenia.obteto.web.WebViewActivity
import org.json.JSONObject
import service.naserver.HttpRequestConstants
import utils.UserInfoServiceManager

object ProtocolUrlHelper {

    /**
     * These path values are mutable, but the host sets and agreementMap copy them during object
     * initialization, so reassigning one later changes neither set membership nor the stored
     * agreement URLs.
     */
    var BASE_HOST_TERMS_OF_SERVICE = "terms-of-service"
    var BASE_HOST_PRIVACY_POLICY = "privacy-policy"
    var BASE_HOST_TERMS_OF_B_BEANS = "terms-of-b-beans"
    var BASE_HOST_PERSONAL_INFORMATION_AGREEMENT = "personal-information-agreement"
    var BASE_HOST_INFORMATION_COLLECTED = "information-collected"
    var BASE_HOST_THIRD_PARTIES = "third-parties"
    var BASE_HOST_ACCOUNT_DELETION_AGREEMENT = "account-deletion-agreement"
    var BASE_HOST_COMMUNITY_GUIDELINE = "community-guideline"
    var BASE_HOST_SHARE_RESET = "share-reset"
    var BASE_HOST_RECOMMEND_GOODS = "jsbridge"
    /**
     * Same value as BASE_HOST_OBTETO_AOSCT; the HashSet keeps one entry for both.
     */
    var BASE_HOST_ABOUT_AOSCT = "obteto-aosct"
    var BASE_HOST_TERMS_OF_MEMBER_PLUS = "terms-of-bondeeplus"
    var BASE_HOST_OBTETO_AOSCT = "obteto-aosct"
    var BASE_HOST_TERMS_OF_MEMBER_PLUS_GIFT = "terms-of-bondeeplus-gift"
    var BASE_HOST_HYBRID_RIGHTS = "#/rights"
    var BASE_HOST_HYBRID_SUPERBON_OCCUPATION = "#/superBON-occupation"
    var BASE_HOST_HYBRID_SUPERBON_BIDDING = "#/superBON-bidding"
    var BASE_HOST_HYBRID_QA = "deletion-subscription-faq"
    var BASE_HOST_SEND_GIFT = "qa-list/sendGift"
    var BASE_HOST_LOCATION_SERVICE_AGREEMENT = "obteto-lbs"
    var BASE_HOST_GIFT_RULE = "giftRule"
    var BASE_HOST_COPYRIGHT_NOTICE = "copyrightNotice"
    var BASE_HOST_HYBRID_BONERGY_RECYCLE = "#/y2024-BONergy"
    var BASE_HOST_BONSHOW_RULE = "bonshow-rules"


    private fun isDevHost(): Boolean {
        return false
    }

    private fun genH5Domain(host: String) : String{
        return "https://$host/"
    }

    /**
     * Paths in this set resolve to the "legal" host. It is checked first in getProtectionUrl, so
     * BASE_HOST_HYBRID_QA, which is also in hostHybridMap, still goes to the legal host.
     */
    private val hostLegaMap = HashSet<String>().apply {
        add(BASE_HOST_TERMS_OF_SERVICE)
        add(BASE_HOST_PRIVACY_POLICY)
        add(BASE_HOST_TERMS_OF_B_BEANS)
        add(BASE_HOST_PERSONAL_INFORMATION_AGREEMENT)
        add(BASE_HOST_THIRD_PARTIES)
        add(BASE_HOST_ACCOUNT_DELETION_AGREEMENT)
        add(BASE_HOST_INFORMATION_COLLECTED)
        add(BASE_HOST_HYBRID_QA)
        add(BASE_HOST_OBTETO_AOSCT)
        add(BASE_HOST_ABOUT_AOSCT)
        add(BASE_HOST_TERMS_OF_MEMBER_PLUS)
        add(BASE_HOST_TERMS_OF_MEMBER_PLUS_GIFT)
        add(BASE_HOST_SEND_GIFT)
        add(BASE_HOST_LOCATION_SERVICE_AGREEMENT)
        add(BASE_HOST_GIFT_RULE)
        add(BASE_HOST_BONSHOW_RULE)
    }

    private val hostCommunityMap = HashSet<String>().apply {
        add(BASE_HOST_COMMUNITY_GUIDELINE)
    }

    private val hostShareMap = HashSet<String>().apply {
        add(BASE_HOST_SHARE_RESET)
        add(BASE_HOST_COPYRIGHT_NOTICE)
    }

    private val hostHybridMap = HashSet<String>().apply {
        add(BASE_HOST_HYBRID_QA)
    }

    private val hostItemMap = HashSet<String>()

    // 依赖上面的 host 集合，须在其后初始化
    val agreementMap: Map<String, IntentAction> = mapOf(
        "terms" to IntentAction(
            "terms",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_TERMS_OF_SERVICE))
        ),
        "privacy" to IntentAction(
            "privacy",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_PRIVACY_POLICY))
        ),
        "pic" to IntentAction(
            "pic",
            WebViewActivity::class.java,
            JSONObject().put(
                "url",
                getProtectionUrl(BASE_HOST_PERSONAL_INFORMATION_AGREEMENT)
            )
        ),
        "lbs" to IntentAction(
            "lbs",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_LOCATION_SERVICE_AGREEMENT))
        ),
        "bbeans" to IntentAction(
            "bbeans",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_TERMS_OF_B_BEANS))
        ),
        "bondeeplus" to IntentAction(
            "bondeeplus",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_TERMS_OF_MEMBER_PLUS))
        ),
        "jpaosct" to IntentAction(
            "jpaosct",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_OBTETO_AOSCT))
        ),
        "devicelist" to IntentAction(
            "devicelist",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_OBTETO_AOSCT))
        ),
        "community" to IntentAction(
            "community",
            WebViewActivity::class.java,
            JSONObject().put("url", getProtectionUrl(BASE_HOST_COMMUNITY_GUIDELINE))
        )
    )

    /**
     * Always uses the "mobile" host and ignores the host sets, so any path, legal or not, is
     * served from that host.
     */
    fun getHybridUrl(protectionType: String): String {
        val url = genH5Domain(HostManager.findWebHost("mobile")) + protectionType
        return addOverseaParams(url)
    }

    fun getProtectionUrl(protectionType: String): String {
        // Checks run in the order legal, community, share, then a fallback. For example,
        // "community-guideline" goes to the community host, while "jsbridge", which is in no set,
        // falls through to the "item" host.
        val host = if (hostLegaMap.contains(protectionType)) {
            HostManager.findWebHost("legal")
        } else if (hostCommunityMap.contains(protectionType)) {
            HostManager.findWebHost("community")
        } else if (hostShareMap.contains(protectionType)){
            HostManager.findWebHost("share")
        } else  {
            HostManager.findWebHost("item")
        }

        val url = genH5Domain(host) + protectionType
        return addOverseaParams(url)
    }

    fun addOverseaParams(url: String): String {
        //未登录且定位到国家时取定位国家，否则取 LocaleUtil 的区域
        var region = ""
        // The located country is used only when it is non-empty and no user is logged in. A
        // logged-in user always gets LocaleUtil.getRegion(), even when a location is known.
        val country = UserLocationManager.locationInfo?.country
        if (!country.isNullOrEmpty() && !UserInfoServiceManager.isLogin()) {
            // locationInfo is read a second time here. If it has become null since the check
            // above, region falls back to an empty string.
            region = UserLocationManager.locationInfo?.country ?: ""
        } else {
            region = LocaleUtil.getRegion()
        }
        val sb = StringBuilder()
        sb.append(url)
        // The separator depends on whether "?" appears anywhere in the URL, e.g. ".../faq?a=1"
        // gets "&X-Spatio-Region=..." and ".../faq" gets "?X-Spatio-Region=...".
        if (url.contains("?")) {
            sb.append("&")
        } else {
            sb.append("?")
        }
        sb.append("X-Spatio-Region=").append(region)
            .append("&X-Spatio-Language=")
            .append(AppLanguageUtil.getCurLangTag(MainApp.instance))
            .append("&version=").append(HttpRequestConstants.version)
        val result = sb.toString()
        // Every URL built here, including each agreementMap entry at initialization, is passed to
        // HostManager.log before it is returned.
        HostManager.log("h5 Url: $result")
        return result
    }
}
