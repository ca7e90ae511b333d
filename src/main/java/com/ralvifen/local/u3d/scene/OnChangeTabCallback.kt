/*
 * Runs the given operation callback at once and does nothing else.
 */
package com.ralvifen.local.u3d.scene


import com.rallenia.obteto.local.u3d.scene.IOperateCallback
internal fun onChangeTabCallback(callback: IOperateCallback) {
    callback.invoke()
}
