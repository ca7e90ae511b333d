/*
 * Hides the loading dialog, then runs the caller's callback after a short video is published.
 */
package com.rallenia.obteto.editor.image

/**
 * 短视频发布成功回调
 */
internal fun PublishPictureFragment.publishShortVideoSuccessCallback(callback: () -> Unit) {
    hideLoadingDialog()
    callback.invoke()
}
