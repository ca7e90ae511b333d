package com.rallenia.obteto.live.ui.widget

/**
 * 游戏选择监听器
 */
interface OnGameSelectedListener {

    /**
     * 当点击游戏时触发
     */
    fun onGameSelected(gameId: String)
}
