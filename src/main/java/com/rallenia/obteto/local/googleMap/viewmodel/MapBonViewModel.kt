/*
 * Fetches the footprint cluster list for a quad key and target user, and publishes the result
 * through one of two shared flows. A request without lastId is a first load and goes to
 * mapBonFlow, while one with lastId goes to mapBonMoreFlow. A failure emits null on the same flow.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.googleMap.bean.MapBonClusterBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MapBonViewModel : ViewModel() {
  val mapBonFlow = MutableSharedFlow<MapBonClusterBean?>()

  val mapBonMoreFlow = MutableSharedFlow<MapBonClusterBean?>()


  /**
   * The emit runs in viewModelScope because emit suspends; these flows have no replay, so a value
   * emitted with no collector is lost.
   */
  private fun <T> postData(flow: MutableSharedFlow<T?>, data: T?) {
    viewModelScope.launch {
      flow.emit(data)
    }
  }

  fun getBonBuzzData(
    quadKey: String,
    targetUserId: String,
    lastId: String? = null,
  ) {
    val params = hashMapOf<String, String>()
    params["quad_key"] = quadKey
    params["target_userid"] = targetUserId
    // An empty lastId is still sent, but its result goes to mapBonFlow, because the callbacks test
    // isNullOrEmpty.
    if (lastId != null) {
      params["last_id"] = lastId
    }
    NetworkManager.getFootprintQuadkeyList(params, object : BaseObserver<MapBonClusterBean>() {
      override fun onSuccess(result: MapBonClusterBean) {
        //如果lastId有值，说明滑动了，这时候去loadMore
        if (lastId.isNullOrEmpty()) {
          postData(mapBonFlow, result)
        } else {
          postData(mapBonMoreFlow, result)
        }
      }


      override fun onFailure(errorMessage: String) {
        //如果lastId有值，说明滑动了，这时候去loadMore
        if (lastId.isNullOrEmpty()) {
          postData(mapBonFlow, null)
        } else {
          postData(mapBonMoreFlow, null)
        }
      }
    })

  }


}
