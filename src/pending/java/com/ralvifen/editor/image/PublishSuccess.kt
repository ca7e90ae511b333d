/*
 * Runs after a publish: in the demo application, for content not from the gallery, it saves the
 * first image as a picture and any first video's raw file to the video collection. It then stores
 * the music id and, on the main thread, hides loading and calls back.
 */
package com.ralvifen.editor.image

import android.graphics.BitmapFactory
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.event.PublishData
import com.ralvifen.common.event.PublishVideoData
import com.ralvifen.common.utils.AppUtils
import com.ralvifen.common.utils.MediaSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TextCache

internal suspend fun PublishTextPictureFragment.publishSuccess(
    publishData: PublishData,
    isFromGallery: Boolean,
    callback: () -> Unit
) {
    activity?.also {
        if(AppUtils.isDemoApplication(it) && !isFromGallery){
            val publishVideoData: PublishVideoData? = publishData.videos?.firstOrNull()
            val appContext = BaseContext.getContext()
            MediaSaver.savePicture(
                appContext,
                BitmapFactory.decodeFile(publishData.images!![0].rawFile),
                null,
                true
            )
            publishVideoData?.rawVideo?.also { file ->
                MediaSaver.insertVideoToCollection(
                    BaseContext.getContext(),
                    file
                )
            }
        }
    }
    // An empty string is stored when no music was chosen.
    TextCache.musicPreference().set(publishData.music?.id?:"")
    // dismissLoading and callback run on Main whatever dispatcher called this.
    withContext(Dispatchers.Main) {
        dismissLoading()
        callback()
    }
}
