/*
 * Shows a single popup marker for a map block, draws an inflated layout into a bitmap icon, and
 * hides the popup again after a delay. showMarker fills the layout through bindContent and renders
 * it with the IconGenerator. On the first call it adds a marker to a named MarkerManager
 * collection; on later calls it moves the existing marker and gives it a new icon. Each show
 * restarts a main-looper Handler timer that calls hideMarker after 4000 ms. The marker object is
 * kept after hiding and reused on the next show.
 */
package com.ralvifen.local.googleMap.bZone

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralvifen.common.utils.getString
import com.ralvifen.local.MainApp
import com.ralvifen.local.googleMap.bean.MapBlockBean
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.R
import unnamed.MapWrapper
import unnamed.ResourceUtil
import unnamed.hideMarker
import unnamed.refreshMarker

/**
 * zoneType is only passed on to bean.getTileEnergy when the energy text is built.
 */
class MapBonPopMarker(private val mapWrapper: MapWrapper,private val zoneType:Int) {

    /**
     * isShown is set by showMarker and cleared by hideMarker; isPublish holds the last flag passed
     * to bindContent.
     */
    private var isShown=false
    private var isPublish=false

    private val hideMessageId=100
    private val hideDelayMs=4000L
    private val collectionKey:String="B_ZONE_MARKER"

    var marker: Marker?=null

    /**
     * Returns the existing collection for the key or creates it. showMarker's first call looks the
     * collection up with getCollection directly, so it must already exist through this getter or
     * createCollection.
     */
    val collection: MarkerManager.Collection
        get() = mapWrapper.getMarkerManager().getCollection(collectionKey) ?: mapWrapper.getMarkerManager().newCollection(collectionKey)

    val iconGenerator by lazy {
        IconGenerator(MainApp.startTime)
    }

    val markerView: View by lazy {
        LayoutInflater.from(MainApp.startTime).inflate(R.layout.layout_map_pop_bon, null)
    }

    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread, where the marker is
     * changed.
     */
    private val hideHandler:Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == hideMessageId) {
                hideMarker()
            }
        }
    }

    fun hideMarker(){
        // Cancels a pending timed hide, so an earlier countdown cannot fire again after a manual
        // hide.
        hideHandler.removeMessages(hideMessageId)
        isShown=false
        marker.hideMarker()
    }

    fun createCollection(){
        mapWrapper.getMarkerManager().newCollection(collectionKey)
    }

    fun isPublish():Boolean{
        return isPublish
    }

    fun isShown():Boolean{
        return isShown
    }

    /**
     * Removing first makes repeated shows restart the countdown instead of stacking it: a show at
     * 0 s and another at 3 s hide the popup at 7 s.
     */
    fun scheduleHide(){
        hideHandler.removeMessages(hideMessageId)
        hideHandler.sendEmptyMessageDelayed(hideMessageId,hideDelayMs)
    }

    fun showMarker(lat:LatLng, bean:MapBlockBean?, isPublish:Boolean){
        if(bean==null){
            return
        }
        // First show: the content is bound before makeIcon so the bitmap has the new text, and the
        // zero-colour drawable leaves the background transparent.
        if(marker==null){
            bindContent(lat,bean,isPublish)
            iconGenerator.setContentView(markerView)
            iconGenerator.setBackground(ColorDrawable(0))
            marker= mapWrapper.getMarkerManager().getCollection(collectionKey).addMarker(MarkerOptions().apply {
                position(lat)
                zIndex(12f)
                icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            })
            isShown=true
            scheduleHide()
            return
        }
        // Later shows reuse the content view set on the first call, so only the text is rebound
        // and the icon re-rendered. isShown becomes true even if the marker had been hidden.
        bindContent(lat,bean,isPublish)
        marker?.position=lat
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
        scheduleHide()
        marker.refreshMarker()
        isShown=true
    }

    @SuppressLint("SetTextI18n")
    fun bindContent(lng:LatLng, bean: MapBlockBean, isPublish:Boolean){
        this@MapBonPopMarker.isPublish=isPublish
        val tvEnergy =markerView.findViewById<TextView>(R.id.tv_energy)
        val tvPublish=markerView.findViewById<TextView>(R.id.tv_publish)
        tvPublish.visibility = if(isPublish)View.VISIBLE else View.GONE
        // An empty key gives bold, full-colour text such as "+5". Otherwise the text is dimmed and
        // regular weight, and the string looked up by the key is appended with a trailing space.
        if(bean.noRewardNumKey.isEmpty()){
            tvEnergy.typeface = Typeface.DEFAULT_BOLD
            tvEnergy.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))
            tvEnergy.text="+"+bean.getTileEnergy(lng,zoneType)
        }else{
            tvEnergy.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b_40))
            tvEnergy.text="+"+bean.getTileEnergy(lng,zoneType)+getString(MainApp.startTime,bean.noRewardNumKey)+" "
            tvEnergy.typeface = Typeface.DEFAULT
        }
    }

}
