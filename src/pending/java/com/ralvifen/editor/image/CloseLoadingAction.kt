/*
 * Callback that ignores the source path it gets and only closes the fragment's loading animation.
 */
package com.ralvifen.editor.image

/**
 * 关闭加载动画
 */
class CloseLoadingAction(private val fragment: PublishPictureFragment) : (String) -> Unit {
    override fun invoke(sourcePath: String) {
        fragment.closeLoading()
    }
}
