/*
 * Shows the details of one map battery cell: its title, description, validity period, daily
 * remaining and total count, and its distance from the user. A button sends a command that opens
 * the cell in an external map app. The cell arrives through the arguments built by newInstance,
 * and initArguments reads it back. initData then passes it to bindBattery, which stores it,
 * refreshes every view and logs a view event. bindBattery can be called again later to switch to
 * another cell while the fragment is added.
 */
package com.ralvifen.local.googleMap.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.getString
import com.ralvifen.local.googleMap.bean.MapBatteryBean
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.track.LocalTrack
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutBuzzBatteryDetailBinding
import org.json.JSONObject
import unnamed.AudioCommand

class BatteryDetailFragment : BaseBindFragment<LayoutBuzzBatteryDetailBinding>() {
    /**
     * Read by updateView and onShowWayClicked; stays null until initArguments or bindBattery sets
     * it.
     */
    private var battery: MapBatteryBean? = null

    companion object {
        private const val DATA_KEY = "data_key"

        fun newInstance(battery: MapBatteryBean? = null) =
            BatteryDetailFragment().apply {
                arguments = bundleOf(
                    DATA_KEY to battery
                )
            }
    }

    // Asks the location service to open the cell's position in an external map app
    private fun onShowWayClicked(it: View) {
        val params = JSONObject()
        val logInfo = JSONObject()
        logInfo.put("page", "PageMapFind").put("card","map_panel_card")
        params.put("latitude", battery?.lat)
        params.put("longitude", battery?.lon)
        params.put("logInfo", logInfo)
        // The coordinates and the log info travel in the command's params as JSON, and send
        // dispatches the command under the "LocationService" name.
        val command = AudioCommand("LocationService")
        command.command = "openExternalMap"
        command.params = params
        command.send()

        // After the map request, a click event is logged for the same cell.
        val cellType: Int? = battery?.cellType
        val cellId: String? = battery?.cellId
        localTrackClickDialog(cellType, cellId)
    }


    override fun initData(savedInstanceState: Bundle?) {
        bindBattery(battery)
    }

    override fun initArguments(bundle: Bundle) {
        battery = arguments?.getParcelable(DATA_KEY)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBuzzBatteryDetailBinding {
        return LayoutBuzzBatteryDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Logs a click on cell_card with the show_the_way action; a null cellType is sent as the text
     * "null".
     */
    fun localTrackClickDialog(cellType: Int?, cellId: String?) {
        LocalTrack.instance.clickDialogAsync {
            LocalTrack.PageParams().apply {
                withPage("PageMapFind")
                withCard("cell_card")
                withActionId("show_the_way")
                withParam("cell_type", cellType.toString())
                withParam("cell_id", cellId)
            }.toJson()
        }
    }

    /**
     * Same event fields as the click log but without an action id, sent when a cell is bound.
     */
    fun localTrackViewDialog(cellType: Int?, cellId: String?) {
        LocalTrack.instance.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withPage("PageMapFind")
                withCard("cell_card")
                withParam("cell_type", cellType.toString())
                withParam("cell_id", cellId)
            }.toJson()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDistance(battery: MapBatteryBean) {
        // Without a current location, the distance row is hidden.
        if (null == battery.currentLocation) {
            viewBind.tvDistance.visibility = View.GONE
        } else {
            val currentLatLng = battery.currentLocation
            val cellLatLng = battery.position
            // The result is in meters and drives the unit choice below.
            var distance = SphericalUtil.computeDistanceBetween(currentLatLng, cellLatLng)
            val unit: String
            val result: String
            // For example, 1534.7 m shows as "1.5" with the km string, while 742.9 m shows as
            // "742", because toInt truncates.
            if (distance >= 1000) {
                unit = getString(R.string.map_map_bonergy_distance_km)
                result = "%.1f".format((distance / 1000))
            } else {
                unit = getString(R.string.map_map_bonergy_distance_meter)
                result = distance.toInt().toString()
            }
            // The unit strings are format patterns that take the number as their argument.
            viewBind.tvDistance.text = unit.format(result)
        }
    }

    fun bindBattery(battery: MapBatteryBean?) {
        // Calls made while the fragment is not added are ignored, because the views would not
        // exist. Writing the cell back into arguments lets initArguments restore the latest cell
        // when the fragment is recreated.
        if (isAdded && battery != null) {
            arguments?.putParcelable(DATA_KEY, battery)
            this.battery = battery
            updateView()
            updateDistance(battery)
            localTrackViewDialog(battery.cellType, battery.cellId)
        }
    }

    override fun initListener() {
        viewBind.btnShowWay.setOnClickListener { onShowWayClicked(it) }
    }

    @SuppressLint("SetTextI18n")
    fun updateView() {
        viewBind.tvTitle.text = viewBind.tvTitle.context.getString(battery?.cellTitleKey)
        viewBind.tvDesc.text = viewBind.tvDesc.context.getString(battery?.cellDescKey)
        val effectStartTime = battery?.effectStartTime
        // A missing start or end time becomes an empty string instead of a formatted yy.MM.dd
        // date.
        val tempStart =
            if (effectStartTime != null) TimeUtils.long2Str(effectStartTime.toLong(), "yy.MM.dd") else  ""
        val effectEndTime = battery?.effectEndTime
        val tempEnd =
            if (effectEndTime != null) TimeUtils.long2Str(effectEndTime.toLong(), "yy.MM.dd") else ""
        val strTervalFormat = getString(R.string.map_map_bonergy_validtime)
        // With no end date only the start date is shown; otherwise both dates are joined by an em
        // dash.
        val strInterval =
            if (tempEnd.isEmpty() == true) tempStart else "$tempStart \u2014 $tempEnd"
        viewBind.tvValidTime.text = String.format(
            strTervalFormat, strInterval
        )
        val limitFormat = getString(R.string.map_map_bonergy_limit)
        // Missing counts fall back to 0, so a remaining count of 3 with no total shows "3/0".
        val castNum =
            if (battery?.dayRemainNum != null) battery?.dayRemainNum?.toInt() else 0
        val totalNum =
            if (battery?.dayTotalNum != null) battery?.dayTotalNum?.toInt() else 0
        val remain = "$castNum/$totalNum"
        viewBind.tvLimit.text = String.format(limitFormat, remain)
    }
}
