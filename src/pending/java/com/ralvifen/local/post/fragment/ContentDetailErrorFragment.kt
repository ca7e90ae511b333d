/*
 * Shows a fallback detail page that has no post content and offers one action: the upgrade view
 * opens the app's own listing through MarketHelper.openAppDetailInGooglePlay. The click handler is
 * attached once the base class has set up the view.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.MarketHelper
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.bean.ContentItemBean
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType6Binding

class ContentDetailErrorFragment : BaseContentDetailFragment<ItemLayoutContentDetailType6Binding>() {
    /**
     * The inflated layout's root is itself the NestedScrollView, so it is returned as is.
     */
    override val scrollView: NestedScrollView
        get() = viewBind.root

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType6Binding {
        return ItemLayoutContentDetailType6Binding.inflate(inflater, container, false)
    }

    /**
     * Nothing from the item is shown on this page.
     */
    override fun bindDetailContent(item: ContentItemBean) {
    }

    private fun setUnknown() {
        viewBind.tvUnknownUpgrade.setOnSafeClickListener {
            // The package name from the application context names this app, so its own listing is
            // opened.
            MarketHelper.openAppDetailInGooglePlay(YacBaseApplication.context.packageName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUnknown()
    }
}
