/*
 * Subscribes to the system call state and passes each state to registered listeners. On API 31 and
 * up it uses TelephonyCallback, and only when READ_PHONE_STATE is granted. On older versions it
 * uses PhoneStateListener. Each event goes to the external listeners first and is then logged, and
 * OFFHOOK also sends a repository report. initTelephonyCallback must run before
 * getCurrentCallState can return a real value. unregisterTelephonyCallback removes the system
 * subscription and drops all listeners.
 */
package com.rallenia.obteto.local.floatcall

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.repository.VoiceCallRepository

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object TelephonyCallbackManager {

    private var telephonyManager: TelephonyManager? = null
    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyCallback: TelephonyCallback? = null
    /**
     * On API 31 and up, call state events arrive on this single background thread, so listeners
     * run there and not on the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val repository=VoiceCallRepository()

    // 使用 CopyOnWriteArrayList 管理监听器
    private val callStateListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    // 初始化方法：根据 SDK 版本初始化对应的监听器
    fun initTelephonyCallback(context: Context) {
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If the permission is missing, nothing is registered here and nothing here tries
            // again later.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                LogUtils.e("TelephonyCallbackManager", "Permission READ_PHONE_STATE granted")
                // Android 12 及以上使用 TelephonyCallback
                telephonyCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {
                        notifyCallStateListeners(state)
                        handleCallState(state)
                    }
                }

                telephonyManager?.registerTelephonyCallback(executor, telephonyCallback!!)
            }else {
                LogUtils.e("TelephonyCallbackManager", "Permission READ_PHONE_STATE not granted")
            }
        } else {
            // Android 11 及以下使用 PhoneStateListener
            phoneStateListener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    notifyCallStateListeners(state)
                    handleCallState(state)
                }
            }

            // This older path registers without checking permissions first.
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    // 通知外部监听器
    private fun notifyCallStateListeners(state: Int) {
        for (listener in callStateListeners) {
            listener(state)
        }
    }

    fun addCallStateListener(listener: (Int) -> Unit) {
        callStateListeners.add(listener)
    }

    @SuppressLint("MissingPermission")
    fun getCurrentCallState(): Int {
        // Returns IDLE both when the permission is missing and when initTelephonyCallback has not
        // yet set telephonyManager.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                MainApp.instance,
                android.Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return telephonyManager?.callState ?: TelephonyManager.CALL_STATE_IDLE
        } else {
            LogUtils.e("TelephonyCallbackManager", "Permission READ_PHONE_STATE not granted")
            return TelephonyManager.CALL_STATE_IDLE
        }
    }

    fun removeCallStateListener(listener: (Int) -> Unit) {
        callStateListeners.remove(listener)
    }

    /**
     * This also clears every external listener, so callers must add theirs again after a new init.
     */
    fun unregisterTelephonyCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallback?.let {
                telephonyManager?.unregisterTelephonyCallback(it)
            }
        } else {
            phoneStateListener?.let {
                telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE)
            }
        }

        callStateListeners.clear()
    }

    // 处理不同的通话状态

    private fun handleCallState(state: Int) {
        // States other than these three are ignored.
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> LogUtils.d("TelephonyCallbackManager", "Call state: IDLE") // 无通话
            TelephonyManager.CALL_STATE_RINGING-> LogUtils.d("TelephonyCallbackManager", "Call state: RINGING") // 来电
            TelephonyManager.CALL_STATE_OFFHOOK-> {
                LogUtils.d("TelephonyCallbackManager", "Call state: OFFHOOK") // 通话中
                // A report is sent on every OFFHOOK event the system delivers.
                repository.requestVoiceCallReport(reportTypeValue = 1)
            }
        }
    }


}
