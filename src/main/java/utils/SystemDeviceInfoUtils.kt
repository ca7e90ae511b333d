package utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.model.UserLocation
import com.rallenia.obteto.local.privacyPolicy.PrivacyView
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.utils.LocaleUtil
import com.rallenia.obteto.yac.ftintegrity.core.utils.MSAUtils
import java.io.File
import java.net.NetworkInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Device facts sent with requests and reports: MCC, IMEI, MAC, advertising id, battery and CPU.
 * Each getter gives an empty string or 0 when the device or a permission does not allow it.
 */
object SystemDeviceInfoUtils {

    /** Google advertising id, filled in by [initAdvertisingId]; empty until then. */
    @JvmField
    var GAID: String = ""

    fun getGAID(): String = GAID

    fun getGaid(): String = GAID

    /**
     * Reads the advertising id on a worker thread through Play services' AdvertisingIdClient when
     * that library is present; without it GAID stays empty.
     */
    fun initAdvertisingId() {
        Thread {
            try {
                val client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                val info = client.getMethod("getAdvertisingIdInfo", Context::class.java).invoke(null, MainApp.instance)
                val id = info?.javaClass?.getMethod("getId")?.invoke(info) as? String
                if (!id.isNullOrEmpty()) GAID = id
            } catch (e: Throwable) {
                // no Play services on this device
            }
        }.start()
    }

    /** Queries the OAID again, so that MSA writes it to its preferences once the user has agreed. */
    fun writeOaid() {
        MSAUtils.INSTANCE.getOaid(null)
    }

    /** Mobile country code of the network operator, or of the SIM when there is no network; "" if neither. */
    fun getMcc(): String {
        val tm = MainApp.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        val operator = tm.networkOperator.takeIf { !it.isNullOrEmpty() } ?: tm.simOperator ?: ""
        return if (operator.length >= 3) operator.substring(0, 3) else ""
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context): String {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return ""
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId ?: ""
        } catch (e: Throwable) {
            // not allowed for apps from Android 10
            ""
        }
    }

    /** MAC address of wlan0 as "aa:bb:..", or "" when the interface is not there. */
    fun getMacAddress(context: Context): String {
        return try {
            val nif = NetworkInterface.getNetworkInterfaces()?.toList()?.firstOrNull { it.name.equals("wlan0", true) }
            nif?.hardwareAddress?.joinToString(":") { String.format("%02x", it) } ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    fun getBatteryLevel(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return 0
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getDeviceIsCharging(context: Context): Boolean {
        val intent: Intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    /** The "Hardware" line of /proc/cpuinfo (the SoC name), or "" when it cannot be read. */
    fun getCpuInfo(): String = try {
        File("/proc/cpuinfo").readLines().firstOrNull { it.startsWith("Hardware") }?.substringAfter(':')?.trim() ?: ""
    } catch (e: Throwable) {
        ""
    }

    /** Current frequency of cpu0 in kHz, or 0 when it cannot be read. */
    fun getCurCpuFreq(): Long = try {
        File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq").readText().trim().toLong()
    } catch (e: Throwable) {
        0L
    }

    fun getNumCores(): Int = Runtime.getRuntime().availableProcessors()

    /**
     * Asks the server again for the area of the user's IP and keeps it. When the IP has moved into
     * Korea since the last known location, the Korean privacy terms apply: the privacy sheet is
     * shown and [continuation] gets true. Otherwise, or when the request fails, it gets false.
     */
    fun checkArea(continuation: Continuation<Boolean>) {
        val wasKorea = LocaleUtil.isKoreaByIp()
        NetworkManager.getUserLocation(object : BaseObserver<UserLocation?>() {
            override fun onSuccess(result: UserLocation?) {
                if (result == null) {
                    continuation.resume(false)
                    return
                }
                UserLocationManager.locationInfo = result
                val areaSwitched = !wasKorea && LocaleUtil.isKoreaByIp() && showPrivacyDialog()
                continuation.resume(areaSwitched)
            }

            override fun onFailure(code: Int, status: String?, msg: String?) {
                continuation.resume(false)
            }
        })
    }

    /**
     * Shows the privacy sheet (the Korean terms when the IP is in Korea) over the top activity;
     * agreeing records the consent. Returns false when there is no activity to show it on.
     */
    fun showPrivacyDialog(): Boolean {
        val activity = SystemUtils.stackUtil.stack.lastOrNull { it is FragmentActivity && !it.isFinishing }
            as? FragmentActivity ?: return false
        var dialog: CustomBottomSheetDialog2? = null
        dialog = PrivacyView.show(activity, mapOf()) { isAgree ->
            dialog?.dismissAllowingStateLoss()
            if (isAgree) {
                PrivacyCheckUtil.setPrivacyDown(true)
            }
        }
        return true
    }
}
