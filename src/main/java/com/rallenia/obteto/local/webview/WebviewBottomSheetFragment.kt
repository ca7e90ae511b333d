package com.rallenia.obteto.local.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.rallenia.obteto.web.WebViewFragment

/**
 * Written from its one caller (service/routePath OpenHtmlPageHandler, showType 1 and 2), as no file of the tree holds
 * it: the route's web page as a sheet over the top page. It hosts WebViewFragment with the route's arguments (url,
 * TargetPage, title, show_toolbar, expandedOffset); WebViewFragment sizes itself to the screen less expandedOffset.
 */
class WebviewBottomSheetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, WebViewFragment.newInstance(arguments)).commit()
        }
    }
}
