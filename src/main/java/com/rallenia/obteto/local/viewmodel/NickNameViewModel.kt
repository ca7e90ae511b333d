/*
 * Sends a nickname change and handles the outcome in observer callbacks. On success it sets the
 * flag, posts true to liveDataName, logs a tracking event and ships a ZapTicket naming the current
 * user. A coded failure logs the status code and message, and a message-only failure shows a
 * toast.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

class NickNameViewModel : ViewModel() {
    /**
     * Only ever set to true, once a save succeeds; nothing here resets it, so it stays true for
     * the life of this ViewModel.
     */
    var saveNameSuccess = false
    var liveDataName = MutableLiveData<Boolean>()

    /**
     * 上传用户信息
     */
    fun updateUserInfo(nickName: String, type: Int?) {
        val paramsMap: HashMap<String?, Any?> = HashMap()
        paramsMap["nickname"] = nickName
        // A null type leaves the key out of the request rather than sending a null value.
        if (type != null) {
            paramsMap["type"] = type
        }
        NetworkManager.updateUserInfo(paramsMap, object : BaseObserver<JSONObject>() {
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                // This uses the same event name as the success path, with action_id "0" here and
                // "1" there to tell failures from successes.
                LocalTrack.track("guideState_2") {
                    LocalTrack.Builder()
                        .addParams("page", "PageNickName")
                        .addParams("action_id", "0")
                        .addParams("cp_status_code", code.toString())
                        .addParams("cp_info", msg)
                        .build()
                }
            }

            override fun onSuccess(result: JSONObject?) {
                saveNameSuccess = true
                // postValue rather than setValue, so the value can be posted from whatever thread
                // runs this callback.
                liveDataName.postValue(saveNameSuccess)
                LocalTrack.track("guideState_2") {
                    LocalTrack.Builder()
                        .addParams("page", "PageNickName")
                        .addParams("action_id", "1")
                        .build()
                }

                // 通知好友服务刷新当前用户信息
                val zapTicket = ZapTicket("FriendService")
                    .withAction("refreshFriendInfo")
                val `object` = JSONObject()
                val jsonArray = JSONArray()
                // The array holds only the current user's id, read at success time, so the payload
                // names just this user.
                jsonArray.put(UserInfoServiceManager.getUserId())
                `object`.put("userIds", jsonArray)
                `object`.put("type", 3)
                zapTicket.withServiceParams(`object`).ship()
            }

            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }
        })
    }
}
