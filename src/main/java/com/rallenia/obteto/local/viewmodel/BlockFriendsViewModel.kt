/*
 * Loads the user's block list and removes single entries from it through NetworkManager. A loaded
 * list is published through the read-only blockListModel LiveData. Errors go to the caller's
 * onFail lambda.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.BlockListModel
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import zap.XEventService

class BlockFriendsViewModel : ViewModel() {
    private var _blockListModel = MutableLiveData<BlockListModel>()
    val blockListModel: LiveData<BlockListModel> = _blockListModel


    /**
     * Success replaces the LiveData value. Failure leaves the current value unchanged.
     */
    fun getBlockList(onFail: (String) -> Unit) {
        NetworkManager.getBlockList(object : BaseObserver<BlockListModel>() {
            override fun onSuccess(result: BlockListModel) {
                _blockListModel.postValue(result)
            }

            override fun onFailure(errorMessage: String) {
                onFail.invoke(errorMessage)
            }
        })
    }


    /**
     * On success, a blockStatusDidChangeNotification event carrying the user id and block_status
     * false is posted through XEventService before the caller's callback runs. This lets other
     * listeners update without reloading the list.
     */
    fun removeBlock(userId: String, onSuccess: (JSONObject) -> Unit, onFail: (String) -> Unit) {
        NetworkManager.removeBlock(userId, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                val obj = JSONObject();
                obj.put("userid",userId);
                obj.put("block_status",false)
                XEventService.postEvent(XBaseEvent("blockStatusDidChangeNotification",
                    obj
                ))
                onSuccess.invoke(result)
            }

            override fun onFailure(errorMessage: String) {
                onFail.invoke(errorMessage)
            }
        })
    }
}
