/*
 * Reports the outcome of a collect request by posting the cluster to the slot-collect flow; only
 * success updates its collect type, so on failure observers receive it with its old value.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import org.json.JSONObject

class SlotCollectObserver(private val cluster: ActivityCluster, private val collectType: Int, private val model: MapViewModel) : BaseObserver<JSONObject>() {

    override fun onSuccess(result: JSONObject?) {
        cluster.collectType = collectType
        model.postData(model.slotCollectFlow, cluster)
    }

    override fun onFailure(errorMessage: String?) {
        model.postData(model.slotCollectFlow, cluster)
    }
}
