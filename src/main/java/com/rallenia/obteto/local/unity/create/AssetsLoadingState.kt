/*
 * Holds whether the asset list shows loading, and for which id.
 */
package com.rallenia.obteto.local.unity.create

/**
 * 标识资产列表是否显示加载状态
 */
class AssetsLoadingState {
    var isShow: Boolean = false
    var id: String = ""
}
