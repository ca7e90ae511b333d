/*
 * Click callbacks typed to the cluster item class: one for a single item, one for a whole cluster.
 */
package com.rallenia.obteto.local.googleMap.manager

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem

interface MarkerClickListener<T : ClusterItem> {
    fun onMarkerClickListener(marker: T)
    fun onClusterClickListener(cluster: Cluster<T>)
}
