/*
 * Tab callbacks for a tap and for a change with JSON params; both default to doing nothing.
 */
package com.rallenia.obteto.local.main

import org.json.JSONObject

/**
 * 每个 Tab 需要实现的操作接口;
 */
interface ITabAction {

    fun onTabTapTap() {}

    fun onTabChanged(params: JSONObject) {}

}
