/*
 * Supplies the OAID, VAID and AAID identifiers through a shared singleton. It looks for them first
 * in memory, then in the FtDeviceFinger preferences, then from the MSA SDK. Each getter hands the
 * result to an IMdidCallback: at once for cached values, or later from the SDK's OnSupport
 * callback, so the value a getter returns can still be empty while a query runs. Non-empty
 * identifiers from the SDK are written back to preferences. A return code marking the device
 * unsupported clears msaSupported, after which every getter reports empty strings without
 * querying.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.rallenia.obteto.yac.ftintegrity.core.FtIntegrityApp

class MSAUtils {

    /**
     * Keeps a second query from starting while one waits for OnSupport; it is cleared inside
     * that callback or when starting the query fails.
     */
    @Volatile
    private var queryMsaInfoInFlight = false
    private val Q = 29
    private val SP_KEY_UDID = "udid"
    private val SP_KEY_OAID = "oaid"
    private val SP_KEY_VAID = "vaid"
    private val SP_KEY_AAID = "aaid"

    @Volatile
    private var oaid: String? = ""

    @Volatile
    private var vaid: String? = ""

    @Volatile
    private var aaid: String? = ""

    /**
     * Starts true and only queryMsaInfo sets it false; nothing here sets it back, so an
     * unsupported result lasts for the singleton's life.
     */
    @Volatile
    private var msaSupported = true
    var lock = Any()

    /**
     * A lazily built, synchronized instance, so every caller shares one cache and one in-flight
     * flag.
     */
    companion object {
        @JvmStatic
        val INSTANCE: MSAUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MSAUtils()
        }
    }

    /**
     * Returns the in-memory OAID immediately. When it is empty, the preferences are reloaded into
     * all three fields, and only an empty stored OAID triggers an SDK query, whose result arrives
     * solely through the callback.
     */
    fun getOaid(callback: IMdidCallback?): String? {
        if (!msaSupported) {
            callback?.success("", "", "")
            return oaid
        }
        if (!TextUtils.isEmpty(oaid)) {
            callback?.success(oaid, vaid, aaid)
            return oaid
        }
        oaid = getString(SP_KEY_OAID, "")
        vaid = getString(SP_KEY_VAID, "")
        aaid = getString(SP_KEY_AAID, "")
        if (TextUtils.isEmpty(oaid)) {
            queryMsaInfo(callback)
        } else {
            callback?.success(oaid, vaid, aaid)
        }
        return oaid
    }

    /**
     * Same flow as getOaid but keyed on VAID, except that it returns null rather than the cached
     * field when MSA is unsupported.
     */
    fun getVaid(callback: IMdidCallback?): String? {
        if (!msaSupported) {
            callback?.success("", "", "")
            return null
        }
        if (!TextUtils.isEmpty(vaid)) {
            callback?.success(oaid, vaid, aaid)
            return vaid
        }
        oaid = getString(SP_KEY_OAID, "")
        vaid = getString(SP_KEY_VAID, "")
        aaid = getString(SP_KEY_AAID, "")
        if (TextUtils.isEmpty(vaid)) {
            queryMsaInfo(callback)
        } else {
            callback?.success(oaid, vaid, aaid)
        }
        return vaid
    }

    /**
     * Same flow as getOaid but keyed on AAID, so a stored OAID does not stop a query when the
     * stored AAID is empty.
     */
    fun getAaid(callback: IMdidCallback?): String? {
        if (!msaSupported) {
            callback?.success("", "", "")
            return aaid
        }
        if (!TextUtils.isEmpty(aaid)) {
            callback?.success(oaid, vaid, aaid)
            return aaid
        }
        oaid = getString(SP_KEY_OAID, "")
        vaid = getString(SP_KEY_VAID, "")
        aaid = getString(SP_KEY_AAID, "")
        if (TextUtils.isEmpty(aaid)) {
            queryMsaInfo(callback)
        } else {
            callback?.success(oaid, vaid, aaid)
        }
        return aaid
    }

    /**
     * Callback-only form of getOaid: whether an OAID is present decides between reporting the
     * cached trio and asking the SDK.
     */
    fun getMsaInfo(callback: IMdidCallback) {
        if (!msaSupported) {
            callback?.success("", "", "")
            return
        }
        if (!TextUtils.isEmpty(oaid)) {
            callback?.success(oaid, vaid, aaid)
            return
        }
        oaid = getString(SP_KEY_OAID, "")
        vaid = getString(SP_KEY_VAID, "")
        aaid = getString(SP_KEY_AAID, "")
        if (TextUtils.isEmpty(oaid)) {
            queryMsaInfo(callback)
        } else {
            callback?.success(oaid, vaid, aaid)
        }
    }

    /**
     * Both preference helpers use FtIntegrityApp.context, so they depend on it being set before
     * any getter runs.
     */
    fun getString(key: String, def: String): String? {
        return SharedPreferenceUtil.getInstance()
            .getString(FtIntegrityApp.context, "FtDeviceFinger", Context.MODE_PRIVATE, key, def)
    }

    fun commitString(key: String, value: String) {
        SharedPreferenceUtil.getInstance().putString(
            FtIntegrityApp.context, "FtDeviceFinger",
            Context.MODE_PRIVATE, key, value
        )
    }

    @SuppressLint("WrongConstant")
    private fun queryMsaInfo(callback: IMdidCallback?) {
        // A call that arrives while a query is pending returns here without ever invoking its
        // callback, so only the first caller hears the result.
        if (queryMsaInfoInFlight) {
            return
        }
        queryMsaInfoInFlight = true
        try {
            try {
                val ret: Int = MdidSdkHelper.InitSdk(
                    FtIntegrityApp.context, true, object : IIdentifierListener {
                        // An empty ID from the SDK still overwrites the in-memory field but is not
                        // written to preferences, so the stored value from an earlier query
                        // survives.
                        override fun OnSupport(isSupport: Boolean, idSupplier: IdSupplier?) {
                            //支持oaid
                            if (idSupplier != null) {

                                //支持oaid
                                oaid = idSupplier.oaid
                                if (!TextUtils.isEmpty(oaid)) {
                                    commitString(SP_KEY_OAID, oaid!!)
                                }
                                //获取厂商自定义的id
                                vaid = idSupplier.vaid
                                if (!TextUtils.isEmpty(vaid)) {
                                    commitString(SP_KEY_VAID, vaid!!)
                                }
                                //获取应用级id
                                aaid = idSupplier.aaid
                                if (!TextUtils.isEmpty(aaid)) {
                                    commitString(SP_KEY_AAID, aaid!!)
                                }
                                callback?.success(oaid, vaid, aaid)
                            } else {
                                //不支持msa（移动终端设备信息识别联盟）
                                callback?.success("", "", "")
                            }
                            // Also cleared below when InitSdk fails or returns a code that brings
                            // no OnSupport call, so a later query can start.
                            queryMsaInfoInFlight = false
                        }
                    })
                when (ret) {
                    1008611 -> {
                        //不支持的设备或厂商
                        msaSupported = false
                    }
                    1008612 -> {
                        //不支持的设备或厂商
                        msaSupported = false
                    }
                    else -> {
                    }
                }
                // Only 1008610 (answered at once) and 1008614 (answered later) come with an
                // OnSupport call; after any other code nothing else would clear the flag.
                if (ret != 1008610 && ret != 1008614) {
                    queryMsaInfoInFlight = false
                }
            } catch (e: Exception) {
                queryMsaInfoInFlight = false
                callback?.success("", "", "")
            }
        } catch (e: Throwable) {
            queryMsaInfoInFlight = false
            callback?.success("", "", "")
        }
    }

    fun clear() {
    }
}
