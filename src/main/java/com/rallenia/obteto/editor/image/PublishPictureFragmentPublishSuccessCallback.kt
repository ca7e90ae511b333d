/*
 * Hides the loading dialog, then runs the caller's callback once a publish succeeds.
 */
package com.rallenia.obteto.editor.image

/**
 * 发布成功回调
 */
internal fun PublishPictureFragment.publishSuccessCallback(callback: () -> Unit) {
    hideLoadingDialog()
    callback.invoke()
}
