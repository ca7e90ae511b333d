/*
 * Manages activity markers in a cluster manager. A view-based algorithm yields clusters only above
 * zoom 9, and GiftRenderer draws them. After items are added, a delayed pass re-renders their
 * icons once their markers exist. createItems builds 201 sample clusters at random points.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.annotation.SuppressLint
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.extend.screenSizePair
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.bean.ActivityConf
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper

class GiftMarkerControl(lifecycle:IMapLifecycle,map:MapWrapper): MarkerControl<ActivityCluster>(lifecycle,map){

    private var needsCluster = false

    /**
     * Picks a random point where each coordinate lies between its two bounds, e.g. a latitude
     * between 39.6972… and 39.98724.
     */
    private fun position(): LatLng {
        var lat = random(39.98724, 39.69724464512687)
        var lng = random(116.48923, 115.98923491418107)
        return LatLng(lat, lng)
    }

    /**
     * nextDouble is in [0, 1), so the result moves from min toward max without reaching max; with
     * min above max, as position passes them, it still falls between the bounds.
     */
    private fun random(min: Double, max: Double): Double {
        return min + (mRandom.nextDouble() * (max - min))
    }

    @SuppressLint("CheckResult")
    override fun addItems(list: ArrayList<ActivityCluster>) {
        super.addItems(list)
        // Markers are created by the renderer after clustering, so right now getMarker would
        // return null; the delayed pass reaches the items whose markers exist by then and redraws
        // their icons from the renderer's current views.
        runOnUiThreadDelay(1500){
            list.forEach {
                updateItem(it)
            }
        }
        clusterManager.cluster()
    }

    fun createItems(): ArrayList<ActivityCluster> {
        val gifts = ArrayList<ActivityCluster>()
        // 0..200 is inclusive, giving 201 items; i % 3 cycles through 0, 1 and 2, and only the 1
        // case gets the first icon URL and a non-empty value in the conf.
        for (i in 0..200) {
            val position = position()
            val gift = i % 3
            val conf = ActivityConf(
                0,
                1693289223000,
                1692541289000,
                1692541289000,
                i,
                "",
                if (gift == 1) "https://cdn.example/web-static-global/cn/2023/0607/bf6914e7-e58e-459a-810a-fe7d7997e48f.png?timestamp=1693559164&auth_id=test&auth_key=AUTH_KEY_PLACEHOLDER" else "https://cdn.example/web-static-global/cn/2023/0818/_1692313369198342?timestamp=1693895687&auth_id=test&auth_key=AUTH_KEY_PLACEHOLDER",
                "",
                0,
                if(gift==1) "230607064132010100000125" else "",
                ""
            )

            gifts.add(
                ActivityCluster(
                    conf,
                    i.toString(),
                    "",
                    gift,
                    gift,
                    false,
                    position.latitude.toString(),
                    position.longitude.toString(),
                    5,
                    ""
                )
            )
        }
        return gifts
    }


    override fun onClusterManagerCreate(clusterManager: ClusterManager<ActivityCluster>) {
        // The algorithm's view size is the screen size as screenSizePair gives it.
        val width = (screenSizePair.first).toInt()
        val height = (screenSizePair.second).toInt()
        clusterManager.algorithm =
            object : NonHierarchicalViewBasedAlgorithm<ActivityCluster>(width, height) {
                override fun getClusters(zoom: Float): MutableSet<out Cluster<ActivityCluster>> {
                    // Clusters are shown only above zoom 9 and while the layer is displayed
                    if (zoom > 9 && display) {
                        return super.getClusters(zoom)
                    }
                    // An empty set makes the renderer show no markers at all, e.g. at zoom 9.0 or
                    // while display is false.
                    return LinkedHashSet()
                }
            }
        clusterManager.renderer =
            GiftRenderer(map.map, clusterManager)
    }

    /**
     * Re-renders one item's icon in place; it does nothing for a null item, for a renderer other
     * than GiftRenderer, or for an item that has no marker yet.
     */
    fun updateItem(item: ActivityCluster?){
        item ?: return
        val renderer = clusterManager.renderer
        if(renderer!=null && renderer is GiftRenderer){
            val marker = renderer.getMarker(item)
            if(marker!=null){
                renderer.onClusterItemUpdated(item, marker)
            }
        }
    }

}
