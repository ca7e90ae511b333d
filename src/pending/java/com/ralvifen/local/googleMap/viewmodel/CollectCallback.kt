/*
 * Handles the collect request for one cluster. Only on success is the requested collectType
 * written onto the cluster, and in both outcomes the cluster is posted to clusterFlow.
 */
package com.ralvifen.local.googleMap.viewmodel

import com.ralvifen.local.googleMap.bean.ActivityCluster
import org.json.JSONObject
import unnamed.ApiCallback

class CollectCallback(
    private val cluster: ActivityCluster,
    private val collectType: Int,
    private val model: MapViewModel
) : ApiCallback<JSONObject?>() {

    override fun onFailure(m: String?) {
        model.postData(model.clusterFlow, cluster)
    }

    override fun onSuccess(t: JSONObject?) {
        cluster.collectType = collectType
        model.postData(model.clusterFlow, cluster)
    }
}
