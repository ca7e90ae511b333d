package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.rallenia.obteto.local.main.MainTabConfig
import org.json.JSONObject

/**
 * Bottom tab bar of the home page (ActMainNewBinding.navigationTab): one item per main tab, the
 * selected tab, a dot badge per tab, and a listener told when a tab is chosen.
 */
class MainBottomNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tabs = linkedMapOf<String, MainTabConfig>()
    private val icons = hashMapOf<String, ImageView>()
    private val dots = hashMapOf<String, View>()

    var selectedTab: String? = null
        private set

    var onTabSelectedListener: ((tabName: String, params: JSONObject?) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTabs(configs: List<MainTabConfig>) {
        removeAllViews()
        tabs.clear(); icons.clear(); dots.clear()
        configs.forEach { config ->
            val item = FrameLayout(context)
            val icon = ImageView(context).apply { setImageResource(config.iconResId) }
            val dot = View(context).apply { visibility = GONE }
            item.addView(icon, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            item.addView(dot, FrameLayout.LayoutParams(12, 12, Gravity.TOP or Gravity.END))
            item.setOnClickListener { switchTab(config.pageName) }
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs[config.pageName] = config
            icons[config.pageName] = icon
            dots[config.pageName] = dot
        }
    }

    /**
     * Selects the tab by name (unknown names are ignored) and tells the listener, also when the
     * tab is already selected, so a repeated tap can refresh it.
     */
    fun switchTab(tabName: String, params: JSONObject? = null) {
        if (!tabs.containsKey(tabName)) return
        selectedTab = tabName
        tabs.forEach { (name, config) ->
            icons[name]?.setImageResource(if (name == tabName) config.iconSelectedResId else config.iconResId)
        }
        onTabSelectedListener?.invoke(tabName, params)
    }

    fun showDotBadge(tabName: String) {
        dots[tabName]?.visibility = VISIBLE
    }

    fun hideDotBadge(tabName: String) {
        dots[tabName]?.visibility = GONE
    }
}
