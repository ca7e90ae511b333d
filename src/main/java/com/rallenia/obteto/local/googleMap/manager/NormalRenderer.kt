/*
 * Renders ActivityCluster items as plain markers with a title and snippet, and never as grouped
 * cluster icons.
 */
package com.rallenia.obteto.local.googleMap.manager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster

class NormalRenderer(
    map: GoogleMap?,
    clusterManager: com.google.maps.android.clustering.ClusterManager<ActivityCluster>?
) :
    DefaultClusterRenderer<ActivityCluster>(MainApp.instance, map, clusterManager) {
    override fun getMarker(item: ActivityCluster): Marker {
        return super.getMarker(item)
    }

    override fun onBeforeClusterItemRendered(
        myItem: ActivityCluster,
        markerOptions: MarkerOptions
    ) {
        // title() returns the same MarkerOptions, so snippet() lands on the options the marker is
        // built from, and both feed its info window.
        markerOptions.title(myItem.title).apply {
            snippet(myItem.snippet)
        }
    }


    /**
     * Every cluster is drawn as its individual item markers.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ActivityCluster>) = false
}
