/*
 * Builds device risk reports from the integrity SDK, SIM and system readings, and either logs them
 * as offline analytics events or hands them to the caller as maps. onSign stores the context
 * weakly, posts a one-off login report to TrackThread, registers for app lifecycle changes and
 * starts a repeating runtime report every INTERVAL_TIME milliseconds. Foreground and background
 * callbacks restart or cancel that repeating report, and both runnables quietly stop once the
 * stored context has been collected. The remaining helpers compare a millisecond timestamp with
 * the server time in seconds, show a countdown dialog, and check the user status codes.
 */
package com.rallenia.obteto.track

import android.content.Context
import android.os.Build
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemAlertDialog
import com.rallenia.obteto.common.utils.AppLifecycleObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.SimUtils
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.ftintegrity.core.ftIntegrityManager
import com.rallenia.obteto.yac.ftintegrity.core.utils.AInfoUtils
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap
import utils.FtDeviceFingerSafe
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

/**
 * Being a lifecycle listener lets the repeating runtime report follow the app's visibility: it is
 * rescheduled in the foreground and cancelled in the background.
 */
object RiskControlHelper : AppLifecycleObserver.OnAppLifecycleListener {
    const val TAG = "RiskControlHelper"
    /**
     * Both runnables read the context through this reference on TrackThread, so a collected
     * context makes them do nothing rather than keep it alive; it stays null until onSign runs.
     */
    var weakContext: WeakReference<Context>? = null

    //root
    var mIsRoot: Boolean? = null

    //间隔15分钟
    const val INTERVAL_TIME: Long = 15 * 60 * 1000

    /***
     * 进入前台或后台的时候的监听
     */
    private fun bindAppLifecycleChangeListener() {
        // Removing before adding keeps exactly one registration when onSign is called more than
        // once.
        AppLifecycleObserver.instance.removeOnAppLifecycleListener(this)
        AppLifecycleObserver.instance.addOnAppLifecycleListener(this)
    }

    /**
     * This also fires before any onSign call; the runnable then finds weakContext null, does
     * nothing and does not reschedule itself.
     */
    override fun appInForeground() {
        runAutoRisk()
    }

    override fun appInBackground() {
        stopAutoRisk()
    }

