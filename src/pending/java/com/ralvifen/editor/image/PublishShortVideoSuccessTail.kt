/*
 * Suspend extension that closes loading first, then runs the given callback.
 */
package com.ralvifen.editor.image

suspend fun PublishPictureFragment.publishShortVideoSuccessTail(
    callback: () -> Unit,
) {
    closeLoading()
    callback()
}
