package com.rallenia.obteto.local.unity.fragment

import android.view.View

/**
 * Exposes the card views and load state of a page, plus per-view trace parameters.
 */
interface IVirtualIDView {
    /**
     * 当前的 View
     */
    val currentView: View?

    /**
     * 所有的 View
     */
    val allCardView: List<View>

    /**
     * 是否是加载完毕的状态
     */
    val isLoaded: Boolean

    /**
     * 实现该接口类就会返回对应 view 的 traceID
     */
    val tracParams: Map<String, String>
}
