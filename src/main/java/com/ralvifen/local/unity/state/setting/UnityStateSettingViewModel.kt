/*
 * Holds the data of the state-setting screen. initFromIntent copies the intent extras into the
 * public fields, then measures the first image or video in publishData to set width and height,
 * swapping them for rotated media. fetchUnityStateList caches the loaded list in unityStateList.
 * saveUnityState sends the chosen bean as JSON and posts it to stateLiveData. Listeners registered
 * through addLoadingStatusCallback receive every notifyLoadingStatus call. saveMedia requests
 * storage permission before copying the raw photo or video to the gallery, and initFromIntent must
 * run before any media sizing because updateMediaSize reads the publishData and storyType it sets.
 */
package com.ralvifen.local.unity.state.setting

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.toJson
import com.ralvifen.common.video.VideoClipManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.service.dress.UnityMomentEditService
import com.rallenia.obteto.local.unity.state.setting.ListUnityStateBean
import com.rallenia.obteto.local.unity.state.setting.UnityStateBean
import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.ralvifen.local.service.publish.task.PublishData
import com.rallenia.obteto.local.storyConsume.StoryType
import com.rallenia.obteto.local.unity.material.DownLoadStatus
import service.dress.ResourceDataService
import service.friend.friendServiceManager
import unnamed.PrivacyLogger
import java.io.File

class UnityStateSettingViewModel : ViewModel() {

    var publishData: PublishData? = null
    var unityStateList: ListUnityStateBean? = null
    var selectedStateId = ""
    var description = ""
    var extraInfo = ""
    var downloadStatus = DownLoadStatus.LOADING
    var loadStatus = DownLoadStatus.LOADING
    var storyType = StoryType.NO_TEXT
    var width = 0
    var height = 0
    var previousPage = ""
    var eventJson = ""
    /**
     * Created on first use; listeners are called in the order they were added, and removal matches
     * by equality, so a caller must pass the same lambda instance it registered.
     */
    private val loadingStatusCallbackList by lazy {
        ArrayList<(String, Boolean) -> Unit>()
    }

    val stateLiveData = MutableLiveData<UnityStateBean>()

    fun saveUnityState(bean: UnityStateBean?, onRequestCallback: OnRequestCallBack) {
        // A null bean is sent as an empty string and still sets stateLiveData to null; setValue is
        // the LiveData call that must run on the main thread.
        UnityMomentEditService.instance.selectState(bean?.toJson() ?: "", onRequestCallback)
        stateLiveData.setValue(bean)
    }

    // Its JVM name clashed with the property unityStateList's setter.
    @JvmName("applyUnityStateList")
    private fun setUnityStateList(bean: ListUnityStateBean?) {
        unityStateList = bean
    }

    fun notifyLoadingStatus(itemId: String, loaded: Boolean) {
        // Every registered listener receives the same item id and loaded flag.
        loadingStatusCallbackList.forEach { it.invoke(itemId, loaded) }
    }

    fun fetchUnityStateList(success: (ListUnityStateBean)->Unit, failed: (String)->Unit)  {
        // The state list is A's ResourceDataService "getlistwithmenu" (the placeholder StateListRequester).
        ResourceDataService.getListWithMenu(object : ResourceDataService.ResultCallback<ListUnityStateBean> {
            override fun onSuccess(result: ListUnityStateBean?) {
                // A JSON null answer (A's callback hands T?) goes to failed, with no message.
                val bean = result ?: return failed("")
                // The list is stored before success runs, so the success callback can already read
                // unityStateList.
                setUnityStateList(bean)
                success.invoke(bean)
            }

            override fun onFailure(errorMessage: String) {
                failed(errorMessage)
            }
        })
    }

    fun initFromIntent(intent: Intent) {
        // Missing extra, or no asset along the chain, gives an empty id.
        selectedStateId =
            intent.getStringExtra("key_sprite_id")?.let { packageId ->
                friendServiceManager.getFriendInfo(packageId).infos?.firstOrNull()
                    ?.stateInfo?.fileInfo?.firstOrNull()?.asset_id?.toString()
            } ?: ""
        // A missing extra falls back to NO_TEXT, while an extra of any other type makes the cast
        // throw ClassCastException.
        storyType = (intent.getSerializableExtra("STORY_TYPE_KEY") ?: StoryType.NO_TEXT) as StoryType
        publishData = intent.getSerializableExtra("push_data") as PublishData?
        updateMediaSize(storyType)
        // Calling toString on a missing extra yields the text "null" rather than an empty string;
        // the same holds for previousPage.
        eventJson = intent.getStringExtra("event_json").toString()
        previousPage = intent.getStringExtra("KEY_PREVIOUS_PAGE").toString()
        LogUtils.d("UnityStateViewModel", "selectStateId:$selectedStateId")
    }

