/*
 * Contract for a tab item that takes a MainTabConfig and a selected flag.
 */
package com.rallenia.obteto.local.widget

import com.rallenia.obteto.local.main.MainTabConfig

interface IMainTabItem {
    fun setTabConfig(config: MainTabConfig)
    fun setSelected(selected:Boolean)
}
