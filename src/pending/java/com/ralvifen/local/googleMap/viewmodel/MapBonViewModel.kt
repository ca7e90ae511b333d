/*
 * Fetches map clusters for a quad key and target user and publishes each response to one of two
 * flows: firstPage when lastId is null or empty, nextPage otherwise. A failure publishes null to
 * the same flow, and each emit runs in a coroutine started by b56.d on di.a(this).
 */
package com.ralvifen.local.googleMap.viewmodel

import com.ralvifen.local.googleMap.bean.MapBonClusterBean
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.b56
import unnamed.ci
import unnamed.di
import unnamed.hc6
import unnamed.nc6

class MapBonViewModel : ci() {

    val firstPage = nc6.b<MapBonClusterBean?>()

    val nextPage = nc6.b<MapBonClusterBean?>()

    fun requestClusters(quadKey : String, targetUserId : String, lastId : String?){
        val params = HashMap<String, Any>()
        params["quad_key"] = quadKey
        params["target_userid"] = targetUserId
        // An empty lastId is still sent as last_id but routes the reply to firstPage.
        if (lastId != null) {
            params["last_id"] = lastId
        }
        HttpClient.getMapBonCluster(params, object : ApiCallback<MapBonClusterBean>(){
            override fun onSuccess(bean: MapBonClusterBean?) {
                if (lastId == null || lastId.isEmpty()) {
                    postToFlow(firstPage, bean)
                } else {
                    postToFlow(nextPage, bean)
                }
            }

            override fun onFailure(message: String?) {
                if (lastId == null || lastId.isEmpty()) {
                    postToFlow(firstPage, null)
                } else {
                    postToFlow(nextPage, null)
                }
            }
        } )
    }

    private fun <T> postToFlow(flow : hc6<T>, data : T){
        b56.d(di.a(this)) {
            flow.emit(data)
        }
    }

}
