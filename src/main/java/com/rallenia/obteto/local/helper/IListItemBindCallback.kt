/*
 * Callbacks a list host fires, by item index, on bind and click.
 */
package com.rallenia.obteto.local.helper

import android.view.View

interface IListItemBindCallback {

    /**
     * 当VIew child 绑定的时候回调
     */
    fun onBind(index: Int, layoutView: View)

    fun onItemClick(index: Int, view: View)
}
