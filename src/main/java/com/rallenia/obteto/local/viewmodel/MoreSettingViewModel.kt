/*
 * Handles a friend-settings screen's actions: unfriending, blocking and unblocking a user, and
 * reading a remote switch for a membership entry. Each action sends a request through
 * NetworkManager and, in its BaseObserver callback, broadcasts an XEventService event, shows a
 * toast or both, then reports the result through a LiveData field for the screen to observe. The
 * block and unblock results wrap the tapped SwitchButton, so the observer knows which control the
 * outcome belongs to. The membership check wraps the DynamicConfigManager callback in a suspend
 * function.
 */
package com.rallenia.obteto.local.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.BlockSwitchBean
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import service.friend.FriendRelationManager
import zap.XEventService
import kotlin.coroutines.resume

class MoreSettingViewModel : ViewModel() {
    private val tag: String = "javaClass"
    /**
     * Only ever set to true, and only after a successful unfollow; a failed unfollow shows a toast
     * instead.
     */
    val deleteSuccess = MutableLiveData<Boolean>()
    /**
     * Set on both success and failure, with the flag saying whether the block request succeeded.
     */
    val blockSuccess = MutableLiveData<BlockSwitchBean>()
    val removeBlockSuccess = MutableLiveData<BlockSwitchBean>()

    /**
     * On success, the local relation is updated first, then a "deleteFriendNotification" event
     * carrying the user id is posted, then a toast is shown, and deleteSuccess fires one second
     * later.
     */
    fun deleteFriend(userId: String) {
        NetworkManager.unfollowUser(
            userId,
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    FriendRelationManager.instance.unfollowUser(userId)
                    val jsonObject = JSONObject()
                    jsonObject.put("userid", userId)
                    XEventService.postEvent(XBaseEvent("deleteFriendNotification", jsonObject))
                    ToastUtils.show(
                        MainApp.getInstance()
                            .getString(R.string.mine_profile_otherprofile_setting_toast_unfriendsuccessfully)
                    )
                    // This runs on an IO coroutine, so postValue is needed because setting value
                    // off the main thread throws; the delay and post are cancelled if the view
                    // model is cleared first.
                    viewModelScope.launch(Dispatchers.IO) {
                        delay(1000)
                        deleteSuccess.postValue(true)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    ToastUtils.show(errorMessage)
                }
            }
        )
    }

    /**
     * The view must be a SwitchButton, because both callbacks cast it and a ClassCastException is
     * thrown otherwise.
     */
    fun blockFriend(userId: String, v: View) {
        NetworkManager.addBlock(
            userId,
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    val jsonObject = JSONObject()
                    jsonObject.put("userid", userId)
                    // Block and unblock post the same event name, and only block_status tells them
                    // apart: true here, false in removeBlockFriend.
                    jsonObject.put("block_status", true)
                    XEventService.postEvent(
                        XBaseEvent(
                            "blockStatusDidChangeNotification",
                            jsonObject
                        )
                    )
                    blockSuccess.value = BlockSwitchBean(v as SwitchButton, true)
                }

                override fun onFailure(errorMessage: String?) {
                    // The same switch is returned with false, so the observer can tell which
                    // control's request failed.
                    blockSuccess.value = BlockSwitchBean(v as SwitchButton, false)
                    ToastUtils.show(errorMessage)
                }
            }
        )
    }

    /**
     * Mirror of blockFriend with the same SwitchButton rule. Its result goes to
     * removeBlockSuccess, and block_status is false in the event.
     */
    fun removeBlockFriend(userId: String, v: View) {
        NetworkManager.removeBlock(
            userId,
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    val jsonObject = JSONObject()
                    jsonObject.put("userid", userId)
                    jsonObject.put("block_status", false)
                    XEventService.postEvent(
                        XBaseEvent(
                            "blockStatusDidChangeNotification",
                            jsonObject
                        )
                    )
                    removeBlockSuccess.value = BlockSwitchBean(v as SwitchButton, true)
                }

                override fun onFailure(errorMessage: String?) {
                    removeBlockSuccess.value = BlockSwitchBean(v as SwitchButton, false)
                    ToastUtils.show(errorMessage)
                }
            }
        )
    }

    /**
     * Reads the dynamic config and returns true only when its "vip_entrance_switch" is "on".
     */
    suspend fun checkMemberSubscriptCountry(): Boolean = suspendCancellableCoroutine { continuation ->
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-dynamic-configid",
            false,
            object : IDynamicResult {
                // optString returns an empty string for a missing key, and a null config makes the
                // safe call yield null. So "on" resumes true, while "off", a missing key or a null
                // config all resume false.
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)
                    try {
                        val onOffState = config?.optString("vip_entrance_switch")
                        val showMemberBenefitsItem = onOffState == "on"
                        continuation.resume(showMemberBenefitsItem)
                    } catch (e: Exception) {
                        // Any exception while reading the config still resumes the coroutine with
                        // false.
                        continuation.resume(false)
                    }
                }

                override fun onRegion(jsonObject: JSONObject?) {
                    super.onRegion(jsonObject)
                }
            }
        )
    }
}
