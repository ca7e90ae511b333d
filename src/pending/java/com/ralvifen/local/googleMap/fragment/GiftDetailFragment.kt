/*
 * Shows a detail panel for an ActivityCluster passed as a Parcelable argument under "data_key",
 * with a distance label and a navigate button. initArguments reads the cluster and initData passes
 * it to setCluster, which writes it back to the arguments and fills in the distance. The navigate
 * button sends the cluster's coordinates, plus log info, to the "openExternalMap" command of
 * "LocationService".
 */
package com.ralvifen.local.googleMap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.databinding.LayoutBuzzGiftDetailBinding
import org.json.JSONObject
import unnamed.ServiceRouter

class GiftDetailFragment : BaseBindFragment<LayoutBuzzGiftDetailBinding>() {

    // 当前的群
    private var cluster: ActivityCluster? = null

    companion object {
        fun newInstance(cluster: ActivityCluster? = null): GiftDetailFragment {
            val fragment = GiftDetailFragment()
            // Calling newInstance with no cluster stores null, so setCluster returns early and the
            // distance text stays as the layout defines it.
            fragment.arguments = bundleOf("data_key" to cluster)
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setCluster(cluster)
    }

    override fun initListener() {
        viewBind.btnNavigate.setOnClickListener { onOpenExternalMapClick(it) }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = LayoutBuzzGiftDetailBinding.inflate(inflater, parent, false)

    override fun initArguments(savedInstanceState: Bundle?) {
        cluster = arguments?.getParcelable("data_key")
    }

    private fun setCluster(cluster: ActivityCluster?) {
        // Skipped when the fragment is not attached or has no cluster.
        if (!isAdded || cluster == null) return
        // Writing the cluster back keeps the arguments matching the shown cluster if the fragment
        // is recreated.
        arguments?.putParcelable("data_key", cluster)
        this.cluster = cluster
        updateDistance(cluster)
    }

    // 去其他地图的方法
    private fun onOpenExternalMapClick(v: View) {
        val params = JSONObject()
        // If cluster is null, JSONObject.put with a null value leaves that key out.
        params.put("latitude", cluster?.lat)
        params.put("longitude", cluster?.lon)
        params.put("logInfo", JSONObject()
            .put("page", "PageMapFind")
            .put("card", "map_panel_card"))
        val router = ServiceRouter("LocationService")
        router.bindCommand("openExternalMap")
        router.putData(params)
        router.execute()
    }

    private fun updateDistance(cluster: ActivityCluster) {
        if (cluster.currentLocation == null) {
            viewBind.tvDistance.text = ""
            return
        }
        // The distance is in meters between the current location and the cluster position.
        val distance = SphericalUtil.computeDistanceBetween(cluster.currentLocation, cluster.position)
        // 850.4 m shows "850m" and 2345 m shows "2.3km". String.format uses the default locale, so
        // the decimal separator can differ.
        viewBind.tvDistance.text = if (distance >= 1000) {
            String.format("%.1f", distance / 1000) + "km"
        } else {
            distance.toInt().toString() + "m"
        }
    }
}
