/*
 * Wraps two NetworkManager calls, a clotho_id update and a user info update. Each relays its
 * outcome through the caller's lambdas rather than through LiveData. The three LiveData fields
 * expose read-only views of private mutable holders, but no method here writes to them.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.AreaListModel
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.SchoolListModel
import org.json.JSONObject

class ProfileEditInformationViewModel : ViewModel() {

    private var _profileModel = MutableLiveData<ProfileModel?>()
    /**
     * A read-only view over the private holder, so outside observers cannot change the value.
     */
    val profileModel: LiveData<ProfileModel?> = _profileModel

    private var _areaListModel = MutableLiveData<AreaListModel>()
    val areaListModel: LiveData<AreaListModel> = _areaListModel

    private var _schoolListModel = MutableLiveData<SchoolListModel>()
    val schoolListModel: LiveData<SchoolListModel> = _schoolListModel

    /**
     * 设置clotho_id
     * */
    fun updateClothoId(
        params: HashMap<String, Any>,
        onSuccess: (isPostClothoId: Boolean) -> Unit,
        onFail: (String?) -> Unit
    ) {
        NetworkManager.updateClothoId(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                // optBoolean falls back to false when the key is missing or cannot be read as a
                // boolean, so a response of {} reports false.
                val isPosthClothoId = result.optBoolean("is_post_clotho_id", false)
                onSuccess(isPosthClothoId)
            }

            override fun onFailure(errorMessage: String?) {
                onFail(errorMessage)
            }
        })
    }

    fun updateUserInfo(
        params: HashMap<String, Any>,
        onSuccess: (JSONObject?) -> Unit,
        onFail: (String?) -> Unit
    ) {
        // Unlike updateClothoId, this passes on the raw, possibly null JSON result without reading
        // any field.
        NetworkManager.updateUserInfo(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                onSuccess(result)
            }

            override fun onFailure(errorMessage: String?) {
                onFail(errorMessage)
            }

        })
    }
}
