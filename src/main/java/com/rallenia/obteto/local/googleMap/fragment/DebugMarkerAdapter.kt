/*
 * Builds debug map markers from a text-only layout showing whether the marker is a POI or a
 * showoff, with its title or nickname and its id.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.googleMap.bean.MapPoiBean
import com.rallenia.obteto.local.googleMap.bean.MapShowoffBean
import com.rallenia.obteto.local.googleMap.util.ViewMarkerAdapter
import com.rallenia.obteto.local.googleMap.widget.IMarker

class DebugMarkerAdapter(context: Context) : ViewMarkerAdapter<IMarker>(context) {
    override fun createMarkerView(t: IMarker): View {
        val layout = R.layout.layout_map_debug_marker
        return LayoutInflater.from(context).inflate(layout, null, false)
    }

    override fun bindMarkerView(data: IMarker, view: View): Boolean {
        // Only MapPoiBean and MapShowoffBean can be bound here, because every marker that is not a
        // POI is cast to MapShowoffBean below.
        val isPoi = data is MapPoiBean
        val stringBuilder = StringBuilder()

        if (isPoi) {
            data as MapPoiBean
            stringBuilder.append("POI\n")
            stringBuilder.append("title: ${data.title}\n")
            stringBuilder.append("id: ${data.poiSpaceId}")

        } else {
            data as MapShowoffBean
            stringBuilder.append("Showoff\n")
            stringBuilder.append("nickName: ${data.nickName}\n")
            stringBuilder.append("id: ${data.showOffId}")
        }
        // The three lines go into a single TextView, so the layout needs room for multi-line text.
        view.findViewById<TextView>(R.id.tvDebugMarkerInfo).text = stringBuilder.toString()
        return true
    }
}