    /**
     * Only the first video or image is measured; if there is no path or no file, width and height
     * keep their earlier values, which start at 0.
     */
    private fun updateMediaSize(type: StoryType) {
        when (type) {
            StoryType.VIDEO, StoryType.LIVE -> {
                val file = publishData?.videos?.get(0)?.containTextVideo.orEmpty()
                if (file.isEmpty()) return
                val videoInfo = VideoClipManager.instance.getVideoInfo(file)
                if (videoInfo.fileExists()) {
                    // Swap dimensions for videos rotated by 90 or 270 degrees
                    val size = if (videoInfo.getVideoRotation() == 90 || videoInfo.getVideoRotation() == 270) {
                        Size(videoInfo.getHeight(), videoInfo.getWidth())
                    } else {
                        Size(videoInfo.getWidth(), videoInfo.getHeight())
                    }
                    width = size.width
                    height = size.height
                    publishData?.imageUrl = file
                }
            }

            else -> {
                val file = publishData?.images?.firstOrNull()?.containTextFile.orEmpty()
                if (file.isEmpty() || !File(file).exists()) return
                // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and
                // outHeight, without allocating a bitmap.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file, options)
                // The EXIF orientation of the file is turned into degrees, so the same 90/270 swap
                // applies to photos as to videos.
                val degree = BitmapUtils.orientationToDegree(
                    BitmapUtils.getBitmapOrientation(MainApp.getInstance(), file)
                )
                width = if (degree == 90 || degree == 270) options.outHeight else options.outWidth
                height = if (degree == 90 || degree == 270) options.outWidth else options.outHeight
                publishData?.imageUrl = file
            }
        }
    }

    fun addLoadingStatusCallback(loadingStatusCallback: (String, Boolean) -> Unit) {
        loadingStatusCallbackList.add(loadingStatusCallback)
    }

    fun removeLoadingStatusCallback(loadingStatusCallback: (String, Boolean) -> Unit) {
        loadingStatusCallbackList.remove(loadingStatusCallback)
    }

    // Typed as the Activity it is used as: the state-setting screen (UnityStateSettingActivity) waits in src/pending.
    fun saveMedia(unityStateSettingActivity: Activity, publishData: PublishData?, callBack: () -> Unit) {
        // With a null publishData nothing is saved and callBack is never invoked.
        if (publishData != null) {
            // Only the first lambda saves media; the other handlers either just log the privacy
            // choice or call callBack, so callBack can run without anything being saved.
            RequestPermissionUtil.requestPermission(unityStateSettingActivity,
                RequestPermissionUtil.STORAGE_PERMISSIONS,
                {
                    when (storyType) {
                        StoryType.PHOTO -> {
                            if (publishData.images?.firstOrNull()?.rawFile != null) {
                                // The whole raw file is decoded into a bitmap before saving, and
                                // only the first image is saved.
                                MediaSaver.savePicture(unityStateSettingActivity, BitmapFactory.decodeFile(publishData.images!![0].rawFile), null, true,0)
                            }
                        }

                        StoryType.VIDEO -> {
                            publishData.videos?.firstOrNull()?.rawVideo?.let {
                                // After a video is copied into the collection, its raw file is
                                // deleted; LIVE below keeps its raw file.
                                MediaSaver.insertVideoToCollection(unityStateSettingActivity, it)
                                publishData.videos?.firstOrNull()?.rawVideo?.let { video ->
                                    FileUtils.deletedFile(video)
                                }
                            }
                        }

                        StoryType.LIVE -> {
                            publishData.videos?.firstOrNull()?.rawVideo?.let {
                                MediaSaver.insertVideoToCollection(unityStateSettingActivity, it)
                            }
                        }

                        else -> {}

                    }
                    callBack()
                },
                {
                    callBack()
                },
                {},
                {
                    PrivacyLogger.log("agree")
                },
                {
                    PrivacyLogger.log("disagree")
                    callBack()
                },{},{},{
                    callBack()
                })
        }
    }

}
