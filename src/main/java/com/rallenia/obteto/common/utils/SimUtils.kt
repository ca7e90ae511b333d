/*
 * Reads SIM and subscription details from the Android telephony services into plain values and
 * into the two data classes at the end. Every public method first checks READ_PHONE_STATE and
 * returns a fallback (0, -1, an empty string, a default SimInfo or an empty list) when it is
 * missing. The methods share no state: each fetches TelephonyManager or SubscriptionManager from
 * the given Context on every call, so they can be called in any order.
 */
package com.rallenia.obteto.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

@Suppress("DEPRECATION")
object SimUtils {

    // Checks whether READ_PHONE_STATE has been granted.
    @SuppressLint("ObsoleteSdkInt")
    private fun checkVersion(context: Context) =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns the subscription id of the first entry in the active subscription list, and 0 when
     * the permission, the service or any active subscription is missing.
     */
    @SuppressLint("MissingPermission")
    fun getIMSI(context: Context): Int {
        if (!checkVersion(context)) {
            return 0
        }
        val su = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
            ?: return 0
        val sls = su.activeSubscriptionInfoList
        val s = sls?.firstOrNull()
        return s?.subscriptionId ?: 0
    }

    /**
     * Returns -1 rather than 0 for a missing permission or service, so a caller can tell "unknown"
     * apart from a count of zero.
     */
    fun getSimCount(context: Context): Int {
        if (!checkVersion(context)) {
            return -1
        }
        val tp = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return -1
        // API 30 and above use activeModemCount; older releases fall back to phoneCount.
        return if (Build.VERSION.SDK_INT >= 30) {
            tp.activeModemCount
        } else {
            tp.phoneCount
        }
    }

    /**
     * Returns the ICCID of the first active subscription, or "" when the permission, a service or
     * an active subscription is missing.
     */
    @SuppressLint("MissingPermission")
    fun getSimIccid(context: Context): String {
        if (!checkVersion(context)) {
            return ""
        }
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager) ?: return ""
        val su = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
            ?: return ""
        val sls = su.activeSubscriptionInfoList
        sls?.firstOrNull()?.let {
            return it.iccId
        }
        return ""
    }

    /**
     * Builds a SimInfo for up to two slots; a missing permission or telephony service returns the
     * all-default SimInfo.
     */
    @SuppressLint("MissingPermission")
    fun getSimInfo(context: Context): SimInfo {
        var amount = 0
        var imsi = ""
        var simState = 0
        var sim2State = 0
        var iccid1 = ""
        var iccid2 = ""

        var info = SimInfo()
        if (!checkVersion(context)) {
            return info
        }

        val tp = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return info
        amount = if (Build.VERSION.SDK_INT >= 30) {
            tp.activeModemCount
        } else {
            tp.phoneCount
        }

        // If the platform refuses deviceId, for example with a SecurityException, the exception is
        // swallowed and imsi stays "".
        try {
            imsi = tp.deviceId
        } catch (e: Exception) {
        }

        val su = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val max = su.activeSubscriptionInfoCountMax
        val count = su.activeSubscriptionInfoCount
        // sim1State is the state of slot 0 and sim2State that of slot 1.
        if (count > 0) {
            simState = tp.getSimState(0)

            // The argument is a slot index, so iccid1 stays "" when slot 0 has no active
            // subscription.
            val if1 = su.getActiveSubscriptionInfoForSimSlotIndex(0)
            if (if1 != null) {
                iccid1 = if1.iccId ?: ""
            }
        }
        // Slots are chosen by the active count, not by which slot is occupied: with count 1 only
        // slot 0 is read, so sim2State and iccid2 keep 0 and "" even when the single active SIM
        // sits in slot 1.
        if (count > 1) {
            sim2State = tp.getSimState(1)
            val if2 = su.getActiveSubscriptionInfoForSimSlotIndex(1)
            if (if2 != null) {
                iccid2 = if2.iccId ?: ""
            }
        }
        // Arguments are positional: simAmount receives the maximum subscription count.
        info = info.copy(max, imsi, simState, sim2State, iccid1, iccid2)

        return info
    }

    /**
     * Returns the MMS user agent text, or "" when READ_PHONE_STATE is denied or the platform
     * returns null.
     */
    fun getSimMmsUserAgent(ctx: Context): String {
        if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.mmsUserAgent?.toString() ?: ""
    }

    /**
     * Lists one SimDetailInfo per readable active subscription; the list is empty without the
     * permission or below API 28 (Build.VERSION_CODES.P).
     */
    fun getSimsInfo(context: Context): ArrayList<SimDetailInfo> {
        val result = ArrayList<SimDetailInfo>()
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return result
        }

        if (Build.VERSION_CODES.P > Build.VERSION.SDK_INT) {
            return result
        }

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val count = sm.activeSubscriptionInfoCount

        // phoneType is read once from TelephonyManager and shared by every entry; unrecognised
        // values map to "NONE".
        val phoneType = when (tm.phoneType) {
            TelephonyManager.PHONE_TYPE_NONE -> "NONE"
            TelephonyManager.PHONE_TYPE_GSM -> "GSM"
            TelephonyManager.PHONE_TYPE_CDMA -> "CDMS"
            TelephonyManager.PHONE_TYPE_SIP -> "SIP"
            else -> {
                "NONE"
            }
        }

        // The first count entries of the active subscription list are queried; missing entries are skipped.
        val sls = sm.activeSubscriptionInfoList
        for (i in 0 until count) {
            val si = sls?.getOrNull(i)
            // An exception while reading one subscription drops only that entry, and the loop
            // continues with the next index.
            try {
                if (si != null) {
                    val subscriptionId = si.subscriptionId.toString()
                    val phoneNumber = si.number
                    // From API 29 the string forms are used; earlier releases convert the integer
                    // mcc and mnc, so an MNC of 05 becomes "5".
                    val mccString = if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                        si.mccString?.toString() ?: ""
                    } else {
                        si.mcc.toString()
                    }
                    val mncString = if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                        si.mncString?.toString() ?: ""
                    } else {
                        si.mnc.toString()
                    }
                    val countryIso = si.countryIso
                    val carrierName = si.carrierName.toString()
                    // Arguments are positional: imei receives "" and the imsi field receives the
                    // subscription id.
                    val simDetailInfo = SimDetailInfo(
                        phoneType,
                        "",
                        subscriptionId,
                        phoneNumber,
                        mccString,
                        mncString,
                        countryIso,
                        carrierName
                    )
                    result.add(simDetailInfo)
                }
            } catch (_: Exception) {
            }
        }
        return result
    }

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
     * These defaults are what getSimInfo returns when the permission or the telephony service is
     * missing.
     */
    data class SimInfo(
        val simAmount: Int = 0,
        val imsi: String = "",
        val sim1State: Int = 0,
        val sim2State: Int = 0,
        val sim1Iccid: String = "",
        val sim2Iccid: String = ""
    )
}
