/*
 * Contract for a game on the create page: setup with owners and a callback, a play-intro pop-up,
 * and back-button handling.
 */
package com.rallenia.obteto.live.ui.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

interface CommonGame {

    fun init(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, callback: LiveCreateCallBack)

    /**
     * 触发游戏玩法介绍POP
     */
    fun showGameDescPop()


    /**
     * 创建页返回按钮触发
     * @return true消化事件,false不消化
     */
    fun onCreatePageBack(): Boolean
}
