/*
 * Shows a detail card for one map battery point. The bean arrives through the fragment arguments
 * and is read back into a field. Each updateData call fills the title, description, validity
 * dates, daily limit and distance text, then logs a view event. The navigation row passes the
 * point's coordinates to a LocationService action and logs a click. The arguments bundle and the
 * batteryBean field hold the same bean, and updateData writes both.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.getString as getStringRes
import com.rallenia.obteto.databinding.LayoutBuzzBatteryDetailBinding
import com.rallenia.obteto.local.googleMap.bean.MapBatteryBean
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import zap.ZapTicket

class BatteryDetailFragment : BaseBindFragment<LayoutBuzzBatteryDetailBinding>() {
    companion object {
        private const val DATA_KEY = "data_key"

        /**
         * Stores the bean, which may be null, under DATA_KEY for initParams to read back; a null
         * bean makes updateData skip all view work.
         */
        fun newInstance(batteryBean: MapBatteryBean? = null) = BatteryDetailFragment().apply {
            arguments = bundleOf(
                DATA_KEY to batteryBean
            )
        }
    }

    private var batteryBean: MapBatteryBean? = null

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutBuzzBatteryDetailBinding {
        return LayoutBuzzBatteryDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Logs the navigation tap with the same page, card and parameters as the view event, plus an
     * action id; a null cellType is sent as the text null because of toString.
     */
    private fun localTrackClickDialog(cellType: Int?, cellId: String?) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setPage("PageMapFind")
                .setCard("cell_card")
                .setActionId("show_the_way")
                .addParams("cell_type", cellType.toString())
                .addParams("cell_id", cellId)
                .build()
        }
    }

    private fun localTrackViewDialog(cellType: Int?, cellId: String?) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage("PageMapFind")
                .setCard("cell_card")
                .addParams("cell_type", cellType.toString())
                .addParams("cell_id", cellId)
                .build()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDistance(batteryBean: MapBatteryBean) {
        // Without a current location the distance view is hidden and the method ends early.
        val current = batteryBean.currentLocation ?: run {
            viewBind.tvDistance.visibility = View.GONE
            return
        }
        val targetLatLng = batteryBean.position
        // SphericalUtil returns the great-circle distance in meters.
        val distance = SphericalUtil.computeDistanceBetween(current, targetLatLng)
        val unit: String
        val distanceNum: String
        // From 1000 m up the value is shown in kilometers with one decimal, so 1534 m gives 1.5.
        // Below that, meters are truncated, so 999.7 m gives 999. The chosen string resource
        // serves as the format pattern.
        if (distance >= 1000) {
            unit = getString(R.string.map_map_bonergy_distance_km)
            distanceNum = String.format("%.1f", distance / 1000)
        } else {
            unit = getString(R.string.map_map_bonergy_distance_meter)
            distanceNum = distance.toInt().toString()
        }
        viewBind.tvDistance.text = String.format(unit, distanceNum)
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        viewBind.tvTitle.text = getStringRes(
            viewBind.tvTitle.context,
            batteryBean?.cellTitleKey
        )
        viewBind.tvDesc.text = getStringRes(
            viewBind.tvDesc.context,
            batteryBean?.cellDescKey
        )

        // A missing date becomes an empty string. With no end date only the start is shown, and
        // with neither date the pattern receives an empty string.
        val startTime = batteryBean?.effectStartTime?.let {
            TimeUtils.long2Str(it, "yy.MM.dd")
        } ?: ""
        val endTime = batteryBean?.effectEndTime?.let {
            TimeUtils.long2Str(it, "yy.MM.dd")
        } ?: ""
        viewBind.tvActiveTime.text = String.format(
            getString(R.string.map_map_bonergy_validtime),
            if (endTime.isEmpty()) startTime else "$startTime — $endTime"
        )

        // Remaining and total counts are truncated to whole numbers and fall back to 0, giving
        // text such as 3/10.
        viewBind.tvTodayLimit.text = String.format(
            getString(R.string.map_map_bonergy_limit),
            "${batteryBean?.dayRemainNum?.toInt() ?: 0}/${batteryBean?.dayTotalNum?.toInt() ?: 0}"
        )
    }

    /**
     * Fills the views from whatever bean the field holds at this point.
     */
    override fun initData(savedInstanceState: Bundle?) {
        updateData(batteryBean)
    }

    override fun initListener() {
        viewBind.llNavigation.setOnClickListener {
            // The coordinates may be null here; logInfo is nested as a JSON object inside the
            // request.
            val reqData = JSONObject()
            val logInfo = JSONObject()
            logInfo.put("page", "PageMapFind").put("card", "map_panel_card")
            reqData.put("latitude", batteryBean?.lat)
            reqData.put("longitude", batteryBean?.lon)
            reqData.put("logInfo", logInfo)

            ZapTicket("LocationService")
                .withAction("openExternalMap")
                .withServiceParams(reqData)
                .ship()

            localTrackClickDialog(batteryBean?.cellType, batteryBean?.cellId)
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        batteryBean = arguments?.getParcelable(DATA_KEY)
    }

    /**
     * Public entry for pushing a new bean. It does nothing before the fragment is added or when
     * the bean is null, so the previous content stays on screen.
     */
    fun updateData(batteryBean: MapBatteryBean?) {
        if (!isAdded) return
        batteryBean ?: return
        // Keep the arguments in sync so the latest bean survives recreation
        arguments?.putParcelable(DATA_KEY, batteryBean)
        this.batteryBean = batteryBean
        updateView()
        showDistance(batteryBean)
        localTrackViewDialog(batteryBean.cellType, batteryBean.cellId)
    }
}
