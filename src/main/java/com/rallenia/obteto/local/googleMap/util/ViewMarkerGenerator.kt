/*
 * Holds one content view and an optional bind callback; updateView passes data to that callback,
 * returning true when none is set.
 */
package com.rallenia.obteto.local.googleMap.util

import android.content.Context
import android.view.View

class ViewMarkerGenerator<T>(val contentView: View) {
    val context: Context = contentView.context
    var bindView: ((T, View) -> Boolean)? = null

    fun addBindView(viewBind: (T, View) -> Boolean) {
        this.bindView = viewBind
    }

    fun makeView(): View = contentView

    fun updateView(data: T): Boolean {
        return bindView?.invoke(data, contentView) ?: true
    }

}
