/*
 * Wraps Firebase Analytics and Crashlytics behind one lazily created shared instance. Events go
 * through a private logEvent, which first passes the name and bundle to an optional TrackListener
 * and then logs them to Firebase. The public overload builds that bundle from nested biz_* fields.
 * initTrack turns on analytics collection and stores a comma-joined device summary as a
 * Crashlytics custom key. onCrashlyticsLog and addCustomKey write breadcrumbs and keys to
 * Crashlytics, and the nested objects hold event, parameter and key names.
 */
package utils.track

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.extend.toBundle
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.UserLocationManager
import java.util.Arrays
import java.util.TimeZone

val firebaseAnalytics: FirebaseAnalyticsTrace by lazy { FirebaseAnalyticsTrace() }
    /**
     * Renames the JVM getter to firebaseAnalytics; otherwise it would be named
     * getFirebaseAnalytics and clash with the function below.
     */
    @JvmName("firebaseAnalytics") get

/** The same instance, for callers written against the accessor. */
fun getFirebaseAnalytics(): FirebaseAnalyticsTrace = firebaseAnalytics

class FirebaseAnalyticsTrace {

    /**
     * This private property shadows the top-level firebaseAnalytics inside the class, so code here
     * that means the shared wrapper must qualify it with the package name.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }


    private fun logEvent(event: String, bundle: Bundle? = null) {
        // The listener sees the same bundle that goes to Firebase, and it sees it first.
        trackListener?.track(event, bundle)
        firebaseAnalytics.logEvent(event, bundle)
    }

    private fun onCrashlyticsLog(message: String) {
        Firebase.crashlytics.log(message)
    }



    fun onCrashlyticsLog(module: String, action: String, msg: String = "") {
        // For example, module "login", action "submit" and msg "timeout" give "login#submit -
        // timeout"; with the default msg the text ends in "- ".
        val content = "$module#$action - $msg"
        LogUtils.d("TrackFA", content)
        onCrashlyticsLog(content)
    }

    fun logEvent(
        eventName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        bizCost: String,
        bizResult: String,
        extras: Map<String, Any>?
    ) {
        // Each biz field carries its parents as a prefix: type "home", page "list" and module
        // "banner" give biz_page "home_list" and biz_module "home_list_banner".
        logEvent(eventName, bundleOf(
            "biz_type" to bizType,
            "biz_page" to bizType + "_" + bizPage,
            "biz_module" to bizType + "_" + bizPage + "_" + bizModule
        ).apply {
            // An empty cost or result is left out of the bundle rather than sent as an empty
            // string.
            bizCost.takeIf { it.isNotEmpty() }?.let { putString("biz_cost", it) }
            bizResult.takeIf { it.isNotEmpty() }?.let { putString("biz_result", it) }
            // The extras are added last, so an extra with the same key as a biz_* entry replaces
            // it.
            putAll(extras?.toBundle() ?: Bundle())
        })
    }


    private fun setDefaultEventParameters(bundle: Bundle?) {
    }

    fun addCustomKey(key: String, value: String) {
        Firebase.crashlytics.setCustomKey(key, value)
    }

    fun initTrack(user_id: String = "") {
        val env = "release"
        val area: String? = UserLocationManager.locationInfo?.country
        val lang: String? = AppLanguageUtil.getCurLangTag(MainApp.instance)
        // Which value fills this field depends on PrivacyCheckUtil.isPrivacyDown().
        val currentTime =
            if (PrivacyCheckUtil.isPrivacyDown()) HttpConfig.YD_DEVICE_ID else MainApp.launchTime
        val build_version = Build.VERSION.SDK_INT
        val brand = Build.MANUFACTURER
        val type = Build.SUPPORTED_ABIS

        val timeZone = "${TimeZone.getDefault().id}"

        val netWorkType = NetworkUtils.networkType(MainApp.instance)
        // String concatenation turns a null area or lang into the text "null". Arrays.toString
        // adds bracketed, comma-separated ABIs such as "[arm64-v8a, armeabi-v7a]", so splitting
        // the result on commas does not give a fixed field count.
        val device_info =
            env + "," + area + "," + lang + "," + currentTime + "," + build_version + "," + brand + "," + Arrays.toString(type) + "," + timeZone + "," + netWorkType

        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        addCustomKey(DefaultParam.DEVICE_INFO, device_info)
    }



    /**
     * When set, this listener receives every event sent through the private logEvent.
     */
    private var trackListener: TrackListener? = null
    fun setTrackListener(trackListener: TrackListener) {
        utils.track.firebaseAnalytics.trackListener = trackListener
    }

    interface TrackListener {
        fun track(event: String, bundle: Bundle?)
    }

    fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    fun setUserProperty(name: String?, value: String?) {
        // A null or empty property name is ignored; the value may be null and is passed on as is.
        if (name == null) return
        if (name.isEmpty()) return
        firebaseAnalytics.setUserProperty(name, value)
    }


    object Event {
        const val LOGIN_CLICK = "login_click"
    }

    object Param {
        const val USER_ID = "user_id"
        const val PHONE = "phone"
    }

    object DefaultParam {
        const val DEVICE_INFO = "device_info"
    }

    object DevEvent {
        const val DEV_HTTP_RESP = "dev_http_resp"
    }
}
