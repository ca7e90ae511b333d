/*
 * Listens to the older single image to video composite helper. When composition starts, it opens a
 * time trace and pauses the fragment's audio. On success, it closes that trace and chooses where
 * the output goes. Publish entry points hand both video paths to the fragment's server upload.
 * Every other fromType returns the composited video over EventBus and finishes the host activity.
 */
package com.rallenia.obteto.editor.image

import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.util.TimeTraceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 旧 短视频输出回调
 */
internal class PublishPictureFragmentShortVideoOldListener(
    fragment: PublishPictureFragment
) : SingleImageTextCompositeHelper.OnVideoTextCompositeListener {

    private val fragment = fragment


    /**
     * The audio is paused here so that it stays quiet during composition.
     */
    override fun onBeginComposite() {
        TimeTraceUtil.instance.traceStart()
        fragment.audioPlayObserver?.pause()
    }

    override fun onCompositeSuccess(srcVideoPath: String, targetVideoPath: String) {
        TimeTraceUtil.instance.traceEnd(" clip video ")
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val timestamp = System.currentTimeMillis()
            withContext(Dispatchers.Main) {
                // Only these four fromType values upload to the server. Any other value takes the
                // local return path below.
                if (fragment.fromType == FromType.NATIVE_PUBLISH.value
                    || fragment.fromType == FromType.UNITY_PUBLISH.value
                    || fragment.fromType == FromType.SHARE_BON.value
                    || fragment.fromType == FromType.SHARE_TO_MOMENTS.value
                ) {
                    fragment.publishShortVideToServer(srcVideoPath, targetVideoPath)
                } else {
                    // On the local path, the audio is stopped at once and the user's
                    // EditorDBHelper entry is removed. Only then is the close event posted,
                    // followed by the result.
                    fragment.hideLoadingDialog()
                    fragment.audioPlayObserver?.stopNow()
                    fragment.userId?.let { EditorDBHelper.remove(it) }
                    EventBus.getDefault().post(CloseKitActivityEvent())
                    // The result is a list with one pair: 1 and the composited target video path.
                    val result = GalleryResultEvent(listOf(1 to targetVideoPath))
                    EventBus.getDefault().post(result)
                    //finish activity
                    fragment.activity?.finish()
                }
            }
        }
    }
}
