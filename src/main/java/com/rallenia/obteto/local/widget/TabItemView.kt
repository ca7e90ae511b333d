/*
 * Shows one bottom-tab icon: setTabConfig stores a config and shows its normal icon, and
 * setSelected then swaps between the config's normal and selected icons.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.rallenia.obteto.databinding.ViewTabItemBinding
import com.rallenia.obteto.local.main.MainTabConfig

/**
 * 主界面底部Tab的图标项，选中时切换图标
 */
class TabItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IMainTabItem {
    /**
     * Inflating with this view as root attaches the tab layout as this view's child.
     */
    private val binding: ViewTabItemBinding =
        ViewTabItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only by setTabConfig, so calling setSelected first throws because this lateinit property
     * is still unset.
     */
    private lateinit var config: MainTabConfig

    fun getIconView(): ImageView {
        return binding.ivIcon
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.NO_GRAVITY
    }

    override fun setSelected(selected: Boolean) {
        binding.ivIcon.setImageResource(if (selected) config.iconSelectedResId else config.iconResId)
    }

    override fun setTabConfig(config: MainTabConfig) {
        this.config = config
        binding.ivIcon.setImageResource(config.iconResId)
    }
}
