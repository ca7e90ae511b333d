package com.rallenia.obteto.common

/**
 * Which way the preview moves when loading more images; passed back unchanged in the completion
 * callback.
 */
enum class PreviewDirection {
    LEFT, // 向左
    RIGHT // 向右
}
