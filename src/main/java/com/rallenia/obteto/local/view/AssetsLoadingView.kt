/*
 * Wraps an inflated layout in a FrameLayout that shows an indeterminate progress indicator, with
 * calls to remove the layout's background and to switch the progress drawable between dark and
 * light variants. The binding is created during construction, so both calls can be used on any
 * instance once it is built.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewAssetsLoadingBinding
import androidx.appcompat.content.res.AppCompatResources

class AssetsLoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    lateinit var binding: ViewAssetsLoadingBinding

    init {
        initBinding()
    }

    fun initBinding() {
        // Passing this view with attachToRoot true adds the inflated layout as a child here.
        binding = ViewAssetsLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun clearBackground(needClear: Boolean) {
        if (needClear) binding.flyBg.background = null
    }

    /**
     * With the default false the light drawable is used.
     */
    fun setMode(isDark: Boolean = false) {
        val drawable = if (isDark) {
            AppCompatResources.getDrawable(context, R.drawable.progress_assets_loading_dark)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.progress_assets_loading)
        }
        binding.pb.indeterminateDrawable = drawable
    }
}
