/*
 * Fills a LinearLayout with one inflated view per StateListItem, in list order; each item's
 * callback binds its view and receives its clicks.
 */
package com.rallenia.obteto.local.helper

import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * 用于代替 RecyclerView 渲染静态列表
 */
object StaticListHelper {
	/**
	 * 动态构建 LinearList
	 */
	fun buildStaticList(
		layoutView: LinearLayout,
		items: ArrayList<StateListItem>,
	) {
		// Clearing first lets repeated calls replace the rows instead of appending to them.
		layoutView.removeAllViews()
		val inflater = LayoutInflater.from(layoutView.context)
		for (index in items.indices) {
			val item = items[index]
			// With a null parent, the layout_ attributes on the item's root are not applied.
			val view = inflater.inflate(item.layoutId, null)
			item.bind.onBind(index, view)
			view.setOnClickListener {
				item.bind.onItemClick(index, it)
			}
			layoutView.addView(view)
		}
	}
}
