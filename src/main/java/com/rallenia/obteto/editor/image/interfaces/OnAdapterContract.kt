/*
 * Gives list items nullable access to images by position and an optional filter script.
 */
package com.rallenia.obteto.editor.image.interfaces

import com.rallenia.obteto.common.bean.PLogImage

interface OnAdapterContract {

    fun getItem(position: Int): PLogImage?

    fun getFilterScript(): String?

}
