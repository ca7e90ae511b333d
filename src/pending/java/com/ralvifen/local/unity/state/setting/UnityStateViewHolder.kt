/*
 * Binds one list row for a UnityStateBean, filling the thumbnail, name, loading indicator and
 * new-version badge. The row gets a rounded background when it is selected. Each bind call works
 * out these states from the bean and the selected flag. A theme observer callback then supplies
 * the text colors, the background drawable and the mode of each indicator for dark or light
 * themes.
 */
package com.ralvifen.local.unity.state.setting

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.local.view.AssetsLoadingView
import com.ralvifen.local.view.AssetsNewVersionView
import com.rallenia.obteto.R
import unnamed.ImageLoader
import utils.timeWeatherUtil

class UnityStateViewHolder(private val domain: String, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    private val container : ConstraintLayout = itemView.findViewById(R.id.container)
    private val icon: AppCompatImageView = itemView.findViewById(R.id.tv_icon)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tv_name)
    private val loadingView: AssetsLoadingView = itemView.findViewById(R.id.alv)
    private val newVersionView: AssetsNewVersionView = itemView.findViewById(R.id.anv)

    /**
     * A null data takes the not-shown and supported branches, which hides the loading view and the
     * badge and leaves the name empty.
     */
    fun bind(data: UnityStateBean?, selected: Boolean) {
        loadingView.clearBackground(true)
        val color = itemView.context.getColor(R.color.white_40)
        val currentLoadingViewVisibility = loadingView.visibility
        val loadingViewVisibility: Int
        if (data?.isShow() == true) {
            icon.setColorFilter(color)
            loadingViewVisibility = View.VISIBLE
        } else {
            // DST keeps the icon's own pixels, so this clears any visible tint that an earlier
            // bind of this recycled row left with the default mode.
            icon.setColorFilter(color, PorterDuff.Mode.DST)
            loadingViewVisibility = View.GONE
        }
        newVersionView.clearBackground(true)
        if (data?.unsupported == true) {
            icon.alpha = 0.2f
            // Same dark color with an alpha prefix, which dims the name to match the icon's 0.2
            // alpha.
            nameView.setTextColor(Color.parseColor("#660b0b0b"))

            newVersionView.visibility = View.VISIBLE
        } else {
            icon.alpha = 1f
            nameView.setTextColor(Color.parseColor("#0b0b0b"))

            newVersionView.visibility = View.GONE
        }
        ImageLoader.with(itemView).load(domain + data?.thumb_path).into(icon)
        nameView.text = data?.show_name
        // The light drawable is the default, and the theme callback may replace it before the
        // selected branch below uses it.
        var bgResId: Int= R.drawable.bg_0b0b0b_round_16_stroke_1
        // Apply light or dark styling depending on the current theme
        timeWeatherUtil()
                .observeTheme { attrs, isDarkThemeOn ->
                    if (isDarkThemeOn) {
                        bgResId = R.drawable.bg_0b0b0b_round_16_stroke_dark
                        // When the callback runs, these color state lists replace the colors set
                        // by the unsupported branch above.
                        nameView.setTextColor(nameView.context.getColorStateList(R.color.btn_avatar_tab_text_color_dark))
                    } else {
                        bgResId = R.drawable.bg_0b0b0b_round_16_stroke_1
                        nameView.setTextColor(nameView.context.getColorStateList(R.color.btn_avatar_tab_text_color))
                    }
                    loadingView.setMode(isDarkThemeOn)
                    newVersionView.setMode(isDarkThemeOn)
                    // Loading view visibility is written only from this callback, and only when
                    // the computed value differs from the visibility captured before binding.
                    if (currentLoadingViewVisibility != loadingViewVisibility) {
                        loadingView.visibility = loadingViewVisibility
                    }
                }
        // Selection drives both the name's selected state, which its color state list reacts to,
        // and whether the container gets bgResId or no background.
        nameView.isSelected = selected
        if (selected) {
            container.setBackgroundResource(bgResId)
        } else {
            container.background = null
        }
    }
}
