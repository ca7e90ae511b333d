/*
 * Shows the distance from the user's current location to a selected ActivityCluster, and opens an
 * external map app to navigate there. The cluster arrives in arguments through newInstance and is
 * read back in initParams. initData then shows it through updateData, so initParams must run
 * before initData. Later calls to updateData replace the cluster and write it back into arguments.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.common.utils.putArgument
import com.rallenia.obteto.databinding.LayoutBuzzGiftDetailBinding
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import org.json.JSONObject
import zap.ZapTicket

class GiftDetailFragment : BaseBindFragment<LayoutBuzzGiftDetailBinding>() {
    private var cluster: ActivityCluster? = null

    companion object {
        private const val DATA_KEY = "data_key"

        /**
         * Stores the cluster under the same key that initParams reads. With a null cluster the
         * distance text stays unset until updateData supplies one.
         */
        fun newInstance(cluster: ActivityCluster? = null): GiftDetailFragment =
            GiftDetailFragment::class.java.newInstance().putArgument("data_key" to cluster)
    }

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): LayoutBuzzGiftDetailBinding = LayoutBuzzGiftDetailBinding.inflate(inflater, container, false)

    private fun showDistance(cluster: ActivityCluster) {
        // With no current location the text is cleared, so an old distance is not left on screen.
        val location = cluster.currentLocation ?: run {
            viewBind.tvDistance.setText("")
            return
        }

        val currentDistance = SphericalUtil.computeDistanceBetween(location, cluster.position)
        // SphericalUtil gives meters: 1534.2 becomes "1.5km", and 999.7 is truncated to "999m".
        val showDistance = if (currentDistance >= 1000) "${String.format("%.1f", (currentDistance / 1000))}km" else "${currentDistance.toInt()}m"
        viewBind.tvDistance.setText(showDistance)
    }

    override fun initData(savedInstanceState: Bundle?) {
        updateData(cluster)
    }

    override fun initListener() {
        viewBind.llNavigation.setOnClickListener {
            val params = JSONObject()
            params.put("latitude", cluster?.lat)
            params.put("longitude", cluster?.lon)
            params.put("logInfo", JSONObject().put("page", "PageMapFind").put("card", "map_panel_card"))
            ZapTicket("LocationService").withAction("openExternalMap").withServiceParams(params).ship()
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        cluster = arguments?.getParcelable(DATA_KEY)
    }

    fun updateData(cluster: ActivityCluster?) {
        // Does nothing before the fragment is attached or when the input is null. Writing into
        // arguments lets initParams restore this cluster if the fragment is recreated.
        if (isAdded && cluster != null) {
            arguments?.putParcelable(DATA_KEY, cluster)
            this.cluster = cluster
            showDistance(cluster)
        }
    }
}
