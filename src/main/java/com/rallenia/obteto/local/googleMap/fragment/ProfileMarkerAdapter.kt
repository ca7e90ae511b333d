/*
 * Map marker adapter for the profile marker. It inflates layout_map_my_marker and binds each
 * marker: the background is turned upside down, and the profile image is loaded by Glide as a
 * bitmap. The load uses ColorBgTransformation with color_profile_bg and shows a default cover as
 * the placeholder.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.local.glide.transformation.ColorBgTransformation
import com.rallenia.obteto.local.googleMap.util.MarkerDiff
import com.rallenia.obteto.local.googleMap.util.ViewMarkerAdapter

class ProfileMarkerAdapter(context: Context) : ViewMarkerAdapter<MyMarkerData>(context) {

    override fun bindMarkerView(data: MyMarkerData, view: View): Boolean {
        val markerDiff = MarkerDiff()
        val ivMyMarkerBg = view.findViewById<View>(R.id.ivMyMarkerBg)
        val ivMyMarkerProfile = view.findViewById<ImageView>(R.id.ivMyMarkerProfile)
        // Rotating by 180 degrees turns the background image upside down on every bind.
        ivMyMarkerBg.rotation = 180f
        // Glide.with(context) ties the request to that context's lifecycle. The load is
        // asynchronous, so the placeholder may show first.
        Glide.with(context)
            .asBitmap()
            .placeholder(R.drawable.ic_group_default_cover)
            .transform(ColorBgTransformation(context.getColor(R.color.color_profile_bg)))
            .load(data.url)
            .into(ivMyMarkerProfile)
        markerDiff.add(data.url)
        markerDiff.add(data.angle)
        // Always reports to the base adapter that binding succeeded.
        return true
    }

    override fun createMarkerView(markerData: MyMarkerData): View {
        // Inflating with a null parent means the root's XML layout params are not applied.
        return LayoutInflater.from(context).inflate(R.layout.layout_map_my_marker, null, false)
    }
}
