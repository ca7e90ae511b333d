/*
 * Binds a menu tab's name and selection into a RecyclerView row and recolors its text from a
 * time-weather observer, choosing a dark or normal color-state list by the reported dark flag.
 */
package com.ralvifen.local.unity.state.setting

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import utils.timeWeatherUtil

class UnityMaterialMenuTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tabTextView: AppCompatTextView = itemView.findViewById(R.id.btn_avatar_tab)
    private var isObservingTimeWeather = false

    fun bind(tab: ListUnityStateAsset, isSelected: Boolean) {
        tabTextView.text = tab.menu_name
        // The selected state feeds the color-state lists set below, so selected and unselected
        // tabs can differ in both color schemes.
        tabTextView.isSelected = isSelected
        // Registers the observer once per holder; later binds reuse the same
        // registration.
        if (isObservingTimeWeather) return
        isObservingTimeWeather = true
        timeWeatherUtil.observeTimeWeather { timeDawn, isDark ->
            if (isDark) {
                tabTextView.setTextColor(tabTextView.context.getColorStateList(R.color.btn_avatar_tab_text_color_dark))
            } else {
                tabTextView.setTextColor(tabTextView.context.getColorStateList(R.color.btn_avatar_tab_text_color))
            }
        }
    }
}
