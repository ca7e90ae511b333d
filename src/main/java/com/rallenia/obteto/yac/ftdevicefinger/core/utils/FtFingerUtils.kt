/*
 * Returns one device fingerprint that stays the same across runs. It is stored AES-encrypted in
 * the "FtDeviceFinger" preferences, and also in the IFingerStorage chosen at init when the manager
 * allows external storage. getDeviceFinger tries the external copy first and then the preference
 * copy. It makes a new fingerprint through DeviceUtils and saveDeviceFinger only when neither copy
 * decrypts to a non-empty string. decryptDeviceId sets deviceFinger as a side effect, and
 * "external_synced" records that the external copy has been copied into preferences.
 */
package com.rallenia.obteto.yac.ftdevicefinger.core.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.rallenia.obteto.yac.ftdevicefinger.core.getFtDeviceFingerManager
import com.rallenia.obteto.yac.ftdevicefinger.core.FtFingerApp
import com.rallenia.obteto.yac.ftdevicefinger.core.scrypt.AESCryptUtils
import com.rallenia.obteto.yac.ftdevicefinger.core.storage.AndroidQFingerStorage
import com.rallenia.obteto.yac.ftdevicefinger.core.storage.FingerStorage
import com.rallenia.obteto.yac.ftdevicefinger.core.storage.IFingerStorage
import com.rallenia.obteto.yac.ftdevicefinger.core.utils.androidq.AndroidQStorageUtils

internal object FtFingerUtils {

    private val context: Context? = FtFingerApp.context
    private var deviceFinger: String? = null
    private var fingerStorage: IFingerStorage? = null
    private var encryptId: String? = null

    init {
        // From Android Q, FingerStorage is used only when AndroidQStorageUtils reports external
        // storage; otherwise AndroidQFingerStorage is used. Below Q it is always FingerStorage.
        fingerStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (AndroidQStorageUtils.hasExternal()) {
                FingerStorage()
            } else {
                AndroidQFingerStorage()
            }
        } else {
            FingerStorage()
        }
    }

    fun getDeviceFinger(): String? {
        try {
            if (getFtDeviceFingerManager().isUseExtStoragePermission) {
                val isExternalSynced = getBoolean("external_synced", false)
                // Fast path: it needs both the synced flag and a value already in memory. After a
                // process restart deviceFinger is null, so control falls through to the preference
                // read.
                if (isExternalSynced && !TextUtils.isEmpty(deviceFinger)) {
                    context?.let { ctx ->
                        encryptId?.let { id -> fingerStorage?.check(ctx, id) }
                    }
                    return deviceFinger
                }
                if (!isExternalSynced) {
                    // First sync: when the decrypt succeeds, the external value is copied into
                    // preferences and the flag is set, so later runs read preferences.
                    encryptId = context?.let { fingerStorage?.readEncryptId(it) }
                    if (decryptDeviceId()) {
                        commitBoolean("external_synced", true)
                        encryptId?.let { commitString("device_finger", it) }
                        encryptId?.let { id ->
                            context?.let { fingerStorage?.check(it, id) }
                        }
                        return deviceFinger
                    }
                }
            }
            // A missing or empty value makes decryptDeviceId return false, which leads to making a
            // new fingerprint.
            encryptId = getString("device_finger", "")
            getFtLog().print("----->share:${encryptId}")
            if (decryptDeviceId()) {
                if (getFtDeviceFingerManager().isUseExtStoragePermission) {
                    fingerStorage?.check(checkNotNull(context), checkNotNull(encryptId))
                }
                return deviceFinger
            }
            saveDeviceFinger()
        } catch (e: Exception) {
            // Any exception above also ends here; saveDeviceFinger returns at once if a value was
            // already decrypted.
            saveDeviceFinger()
        }
        return deviceFinger
    }

    /**
     * If encryption yields null, nothing is stored, but the new plain fingerprint is still
     * returned. The external write runs on its own thread and may finish after getDeviceFinger
     * returns.
     */
    private fun saveDeviceFinger(){
        if (!TextUtils.isEmpty(deviceFinger)) {
            return
        }
        deviceFinger = DeviceUtils.getDeviceFinger()
        encryptId = AESCryptUtils.encrypt("YOUR_AES_KEY",deviceFinger)
        encryptId?.let { encrypted ->
            commitString("device_finger", encrypted)
            if (getFtDeviceFingerManager().isUseExtStoragePermission){
                Thread {
                    context?.let {
                        fingerStorage?.saveEncryptId(it, encrypted)
                    }
                }.start()
            }
        }
    }

    /**
     * Empty input returns false and leaves deviceFinger untouched; otherwise deviceFinger is
     * overwritten with the decrypted text, even when that text is empty.
     */
    private fun decryptDeviceId():Boolean{
        if (TextUtils.isEmpty(encryptId)){
            return false
        }
        getFtLog().d("----->","decryptDeviceId: $encryptId")
        deviceFinger = AESCryptUtils.decrypt("YOUR_AES_KEY", encryptId)
        return !TextUtils.isEmpty(deviceFinger)
    }

    private fun getBoolean(key: String, default: Boolean) :Boolean{
        if (context != null) {
            return SharedPreferenceUtil.getInstance().getBoolean(context,"FtDeviceFinger",Context.MODE_PRIVATE,key,default)
        }
        return default
    }

    private fun commitBoolean(key: String, value: Boolean){
        if (context != null) {
            SharedPreferenceUtil.getInstance().putBoolean2(context,"FtDeviceFinger",Context.MODE_PRIVATE,key,value)
        }
    }

    /**
     * Unlike getBoolean, this returns null rather than the default when there is no context.
     */
    private fun getString(key: String, default: String) :String?{
        if (context != null) {
            return SharedPreferenceUtil.getInstance().getString(context,
                "FtDeviceFinger",Context.MODE_PRIVATE,key,default)
        }
        return null
    }

    private fun commitString(key: String, value: String){
        if (context != null) {
            SharedPreferenceUtil.getInstance().putString2(context,"FtDeviceFinger",Context.MODE_PRIVATE,key,value)
        }
    }

}
