/*
 * Hands device identifiers to an IdListener from a process-wide singleton. Each getter checks an
 * in-memory field first, then a stored value read through SharedPrefsProvider, and only then
 * starts the MdidSdkHelper SDK. The SDK reports through OnSupport, which fills the shared volatile
 * fields and calls the listener. A getter returns whatever its field holds when it returns, which
 * can still be empty right after initSdk has been started. Once a return code clears supported,
 * every getter passes three empty strings to the listener and skips both the cache and the SDK.
 */
package com.ralvifen.yac.ftintegrity.core.utils

import android.content.Context
import android.text.TextUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import unnamed.AppContextHolder
import unnamed.IdListener
import unnamed.SharedPrefsProvider

class MSAUtils {

    private val udidKey = "udid"
    private val oaidKey = "oaid"
    private val vaidKey = "vaid"
    private val aaidKey = "aaid"

    // Volatile 確保多執行緒可見性
    @Volatile
    private var oaidValue: String = ""

    @Volatile
    private var vaidValue: String = ""

    @Volatile
    private var udidValue: String = ""

    @Volatile
    private var supported = true

    @Volatile
    private var initStarted = false // 防止重複初始化

    companion object {
        /**
         * The SYNCHRONIZED lazy makes concurrent first calls to getInstance share one instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MSAUtils() }
        fun getInstance() = lazyInstance.value
    }

    fun getOaid(idListener: IdListener?): String? {
        if (!supported) {
            idListener?.onIdsReady("", "", "")
            return udidValue
        }
        // A non-empty in-memory value skips both the preference read and SDK start, and the
        // listener is called right away on the caller's thread.
        if (!TextUtils.isEmpty(udidValue)) {
            idListener?.onIdsReady(oaidValue, vaidValue, udidValue)
            return udidValue
        }
        // 讀取緩存
        udidValue = readCachedValue(oaidKey, "")
        if (TextUtils.isEmpty(udidValue)) {
            // 沒緩存, 初始化
            initSdk(idListener)
        } else {
            idListener?.onIdsReady(oaidValue, vaidValue, udidValue)
        }
        return udidValue
    }

    /**
     * Works in three tiers: oaidValue, then the value stored under oaidKey, then initSdk. Only the
     * last tier leaves the listener call to the SDK callback.
     */
    fun getOaidCached(idListener: IdListener?): String? {
        if (!supported) {
            idListener?.onIdsReady("", "", "")
            return oaidValue
        }
        if (!TextUtils.isEmpty(oaidValue)) {
            idListener?.onIdsReady(oaidValue, vaidValue, udidValue)
            return oaidValue
        }
        // 讀取緩存
        oaidValue = readCachedValue(oaidKey, "")
        if (TextUtils.isEmpty(oaidValue)) {
            // 沒緩存, 初始化
            initSdk(idListener)
        } else {
            idListener?.onIdsReady(oaidValue, vaidValue, udidValue)
        }
        return oaidValue
    }

    /**
     * Looks the key up in the "FtDeviceFinger" preferences with private mode, passing def through.
     * This class only reads these keys and never writes them.
     */
    fun readCachedValue(key: String, def: String): String {
        return SharedPrefsProvider.getInstance()
            .getValue(AppContextHolder.getContext(), "FtDeviceFinger", Context.MODE_PRIVATE, key, def)
    }

    fun getVaid(idListener: IdListener?): String? {
        if (!supported) {
            idListener?.onIdsReady("", "", "")
            // Unlike the OAID getters, this returns null rather than the field when unsupported.
            return null
        }
        if (!TextUtils.isEmpty(vaidValue)) {
            idListener?.onIdsReady(oaidValue, vaidValue, udidValue)
            return vaidValue
        }
        vaidValue = readCachedValue(vaidKey, "")

        if (TextUtils.isEmpty(vaidValue)) {
            initSdk(idListener)
        } else {
            idListener?.onIdsReady(oaidValue, vaidValue, udidValue)
        }
        return vaidValue
    }

    /**
     * initStarted is set before the SDK call and never cleared, so initSdk calls the SDK at most
     * once per instance, even after a failure. Later calls return here without notifying their own
     * listener, and only the first caller's listener is captured by OnSupport.
     */
    fun initSdk(idListener: IdListener?) {
        // 防止重複初始化
        if (initStarted) return

        // The outer catch also covers Throwables that are not Exceptions, so either kind of
        // failure gives the listener three empty strings.
        try {
            try {
                initStarted = true
                val ret = MdidSdkHelper.InitSdk(AppContextHolder.getContext(), true, object : IIdentifierListener {

                    override fun OnSupport(support: Boolean, supplier: IdSupplier?) {
                        // A null supplier ends here without notifying the listener.
                        if (supplier == null) {
                            return
                        }

                        val oaid = supplier.oaid ?: ""
                        val vaid = supplier.vaid ?: ""

                        // Empty SDK values never overwrite a value already held; for example, an
                        // empty oaid leaves an earlier oaidValue in place. udidValue is passed
                        // through unchanged because this callback never sets it.
                        if (!TextUtils.isEmpty(oaid)) {
                            oaidValue = oaid
                        }

                        if (!TextUtils.isEmpty(vaid)) {
                            vaidValue = vaid
                        }
                        idListener?.onIdsReady(oaidValue, vaidValue, udidValue)
                    }
                })

                // 這兩個返回碼表示不支援，之後不再嘗試獲取
                when (ret) {
                    1008611, 1008612 -> {
                        // From here on, every getter takes its first branch.
                        supported = false
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                idListener?.onIdsReady("", "", "")
            }
        } catch (t: Throwable) {
            // 防崩潰：回調空字串
            idListener?.onIdsReady("", "", "")
        }
    }
}
