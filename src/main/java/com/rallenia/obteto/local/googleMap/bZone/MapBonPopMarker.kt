/*
 * Shows one popup marker on the map with a block's energy value and an optional publish label at a
 * given position. The first show renders the inflated layout through IconGenerator and adds the
 * marker to a keyed marker collection; later shows reuse that marker, moving it and replacing its
 * icon. Each show restarts a four-second timer on the main looper that hides it again. show reads
 * the collection by key, so initCollection or the collection getter must have created it before
 * the first show.
 */
package com.rallenia.obteto.local.googleMap.bZone

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.local.googleMap.util.makeGone
import com.rallenia.obteto.local.googleMap.util.makeVisible
import com.rallenia.obteto.local.googleMap.util.MapWrapper

/**
 * enrgy 的弹框
 */
class MapBonPopMarker(private val mapWrapper: MapWrapper, private val defaultZoom: Int){

    var bean: MapBlockBean? = null
        private set
    var isPublishEnable = false
        private set
    var isShowing: Boolean = false
        private set

    private val iconGenerator by lazy { IconGenerator(MainApp.instance) }
    /**
     * One inflated view is shared by all shows: updateEnergyAndEnable edits it in place, and the
     * marker only changes once makeIcon renders it into a new bitmap.
     */
    private val markerView by lazy { LayoutInflater.from(MainApp.instance).inflate(R.layout.layout_map_pop_bon, null) }

    private var onMarkerClick: (() -> Unit)? = null

    private var marker: Marker? = null
    private val eventDismiss = 100
    private val duration = 4000L
    private val markCollectionKey = "B_ZONE_MARKER"

    private val dismissHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what==eventDismiss){
                hide()
            }
        }
    }

    private fun sendDismissEvent(){
        // Removing any pending message first means only the latest show counts, so repeated shows
        // push the hide back by a full duration.
        dismissHandler.removeMessages(eventDismiss)
        dismissHandler.sendEmptyMessageDelayed(eventDismiss, duration)
    }

    @SuppressLint("SetTextI18n")
    private fun updateEnergyAndEnable(latLng: LatLng, bean: MapBlockBean, isPublishEnable: Boolean){
        this.isPublishEnable = isPublishEnable
        val tvMarker: TextView = markerView.findViewById(R.id.tv_energy)
        val tvPublishEnable: TextView = markerView.findViewById(R.id.tv_publish)
        tvPublishEnable.visibility = if (isPublishEnable) View.VISIBLE else View.GONE
        // An empty noRewardNumKey gives bold highlight text such as "+5"; otherwise the text is
        // grey and the looked-up string follows the number, as "+5" plus that string and a
        // trailing space.
        if (bean.noRewardNumKey.isEmpty()) {
            tvMarker.typeface = Typeface.DEFAULT_BOLD
            tvMarker.setTextColor(getColorRes(R.color.content_1_p100))
            tvMarker.text = "+${bean.getTileEnergy(latLng, defaultZoom)}"
        } else {
            tvMarker.setTextColor(getColorRes(R.color.color_0b0b0b_40))
            val energy = bean.getTileEnergy(latLng, defaultZoom)
            val str = MainApp.instance.getString(bean.noRewardNumKey)
            tvMarker.text = "+$energy$str "
            tvMarker.typeface = Typeface.DEFAULT
        }
    }

    val collection: MarkerManager.Collection
     get() = (mapWrapper.markerManager.getCollection(markCollectionKey) ?:
        mapWrapper.markerManager.newCollection(markCollectionKey))!!

    fun hide(){
        // Cancelling the timer keeps a stale dismiss message from acting after a manual hide.
        dismissHandler.removeMessages(eventDismiss)
        isShowing = false
        marker.makeGone()
    }

    fun initCollection() {
        mapWrapper.markerManager.newCollection(markCollectionKey)
    }

    fun setOnMarkerClickListener(onMarkerClick: () -> Unit) {
        this.onMarkerClick = onMarkerClick
    }

    fun show(latLng: LatLng, bean: MapBlockBean?, isPublishEnable: Boolean){
        // A null bean leaves the current marker, bean and timer untouched.
        if (bean == null) return
        this.bean = bean
        val clickLat : LatLng

        if (marker == null) {
            clickLat = latLng
            updateEnergyAndEnable(clickLat, bean, isPublishEnable)
            iconGenerator.setContentView(markerView)
            iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))

            val collection = mapWrapper.markerManager.getCollection(markCollectionKey)
            marker = collection.addMarker(
                MarkerOptions()
                    .position(clickLat)
                    .zIndex(12f)
                    .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            )
            isShowing = true
            sendDismissEvent()
            // Returns before makeVisible because a newly added marker is already shown.
            return
        } else {
            clickLat = latLng
            updateEnergyAndEnable(clickLat, bean, isPublishEnable)
            //更新以前marker位置和bon的个数
            marker?.position = clickLat
            marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
        }
        sendDismissEvent()

        // Needed when the marker was hidden earlier by hide or by the timer.
        marker.makeVisible()
        isShowing = true
    }
}
