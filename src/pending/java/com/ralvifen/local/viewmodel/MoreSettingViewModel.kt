/*
 * Provides a settings screen's actions: blocking, unblocking and deleting a friend through the
 * HTTP client, and reading a remote-config flag. Blocking and unblocking work the same way. On
 * success they broadcast a blockStatusDidChangeNotification event with the user id and new status,
 * then emit a BlockSwitchBean holding true. On failure they emit false and show the message as a
 * toast, so the observer can act on the switch. isVipEntranceOn turns the callback-based config
 * fetch into a suspend call.
 */
package com.ralvifen.local.viewmodel

import android.view.View
import com.ralvifen.local.MainApp
import com.ralvifen.local.model.BlockSwitchBean
import com.ralvifen.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.R
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ConfigListener
import unnamed.CoroutineDispatchers2
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.MutableLiveValue
import unnamed.RemoteConfigHelper
import unnamed.ToastUtils
import unnamed.ViewModelBase
import androidx.lifecycle.viewModelScope
import zap.XEventService

class MoreSettingViewModel : ViewModelBase() {
    val tag = "javaClass"

    val vipEntranceSwitch = MutableLiveValue<Boolean>()
    /**
     * Each bean pairs the switch that was toggled with whether the server call succeeded, so the
     * observer can act on that exact switch.
     */
    val blockState = MutableLiveValue<BlockSwitchBean>()
    val unblockState = MutableLiveValue<BlockSwitchBean>()

    /**
     * view must be a SwitchButton; otherwise the casts in both callbacks throw ClassCastException,
     * and only once the response arrives.
     */
    fun blockUser(userId: String, view: View) {
        HttpClient.blockUser(userId, object : ApiCallback<JSONObject>() {
            override fun onSuccess(obj: JSONObject) {
                val eventBody = JSONObject()
                eventBody.put("userid", userId)
                // block_status is true here and false in unblockUser, which tells listeners which
                // way the state changed.
                eventBody.put("block_status", true)
                XEventService.sendEvent(EventMessage("blockStatusDidChangeNotification", eventBody))

                blockState.emit(BlockSwitchBean(view as SwitchButton, true))
            }

            override fun onFailure(s: String) {
                blockState.emit(BlockSwitchBean(view as SwitchButton, false))

                ToastUtils.show(s)
            }
        })
    }

    fun unblockUser(userId: String, view: View) {
        HttpClient.unblockUser(userId, object : ApiCallback<JSONObject>() {
            override fun onSuccess(obj: JSONObject) {
                val eventBody = JSONObject()
                eventBody.put("userid", userId)
                eventBody.put("block_status", false)
                XEventService.sendEvent(EventMessage("blockStatusDidChangeNotification", eventBody))

                unblockState.emit(BlockSwitchBean(view as SwitchButton, true))
            }

            override fun onFailure(s: String) {
                unblockState.emit(BlockSwitchBean(view as SwitchButton, false))

                ToastUtils.show(s)
            }
        })
    }

    suspend fun isVipEntranceOn(): Boolean {
        // Suspends until the config listener fires; only onConfigLoaded resumes the coroutine, so
        // it waits for as long as that callback is not called, unless it is cancelled.
        return suspendCancellableCoroutine { continuation ->
            RemoteConfigHelper.fetchConfig("obteto-native-dynamic-configid", false, object : ConfigListener {

                override fun onConfigLoaded(response: org.json.JSONObject?) {
                    super.onConfigLoaded(response)
                    try {
                        // True only when the value is exactly "on"; a null response gives null ==
                        // "on", which is false, and a missing key gives optString's empty default,
                        // also false.
                        continuation.resume(response?.optString("vip_entrance_switch") == "on")
                    } catch (e: Exception) {
                        continuation.resume(false)
                    }
                }
            })
        }
    }

    fun deleteFriend(userId: String) {
        HttpClient.deleteFriend(userId, object : ApiCallback<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                val eventBody = JSONObject().apply { put("userid", userId) }
                // Listeners get only the user id; unlike the block events, this event carries no
                // status field.
                XEventService.sendEvent(EventMessage("deleteFriendNotification", eventBody))

                ToastUtils.show(
                    MainApp.getContext()
                        .getString(R.string.mine_profile_otherprofile_setting_toast_unfriendsuccessfully)
                )
                // Runs on the background dispatcher and is cancelled with viewModelScope if the
                // view model is cleared before the one-second delay ends.
                viewModelScope.launch(CoroutineDispatchers2.background()) {
                    delay(1000)
                    vipEntranceSwitch.post(true)
                }
            }

            override fun onFailure(errorMessage: String) {
                ToastUtils.show(errorMessage)
            }
        })
    }
}
