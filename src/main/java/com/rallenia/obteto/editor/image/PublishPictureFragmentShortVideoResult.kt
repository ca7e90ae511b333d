/*
 * Routes a finished short video to one of two places. When fromPrePage is 2, the output path goes
 * back as a gallery result over EventBus, the user's EditorDBHelper entry is removed and the
 * activity finishes. Otherwise both paths go to the server upload, with the source video path
 * first.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.editor.db.EditorDBHelper
import org.greenrobot.eventbus.EventBus

/**
 * 短视频发布成功数据处理
 */
internal fun PublishPictureFragment.publishShortVideoResult(outputPath: String, videoPath: String?) {
    if (fromPrePage == 2) {
        hideLoadingDialog()
        userId?.let { EditorDBHelper.remove(it) }
        EventBus.getDefault().post(CloseKitActivityEvent())
        val result = GalleryResultEvent(listOf(1 to outputPath))
        EventBus.getDefault().post(result)
        //finish activity
        activity?.finish()
    } else {
        publishShortVideToServer(videoPath, outputPath)
    }
}
