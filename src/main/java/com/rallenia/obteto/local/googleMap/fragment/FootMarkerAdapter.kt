/*
 * Builds footprint map markers. Each FootprintsMark gets a heat count badge, a background tinted
 * from the voice_emotion_color field of its showoff JSON, and its showoff image loaded through
 * Glide. Other marker types leave the inflated view unbound.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.databinding.LayoutMapMarksFootprintsBinding
import com.rallenia.obteto.local.footprints.viewmodel.FootprintsMark
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.googleMap.util.ViewMarkerAdapter
import com.rallenia.obteto.local.googleMap.widget.IMarker
import org.json.JSONObject

class FootMarkerAdapter(context: Context) : ViewMarkerAdapter<IMarker>(context) {
    override fun createMarkerView(t: IMarker): View {
        val layout = R.layout.layout_map_marks_footprints
        return LayoutInflater.from(context).inflate(layout, null, false)
    }

    override fun bindMarkerView(data: IMarker, view: View): Boolean {
        if (data is FootprintsMark) {
            val bind = LayoutMapMarksFootprintsBinding.bind(view)
            bind.tvCount.text = data.heat.formatLimit(999, "+")
            // The badge shows only when heat is above 1, so a single footprint shows no count.
            bind.llCountBackground.visibility = if (data.heat > 1) View.VISIBLE else View.GONE
            val showData = JSONObject(data.showOff.showData)
            bind.ivBg.imageTintList = ColorStateList.valueOf(
                try {
                    // optString returns an empty string for a missing key, which makes parseColor
                    // throw and falls through to the default color.
                    val value = showData.optString("voice_emotion_color") ?: throw Exception()
                    Color.parseColor(value)
                } catch (e: Exception) {
                    // 提供默认颜色，如果解析失败
                    val defaultColor = "#59FFA9"
                    val defaultColor2 = "#00000000"
                    // The constant #59FFA9 matches the six-digit pattern, so it is the color used;
                    // the transparent value applies only if that check fails.
                    Color.parseColor(if (defaultColor.matches("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex())) defaultColor else defaultColor2)
                }
            )
            // ivIconBuzz
            GlideModule.withContext(view.context)
                .loadUrl(data.showOff.showOffImage)
                .placeholder(R.drawable.icon_logo)
                .error(R.drawable.icon_logo)
                .into(bind.ivIconBuzz)
        }
        return true
    }
}
