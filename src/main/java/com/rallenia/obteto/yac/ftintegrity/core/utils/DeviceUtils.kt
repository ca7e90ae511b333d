/*
 * Reads hardware and system identifiers for a device fingerprint: the Android ID, the IMEI of each
 * SIM slot and the build serial. Phone-state reads are gated by a READ_PHONE_STATE check through
 * PermissionUtils, and each read turns failures into an empty string or null instead of throwing.
 * The Android ID is cached in a field after its first non-empty read. The context used for that
 * read is copied from FtIntegrityApp when this object is first touched, so FtIntegrityApp.context
 * must be set before then.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.rallenia.obteto.yac.ftintegrity.core.FtIntegrityApp

@SuppressLint("StaticFieldLeak")
object DeviceUtils {

    /**
     * Android ID values equal to either of these two constants are treated as no ID, and
     * getAndroidId returns an empty string for them.
     */
    private val INVALID_ANDROID_ID1 = "9774d56d682e549c"
    private val INVALID_ANDROID_ID2 = "812345678912345"

    private var androidId: String? = null
    private var imei: String? = null
    private var context: Context? = FtIntegrityApp.context

    @SuppressLint("MissingPermission")
    private fun getIMEIFromSystem(): String? {
        // Reset first so that a denied or failed read leaves an empty string, never a value from
        // an earlier call.
        imei = ""
        try {
            if (PermissionUtils.hasPermissionGroup(
                    Manifest.permission.READ_PHONE_STATE,
                    FtIntegrityApp.context!!
                )
            ) {
                val telephonyManager =
                    FtIntegrityApp.context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                imei = telephonyManager.deviceId
            }
            if (TextUtils.isEmpty(imei)) {
                return ""
            }
        } catch (e: Exception) {
            imei = ""
        }

        return imei
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        // Settings is queried only when the cache is null or empty, so a blank answer is retried
        // on the next call.
        if (TextUtils.isEmpty(androidId)) {
            androidId = try {
                Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (ignored: Throwable) {
                ""
            }
        }
        if (INVALID_ANDROID_ID1.equals(androidId) || INVALID_ANDROID_ID2.equals(androidId)) {
            androidId = ""
        }
        return androidId
    }

    // 获取IMEI 根据卡槽下标
    @SuppressLint("MissingPermission")
    fun getImei(context: Context, index: Int): String? {
        val imeiList = ArrayList<String>()
        var deviceCard: String? = null
        try {
            if (PermissionUtils.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE, context)) {
                var telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val phoneCount = telephonyManager.phoneCount
                for (i in 0 until phoneCount) {
                    try {
                        //反射调用getImei(int)
                        val getDeviceId = telephonyManager.javaClass.getMethod("getImei", Int::class.java)
                        val deviceId = getDeviceId.invoke(telephonyManager, i) as String
                        imeiList.add(deviceId)
                    } catch (e: Exception) {
                    }
                }
                // Slots whose reflective call failed are skipped, so index counts successful
                // reads, not physical slots. For example, if slot 0 fails and slot 1 succeeds,
                // index 0 returns slot 1's IMEI. An out-of-range index yields null.
                if (imeiList.size >= index + 1) {
                    deviceCard = imeiList[index]
                }
            }
        } catch (e: Exception) {
            deviceCard = null
        }
        return deviceCard
    }


    //序列号，唯一
    @SuppressLint("MissingPermission")
    fun getSerial(): String? {
        var serial: String? = null
        // When the permission is missing this falls back to Build.SERIAL. Any exception returns
        // serial, which is still null at this point.
        var sum: String? = try {
            if (TextUtils.isEmpty(serial)) {
                if (context?.let {
                        PermissionUtils.hasPermissionGroup(
                            Manifest.permission.READ_PHONE_STATE,
                            it
                        )
                    }!!) Build.getSerial() else Build.SERIAL
            } else {
                serial
            }
        } catch (e: Exception) {
            serial
        }
        return sum
    }


}
