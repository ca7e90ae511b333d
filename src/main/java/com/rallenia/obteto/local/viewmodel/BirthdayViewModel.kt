/*
 * Sends the profile fields from the birthday sign-up step to the server and reports the result
 * through liveDataBirthday. updateUserInfo puts only the non-null arguments into the request map.
 * On success it sets saveBirthdaySuccess and posts true. On failure it shows a toast and posts
 * false. Both outcomes log a guideState_1 tracking event for page PageAgeChoose. The success event
 * uses action_id 1. The failure event uses action_id 0 and adds the status code and message.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * 生日注册流程
 */
class BirthdayViewModel : ViewModel() {

    var saveBirthdaySuccess = false
    var liveDataBirthday = MutableLiveData<Boolean>()

    /**
     * When all three arguments are null, an empty map is still sent.
     */
    fun updateUserInfo(nickname:String?,birthday:String?,gender:Int? = null){
        val params = HashMap<String, Any>()
        if(nickname != null){
            params["nickname"] = nickname
            // type is set to 1 only when a nickname is supplied. A birthday-only call sends no
            // type.
            params["type"] = 1
        }
        if(birthday != null){
            params["birthday"] = birthday
        }
        if(gender != null){
            params["gender"] = gender
        }

        NetworkManager.updateUserInfo(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                saveBirthdaySuccess = true
                // postValue lets the result be delivered even if this callback runs off the main
                // thread.
                liveDataBirthday.postValue(saveBirthdaySuccess)

                LocalTrack.track("guideState_1"){
                    LocalTrack.Builder()
                        .addParams("page","PageAgeChoose")
                        .addParams("action_id","1")
                        .build()
                }
            }
            override fun onFailure(
                code: Int,
                reason: String?,
                errorMessage: String?
            ) {
                // The base failure handling runs before the toast and the LiveData update.
                super.onFailure(code, reason, errorMessage)
                ToastUtils.show(errorMessage)
                liveDataBirthday.postValue(false)

                LocalTrack.track("guideState_1"){
                    LocalTrack.Builder()
                        .addParams("page","PageAgeChoose")
                        .addParams("action_id","0")
                        .addParams("cp_status_code",code.toString())
                        .addParams("cp_info",errorMessage)
                        .build()
                }
            }
        })
    }

}
