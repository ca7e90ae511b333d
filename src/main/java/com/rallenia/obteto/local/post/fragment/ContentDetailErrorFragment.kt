/*
 * Shows a detail card whose one action, set up in setUnknown after the view is created, opens the
 * Google Play page for the app's own package.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.MarketHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType6Binding
import com.rallenia.obteto.local.post.bean.ContentItemBean

/**
 * unknown版本更新相关
 */
class ContentDetailErrorFragment : BaseContentDetailFragment<ItemLayoutContentDetailType6Binding>() {
    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ItemLayoutContentDetailType6Binding.inflate(inflater, container, false)

    /**
     * Left empty, so the item bean plays no part in this card.
     */
    override fun commonSetting(item: ContentItemBean) {
    }

    override val rootNestedScrollView: NestedScrollView get() = viewBind.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base onViewCreated, the first point where this class touches the binding.
        setUnknown()
    }

    // -------------------------------------------
    // *** unknown相关 ***
    // -------------------------------------------
    fun setUnknown() {
        viewBind.tvUnknownUpgrade.setOnSafeClickListener {
            // The package name is read at click time from the application context, so the store
            // page is always the installed app's own.
            val packagName = YacBaseApplication.context.packageName
            MarketHelper.openAppDetailInGooglePlay(packagName)
        }
    }
}