    /**
     * Gathers static device identity, locale and SIM data, sends it as the offline "riskReportA"
     * event and returns the same map; it returns null when no user is logged in or any step
     * throws.
     */
    fun onRiskReportLogin(context: Context): Map<String, Any?>? {
        try {
            // The login check comes before any collection, so a logged-out call reads no device
            // data.
            if (!UserInfoServiceManager.isLogin()) return null

            //FT SDK 数据收集
            var mTripartiteData: LinkedHashMap<String, Any?>

            val fingerSafeInfo = FtDeviceFingerSafe.getDeviceFingerSafe(context)
            // deviceInfoMap may be null and is read with ?.get below, while the static and dynamic
            // maps are indexed directly.
            val deviceInfoMap = ftIntegrityManager.getDeviceInformation(fingerSafeInfo)
            val staticDeviceInfoMap = ftIntegrityManager.getStaticDeviceInfo(null, null, fingerSafeInfo)
            val dynamicDeviceInfoMap = ftIntegrityManager.getDynamicDeviceInfo(null, null)
            val simInfo = SimUtils.getSimInfo(context)
            // A LinkedHashMap keeps insertion order, so the event payload and the log line list
            // the keys in the order they are written below.
            mTripartiteData = linkedMapOf()

            // A missing key falls back to "" for text fields or 0 for numeric flags such as
            // is_emu, so every key is present in the report.
            mTripartiteData["band"] = deviceInfoMap?.get("band") ?: ""

            val cpuFreq = SystemDeviceInfoUtils.getCurCpuFreq()
            mTripartiteData["cpu_freq"] = cpuFreq//cpu频率
            mTripartiteData["cpu_vendor"] = staticDeviceInfoMap["cpuVendor"] ?: ""
            mTripartiteData["processor_count"] = deviceInfoMap?.get("processor_count") ?: ""
            mTripartiteData["is_emu"] = staticDeviceInfoMap["emu"] ?: 0
            mTripartiteData["sensor"] = deviceInfoMap?.get("sensor") ?: ""
            mTripartiteData["screen_density"] = deviceInfoMap?.get("screen_density") ?: ""
            mTripartiteData["oaid"] = deviceInfoMap?.get("oaid") ?: ""
            mTripartiteData["aaid"] = deviceInfoMap?.get("aaid") ?: ""
            mTripartiteData["display"] = deviceInfoMap?.get("display") ?: ""
            mTripartiteData["tags"] = deviceInfoMap?.get("tags") ?: ""
            mTripartiteData["host"] = deviceInfoMap?.get("host") ?: ""
            mTripartiteData["serial_p"] = staticDeviceInfoMap["serial_P"] ?: ""
            mTripartiteData["board"] = deviceInfoMap?.get("board") ?: ""
            mTripartiteData["abi"] = deviceInfoMap?.get("abi") ?: ""
            // This value comes straight from the platform Build class rather than from the SDK
            // maps.
            mTripartiteData["device_name"] = Build.DEVICE
            mTripartiteData["dyn_language"] = deviceInfoMap?.get("language") ?: ""
            mTripartiteData["dyn_country"] = deviceInfoMap?.get("country") ?: ""
            mTripartiteData["iccid"] = dynamicDeviceInfoMap["iccid"] ?: ""
            mTripartiteData["imsi"] = dynamicDeviceInfoMap["imsi"] ?: ""
            mTripartiteData["sim1_state"] = simInfo.sim1State
            // This key is always sent as an empty string.
            mTripartiteData["apk_md5"] = ""
            mTripartiteData["sim_amount"] = simInfo.simAmount
            mTripartiteData["sim2_state"] = simInfo.sim2State

            // The event is sent before the log call and the return, so a logging failure would
            // still leave the event recorded.
            AnsAgent.onEventOffline("riskReportA", mTripartiteData)
            LogUtils.i(TAG, "riskReportA$mTripartiteData")
            return mTripartiteData
        } catch (e: Exception) {
            // Any exception is only printed, and control falls through to the null return below.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Gathers the changing runtime state (battery, storage, memory, sensors, root, hook, debugger)
     * and sends it as the offline "riskReportB" event; unlike the login report it has no login
     * check and returns nothing.
     */
    fun onRiskReportRun(context: Context) {
        //FT SDK 数据收集
        var mTripartiteData: LinkedHashMap<String, Any?>?

        try {
            // Only the dynamic map is read here, so this report is cheaper than the login one that
            // also builds the fingerprint.
            val dynamicDeviceInfoMap = ftIntegrityManager.getDynamicDeviceInfo(null, null)
            mTripartiteData = linkedMapOf()
            // Absent numeric readings default to 0f, 0 or 0L depending on the field, so each value
            // keeps a consistent type.
            mTripartiteData["battery_temp"] = dynamicDeviceInfoMap["battery_temp"] ?: 0f
            mTripartiteData["battery_level"] = dynamicDeviceInfoMap["battery_level"] ?: 0f
            mTripartiteData["battery_status"] = dynamicDeviceInfoMap["battery_status"] ?: 0
            mTripartiteData["total_storage"] = dynamicDeviceInfoMap["total_storage"] ?: 0f
            mTripartiteData["available_storage"] = dynamicDeviceInfoMap["available_storage"] ?: 0f
            mTripartiteData["total_memory"] = dynamicDeviceInfoMap["total_memory"] ?: 0f
            mTripartiteData["available_memory"] = dynamicDeviceInfoMap["available_memory"] ?: 0f
            mTripartiteData["up"] = dynamicDeviceInfoMap["up"] ?: 0
            mTripartiteData["boot"] = dynamicDeviceInfoMap["boot"] ?: 0
            mTripartiteData["active"] = dynamicDeviceInfoMap["active"] ?: 0
            mTripartiteData["dyn_current_time"] = dynamicDeviceInfoMap["current_time"] ?: 0L
            mTripartiteData["brightness"] = dynamicDeviceInfoMap["brightness"] ?: 0
            mTripartiteData["dyn_operator"] = dynamicDeviceInfoMap["operator"] ?: 0
            mTripartiteData["service_provider"] = dynamicDeviceInfoMap["serviceProvider"] ?: ""
            mTripartiteData["device_heading"] = dynamicDeviceInfoMap["device_heading"] ?: ""
            // A missing gravity reading is sent as the text "{}" rather than an empty string.
            mTripartiteData["gravity_sensor"] = dynamicDeviceInfoMap["gravity_sensor"] ?: "{}"

            //ROOT or JAILBREAK
            mTripartiteData["is_root"] = dynamicDeviceInfoMap["root"] ?: "unknown"
            //系统权限、管理员权限【"For a normal app :The device isn't rooted."】【"For super app rooted have two states : 1 super app got ROOT , 0 super app didn't get ROOT"】
            mTripartiteData["is_super_account"] = dynamicDeviceInfoMap["is_super_account"] ?: false
            //TODO Android平台的 is_ios_jailbreak 返回false
            mTripartiteData["is_ios_jailbreak"] = false
            //HOOK
            mTripartiteData["dyn_is_hook"] = AInfoUtils.detectHook(context) ?: "none"
            //DEBUGGER
            mTripartiteData["dyn_debugger"] = dynamicDeviceInfoMap["debugger"] == 1
            //VPN
            mTripartiteData["dyn_is_vpn"] = dynamicDeviceInfoMap["is_vip"] ?: false

            // No return value: callers learn nothing about success, and a failure before this line
            // sends no event.
            AnsAgent.onEventOffline("riskReportB", mTripartiteData)
            LogUtils.i(TAG, "riskReportB$mTripartiteData")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pads single digits to two characters: 5 gives "05" and 12 gives "12"; values above 99 keep
     * all their digits.
     */
    private fun getTimeText(time: Long): String {
        return if (time > 9) time.toString() + "" else "0$time"
    }

    /***
     * 监控首次登录
     */
    private val signRiskRunnable = Runnable {
        // Runs on TrackThread; if the context has already been collected, no login report is sent.
        weakContext?.get()?.let { onRiskReportLogin(it) }
    }


    /**
     * 开启定时状态监测，间隔15分钟
     */
    private val autoRiskRunnable: Runnable = object : Runnable {
        // The runnable reposts itself only after a report succeeds in finding the context, so a
        // collected context ends the chain for good.
        override fun run() {
            weakContext?.get()?.let {
                onRiskReportRun(it)
                // Passing this reschedules the same instance, which is what lets removeCallbacks
                // in stopAutoRisk cancel it.
                TrackThread.postDelayed(this, INTERVAL_TIME)
            }
        }
    }

    private fun runAutoRisk() {
        //先移除，然后再开始runAutoRisk，防止短时间内来回切换前后台，导致多个定时器
        TrackThread.removeCallbacks(autoRiskRunnable)
        // The first runtime report comes only after a full interval of 900000 ms (15 minutes),
        // never immediately.
        TrackThread.postDelayed(autoRiskRunnable, INTERVAL_TIME)
    }

    private fun stopAutoRisk() {
        // Removes only pending posts; a report already running on TrackThread finishes and may
        // repost itself.
        TrackThread.removeCallbacks(autoRiskRunnable)
    }

    /**
     * 登录以后开启状态监听
     */
    fun onSign(context: Context) {

        // Each call replaces the stored context, so later reports use the newest one.
        weakContext = WeakReference(context)

        //登录完成后，上报风控A
        TrackThread.post(signRiskRunnable)
        //监听app的状态进行状态数据的上报
        bindAppLifecycleChangeListener()
        //开启定时状态监听
        runAutoRisk()
    }

    /***
     * 展示可以安全模式倒计时提示框
     */
    fun showSafetyDialog(ctx: Context, fm: FragmentManager, safetyTime: Long) {
        // The server time is taken in seconds, since it is subtracted from safetyTime divided by
        // 1000.
        val nowTime = GlobalSettingService.getServiceTime()
        val allSecondTime = safetyTime / 1000 - nowTime
        // Nothing is shown when the lock time has already passed or equals the server time.
        if (allSecondTime <= 0) return
        var day: Long = 0
        var hour: Long = 0
        var second: Long

        var remainTime = allSecondTime
        if (remainTime >= 3600) {
            // The first field counts whole 3600-second blocks and the second whole 60-second
            // blocks; for 3725 seconds this gives 1, then 125 seconds left.
            day = remainTime / 3600
        }
        if (day > 0) {
            remainTime -= day * 3600
        }
        // Continuing 3725 seconds: 125 / 60 gives 2 and 125 - 120 leaves 5, so the text is
        // "01:02:05".
        hour = remainTime / 60
        if (hour > 0) {
            second = remainTime - hour * 60
        } else {
            second = remainTime
        }

        val time = getTimeText(day) + ":" + getTimeText(hour) + ":" + getTimeText(second)

        val builder = SystemAlertDialog.create(fm)
            .setTitle(ctx.getString(R.string.settings_safety_popup_passcode_failed_attempts_title))
            .showCancelView(true).setContent(ctx.getString(R.string.login_settings_safety_popup_failed_attempts_content, time), Gravity.CENTER)
            .setPositive(ctx.getString(R.string.global_popupbutton_general_center_known))
        // An empty tag is passed, so repeated calls are not told apart by tag.
        builder.show(fm, "")
    }

    /**
     * 检查用户账号是否存在异常，封停或者冻结
     */
    fun isUserAbnormal(): Boolean {
        when {
            // Status 300 and 200 each show their own toast and count as abnormal; any other status
            // returns false with no toast.
            UserInfoServiceManager.getUserStatus() == 300 -> {
                ToastUtils.show(R.string.content_shoting_square_toast_frozen)
                return true
            }
            UserInfoServiceManager.getUserStatus() == 200 -> {
                ToastUtils.show(R.string.content_shoting_square_toast_banned)
                return true
            }
        }
        return false
    }

    /**
     * 检查时间戳是否仍晚于服务器时间
     */
    fun checkSafetyModel(time: Long): Boolean {
        // Zero or negative timestamps count as no safety mode, before the server time is read.
        if (time <= 0) return false
        val nowTime = GlobalSettingService.getServiceTime()
        val allSecondTime = time / 1000 - nowTime
        // True only when the timestamp, taken in seconds, is strictly later than the server time:
        // 5000000 ms gives 5000 s, and against 4990 that is true.
        if (allSecondTime > 0) return true

        return false
    }

    /**
     * Returns the login fields and the runtime fields together in one map without sending any
     * event; it has no login check and returns null only when a step throws.
     */
    fun riskBeforeLogin(context: Context): HashMap<String, Any?>? {
        try {
            //FT SDK 数据收集
            var mTripartiteData: HashMap<String, Any?>

            val fingerSafeInfo = FtDeviceFingerSafe.getDeviceFingerSafe(context)
            val deviceInfoMap = ftIntegrityManager.getDeviceInformation(fingerSafeInfo)
            val staticDeviceInfoMap = ftIntegrityManager.getStaticDeviceInfo(null, null, fingerSafeInfo)
            val dynamicDeviceInfoMap = ftIntegrityManager.getDynamicDeviceInfo(null, null)
            val simInfo = SimUtils.getSimInfo(context)
            // A HashMap is used here, so unlike the login report the key order is not kept.
            mTripartiteData = hashMapOf()

            mTripartiteData["band"] = deviceInfoMap?.get("band") ?: ""

            val cpuFreq = SystemDeviceInfoUtils.getCurCpuFreq()
            mTripartiteData["cpu_freq"] = cpuFreq//cpu频率
            mTripartiteData["cpu_vendor"] = staticDeviceInfoMap["cpuVendor"] ?: ""
            mTripartiteData["processor_count"] = deviceInfoMap?.get("processor_count") ?: ""
            mTripartiteData["is_emu"] = staticDeviceInfoMap["emu"] ?: 0
            mTripartiteData["sensor"] = deviceInfoMap?.get("sensor") ?: ""
            mTripartiteData["screen_density"] = deviceInfoMap?.get("screen_density") ?: ""
            mTripartiteData["oaid"] = deviceInfoMap?.get("oaid") ?: ""
            mTripartiteData["aaid"] = deviceInfoMap?.get("aaid") ?: ""
            mTripartiteData["display"] = deviceInfoMap?.get("display") ?: ""
            mTripartiteData["tags"] = deviceInfoMap?.get("tags") ?: ""
            mTripartiteData["host"] = deviceInfoMap?.get("host") ?: ""
            mTripartiteData["serial_p"] = staticDeviceInfoMap["serial_P"] ?: ""
            mTripartiteData["board"] = deviceInfoMap?.get("board") ?: ""
            mTripartiteData["abi"] = deviceInfoMap?.get("abi") ?: ""
            mTripartiteData["device_name"] = Build.DEVICE
            mTripartiteData["dyn_language"] = deviceInfoMap?.get("language") ?: ""
            mTripartiteData["dyn_country"] = deviceInfoMap?.get("country") ?: ""
            mTripartiteData["iccid"] = dynamicDeviceInfoMap["iccid"] ?: ""
            mTripartiteData["imsi"] = dynamicDeviceInfoMap["imsi"] ?: ""
            mTripartiteData["sim1_state"] = simInfo.sim1State
            mTripartiteData["apk_md5"] = ""
            mTripartiteData["sim_amount"] = simInfo.simAmount
            mTripartiteData["sim2_state"] = simInfo.sim2State

            // From here the keys and defaults follow onRiskReportRun, so each key name matches the
            // one in the runtime event.
            mTripartiteData["battery_temp"] = dynamicDeviceInfoMap["battery_temp"] ?: 0f
            mTripartiteData["battery_level"] = dynamicDeviceInfoMap["battery_level"] ?: 0f
            mTripartiteData["battery_status"] = dynamicDeviceInfoMap["battery_status"] ?: 0
            mTripartiteData["total_storage"] = dynamicDeviceInfoMap["total_storage"] ?: 0f
            mTripartiteData["available_storage"] = dynamicDeviceInfoMap["available_storage"] ?: 0f
            mTripartiteData["total_memory"] = dynamicDeviceInfoMap["total_memory"] ?: 0f
            mTripartiteData["available_memory"] = dynamicDeviceInfoMap["available_memory"] ?: 0f
            mTripartiteData["up"] = dynamicDeviceInfoMap["up"] ?: 0
            mTripartiteData["boot"] = dynamicDeviceInfoMap["boot"] ?: 0
            mTripartiteData["active"] = dynamicDeviceInfoMap["active"] ?: 0
            mTripartiteData["dyn_current_time"] = dynamicDeviceInfoMap["current_time"] ?: 0L
            mTripartiteData["brightness"] = dynamicDeviceInfoMap["brightness"] ?: 0
            mTripartiteData["dyn_operator"] = dynamicDeviceInfoMap["operator"] ?: 0
            mTripartiteData["service_provider"] = dynamicDeviceInfoMap["serviceProvider"] ?: ""
            mTripartiteData["device_heading"] = dynamicDeviceInfoMap["device_heading"] ?: ""
            mTripartiteData["gravity_sensor"] = dynamicDeviceInfoMap["gravity_sensor"] ?: "{}"

            //ROOT or JAILBREAK
            mTripartiteData["is_root"] = dynamicDeviceInfoMap["root"] ?: "unknown"
            //系统权限、管理员权限【"For a normal app :The device isn't rooted."】【"For super app rooted have two states : 1 super app got ROOT , 0 super app didn't get ROOT"】
            mTripartiteData["is_super_account"] = dynamicDeviceInfoMap["is_super_account"] ?: false
            //TODO Android平台的 is_ios_jailbreak 返回false
            mTripartiteData["is_ios_jailbreak"] = false
            //HOOK
            mTripartiteData["dyn_is_hook"] = AInfoUtils.detectHook(context) ?: "none"
            //DEBUGGER
            mTripartiteData["dyn_debugger"] = dynamicDeviceInfoMap["debugger"] == 1
            //VPN
            mTripartiteData["dyn_is_vpn"] = dynamicDeviceInfoMap["is_vip"] ?: false

            // The map is handed back to the caller, which decides how to send it.
            return mTripartiteData
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns only the root, super account, jailbreak, hook, debugger and VPN flags, with no event
     * sent; it returns null only if a step throws.
     */
    fun riskAfterLogin(context: Context): HashMap<String, Any?>? {
        try {
            //FT SDK 数据收集
            var mTripartiteData: HashMap<String, Any?>

            // The same dynamic SDK read as the runtime report, so these flags carry the same
            // defaults as "riskReportB".
            val dynamicDeviceInfoMap = ftIntegrityManager.getDynamicDeviceInfo(null, null)
            mTripartiteData = hashMapOf()

            //ROOT or JAILBREAK
            mTripartiteData["is_root"] = dynamicDeviceInfoMap["root"] ?: "unknown"
            //系统权限、管理员权限【"For a normal app :The device isn't rooted."】【"For super app rooted have two states : 1 super app got ROOT , 0 super app didn't get ROOT"】
            mTripartiteData["is_super_account"] = dynamicDeviceInfoMap["is_super_account"] ?: false
            //TODO Android平台的 is_ios_jailbreak 返回false
            mTripartiteData["is_ios_jailbreak"] = false
            //HOOK
            mTripartiteData["dyn_is_hook"] = AInfoUtils.detectHook(context) ?: "none"
            //DEBUGGER
            mTripartiteData["dyn_debugger"] = dynamicDeviceInfoMap["debugger"] == 1
            //VPN
            mTripartiteData["dyn_is_vpn"] = dynamicDeviceInfoMap["is_vip"] ?: false

            // No login check is made, so this runs the same whether or not a user is logged in.
            return mTripartiteData
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
