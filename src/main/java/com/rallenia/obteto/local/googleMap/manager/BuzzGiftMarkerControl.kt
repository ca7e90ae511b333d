/*
 * Keeps the buzz-gift markers in a cluster manager drawn by BuzzRender, and tracks at most one
 * selected bean. Selecting and deselecting set isSelected on the beans, pass each changed bean to
 * the cluster manager with updateItem, then re-cluster so the renderer redraws it. Removing or
 * clearing marks the beans as removed first.
 */
package com.rallenia.obteto.local.googleMap.manager

import com.google.maps.android.clustering.ClusterManager
import com.rallenia.obteto.local.googleMap.bean.BuzzGiftWrapperBean
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper

class BuzzGiftMarkerControl(lifecycle:IMapLifecycle,map:MapWrapper):MarkerControl<BuzzGiftWrapperBean>(lifecycle,map){

    /**
     * The one selected bean, or null; resetSelected and onClear both set it back to null.
     */
    private var lastWrapperBean:BuzzGiftWrapperBean? = null

    override fun removeItem(item: BuzzGiftWrapperBean) {
        // The flag is set before super removes the bean, so any code still holding the bean can
        // tell it is off the map.
        item.isRemoved = true
        super.removeItem(item)
    }

    override fun addItems(list: ArrayList<BuzzGiftWrapperBean>) {
        super.addItems(list)
        clusterManager.cluster()
    }

    override fun clear() {
        dataList.forEach {
            it.isRemoved = true
        }
        super.clear()
    }

    fun hasSelected():Boolean{
        return null != lastWrapperBean
    }

    override fun onClear() {
        lastWrapperBean = null
        clusterManager.cluster()
    }

    override fun onClusterManagerCreate(clusterManager: ClusterManager<BuzzGiftWrapperBean>) {
        clusterManager.renderer = BuzzRender(map.map,clusterManager,lifecycle)

    }

    fun resetSelected(){
        lastWrapperBean?.let {
            it.isSelected = false
            clusterManager.updateItem(it)
            clusterManager.cluster()
        }
        lastWrapperBean = null
    }

    fun setSelected(bean: BuzzGiftWrapperBean){
        // Only a different previous bean is deselected; selecting the same bean again skips this
        // and just marks it selected and refreshes it.
        if(lastWrapperBean != bean){
            lastWrapperBean?.isSelected = false
            lastWrapperBean?.let { clusterManager.updateItem(it) }
        }
        lastWrapperBean = bean
        bean.isSelected = true
        clusterManager.updateItem(bean)
        clusterManager.cluster()
    }



}
