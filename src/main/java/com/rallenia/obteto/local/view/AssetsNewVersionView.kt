/*
 * Puts an inflated layout that holds an icon inside a FrameLayout, which can drop its background
 * and show a dark or light icon. The binding is inflated in the constructor, so the other methods
 * can use it from the start.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewAssetsNewVersionBinding
import androidx.appcompat.content.res.AppCompatResources

class AssetsNewVersionView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    lateinit var binding: ViewAssetsNewVersionBinding

    init {
        initBinding()
    }

    fun initBinding() {
        binding = ViewAssetsNewVersionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun clearBackground(needClear: Boolean) {
        if (needClear) binding.flyBg.background = null
    }

    /**
     * resId holds a resolved Drawable, not an id. Glide loads it into the icon view, and the
     * default false picks the light drawable.
     */
    fun setMode(isDark: Boolean = false) {
        val resId = if (isDark) {
            AppCompatResources.getDrawable(context, R.drawable.icon_assets_new_version_dark)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.icon_assets_new_version_light)
        }
        Glide.with(context).load(resId).into(binding.ivIcon)
    }
}
