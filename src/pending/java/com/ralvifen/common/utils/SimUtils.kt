/*
 * Reads SIM and subscription details from the Android telephony and subscription services. Each
 * public function works on its own and returns a fixed fallback (0, -1, an empty string, a default
 * SimInfo or an empty list) when its platform or permission requirement is not met. checkVersion
 * gates most functions on API 22 plus READ_PHONE_STATE. getSimMmsUserAgent checks only the
 * permission, and getSimsInfo requires API 28. SimInfo and SimDetailInfo are plain value holders
 * filled by getSimInfo and getSimsInfo.
 */
package com.ralvifen.common.utils

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import unnamed.ColorUtils

object SimUtils {
    /**
     * True only on API 22 or later with READ_PHONE_STATE granted; SubscriptionManager exists from
     * API 22, so callers past this gate can query it.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun checkVersion(context: Context) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && ColorUtils.checkSelfPermission(context, permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns the subscriptionId of the first active subscription, not an IMSI. It returns 0 when
     * the gate fails, the service isn't a SubscriptionManager, or the list is null or empty.
     */
    @SuppressLint("MissingPermission")
    fun getIMSI(context: Context): Int {
        if (!checkVersion(context)) return 0

        context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE).let {
            (it as? SubscriptionManager)?.activeSubscriptionInfoList?.let {
                return it.firstOrNull()?.subscriptionId ?: 0
            }
        }
        return 0
    }

    /**
     * Returns -1 so that "could not query" differs from a real count; a dual-SIM device typically
     * yields 2 from either branch.
     */
    fun getSimCount(context: Context): Int {
        if (!checkVersion(context)) return -1

        context.getSystemService(Context.TELEPHONY_SERVICE).let {
            (it as? TelephonyManager)?.let {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    it.activeModemCount
                } else {
                    it.phoneCount
                }
            }
        }

        return -1
    }

    /**
     * Needs both services to be available; it yields the ICCID of the first active subscription,
     * otherwise "".
     */
    @SuppressLint("MissingPermission")
    fun getSimIccid(context: Context): String {
        if (!checkVersion(context)) return ""

        context.getSystemService(Context.TELEPHONY_SERVICE).let {
            (it as? TelephonyManager)?.let {
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE).let {
                    (it as? SubscriptionManager)?.activeSubscriptionInfoList?.let {
                        it.firstOrNull()?.let { return it.iccId }
                    }
                }
            }
        }

        return ""
    }

    /**
     * The defaults match what getSimInfo returns when its gate fails: no SIMs, empty strings and
     * SIM_STATE_UNKNOWN.
     */
    data class SimInfo(
        val simAmount: Int = 0,
        val imsi: String = "",
        val sim1State: Int = TelephonyManager.SIM_STATE_UNKNOWN,
        val sim2State: Int = TelephonyManager.SIM_STATE_UNKNOWN,
        val sim1Iccid: String = "",
        val sim2Iccid: String = ""
    )

    @SuppressLint("MissingPermission")
    fun getSimInfo(context: Context): SimInfo {
        var sim1Iccid = ""
        var sim2Iccid = ""
        var sim1State = TelephonyManager.SIM_STATE_UNKNOWN
        var sim2State = TelephonyManager.SIM_STATE_UNKNOWN
        var simImsi = ""
        var simAmount = 0

        if (!checkVersion(context)) return SimInfo()
        val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager) ?: return SimInfo()

        // The modem count is queried but not used; the SIM amount comes from the subscription manager
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            telephonyManager.activeModemCount
        } else {
            telephonyManager.phoneCount
        }
        /**
         * The imsi field receives the deviceId value. Any exception becomes "", and the trailing
         * elvis covers a null return.
         */
        simImsi = try {
            telephonyManager.deviceId
        }catch (e:Exception){
            ""
        }?: ""

        (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager).run {
            // simAmount is the maximum number of subscriptions the device supports, not the active
            // count. With one card in a dual-SIM phone, simAmount is 2 and activeCount is 1, so
            // only the sim1 fields are filled.
            simAmount = activeSubscriptionInfoCountMax
            val activeCount = activeSubscriptionInfoCount
            activeCount.takeIf { it > 0 }?.let {
                sim1State = telephonyManager.getSimState(0)
                // getSimState takes slot index 0, while getActiveSubscriptionInfo takes a
                // subscription id, here 1.
                sim1Iccid = getActiveSubscriptionInfo(1)?.iccId ?: ""
            }
            // The second SIM fields stay at SIM_STATE_UNKNOWN and "" unless at least two
            // subscriptions are active.
            activeCount.takeIf { it > 1 }?.let {
                sim2State = telephonyManager.getSimState(1)
                sim2Iccid =
                    getActiveSubscriptionInfo(2)?.iccId ?: ""
            }
        }

        return SimInfo(
            simAmount = simAmount, imsi = simImsi, sim1State = sim1State, sim2State = sim2State, sim1Iccid = sim1Iccid, sim2Iccid = sim2Iccid
        )
    }

    /**
     * Checks only the permission, not the API level, and returns "" when it is denied.
     */
    fun getSimMmsUserAgent(ctx: Context): String {
        if (ColorUtils.checkSelfPermission(ctx, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.mmsUserAgent
    }

    /**
     * SIM卡信息（多卡情况下可能存在多张SIM卡）
     */
    data class SimDetailInfo(
        val type: String,
        val imei: String,
        val imsi: String,
        val phoneNo: String,
        val mcc: String,
        val mnc: String,
        val country: String,
        val carrier: String
    )

    /**
     * Returns one entry per found subscription on API 28+ with the permission granted, and an
     * empty list otherwise. type is computed once from the device phone type and shared by every
     * entry.
     */
    fun getSimsInfo(context: Context): ArrayList<SimDetailInfo> {
        val simDetailList = arrayListOf<SimDetailInfo>()
        if (ColorUtils.checkSelfPermission(context, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P
        ) return simDetailList

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val simCount = subscriptionManager.activeSubscriptionInfoCount

        //手机的类型(正常情况电话设备类型和Sim卡的电话网络类型是相匹配的)（1：GSM 2：CDMA 3：SIP）
        val type = when (telephonyManager.phoneType) {
            TelephonyManager.PHONE_TYPE_CDMA -> "CDMS"
            TelephonyManager.PHONE_TYPE_GSM -> "GSM"
            TelephonyManager.PHONE_TYPE_SIP -> "SIP"
            TelephonyManager.PHONE_TYPE_NONE -> "NONE"
            else -> "NONE"
        }
        /**
         * Looks up subscription ids 1..simCount through it + 1; with simCount 2, ids 1 and 2 are
         * queried. A null result is skipped, and an exception drops only that entry.
         */
        repeat(simCount) {
            try {
                // imei is always "" and imsi holds the subscriptionId as text. Below API 29 the
                // integer mcc and mnc are stringified, e.g. 460 becomes "460".
                subscriptionManager.getActiveSubscriptionInfo(it + 1)?.let { simInfo ->
                    simDetailList.add(
                        SimDetailInfo(
                            type = type,
                            imei = "",
                            imsi = simInfo.subscriptionId.toString(),
                            phoneNo = simInfo.number,
                            mcc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) simInfo.mccString ?: "" else simInfo.mcc.toString() ?: "",
                            mnc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) simInfo.mncString ?: "" else simInfo.mnc.toString() ?: "",
                            country = simInfo.countryIso,
                            carrier = simInfo.carrierName.toString()
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }
        return simDetailList
    }
}
