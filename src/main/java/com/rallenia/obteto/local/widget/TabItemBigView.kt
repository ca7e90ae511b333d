/*
 * Shows one main-tab icon in a vertical layout and swaps between a MainTabConfig's normal and
 * selected icons. setTabConfig must run before setSelected, because config is lateinit and reading
 * it earlier throws.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.rallenia.obteto.databinding.ViewTabBigItemBinding
import com.rallenia.obteto.local.main.MainTabConfig

class TabItemBigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IMainTabItem {

    private val binding = ViewTabBigItemBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var config: MainTabConfig

    init {
        orientation = VERTICAL
        gravity = Gravity.NO_GRAVITY
    }

    /**
     * Only the icon changes: iconSelectedResId when selected, otherwise iconResId.
     */
    override fun setSelected(selected: Boolean) {
        binding.ivIcon.setImageResource(if (selected) config.iconSelectedResId else config.iconResId)
    }

    override fun setTabConfig(config: MainTabConfig) {
        this.config = config
        // A newly configured tab starts with the unselected icon.
        binding.ivIcon.setImageResource(config.iconResId)
    }
}
