/*
 * Wraps a possibly null list of selected picture paths as one event object.
 */
package com.rallenia.obteto.common.bean

import androidx.annotation.Keep

/*
 * 选中图片路径事件
 */
@Keep
 class SelectedPicEvent {
    var pathList: List<String>? = null

    constructor(pathList: List<String>?) {
        this.pathList = pathList
    }
}
