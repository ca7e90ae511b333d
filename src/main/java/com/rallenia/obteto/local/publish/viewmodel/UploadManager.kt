/*
 * Uploads a post's media and reports progress, success or failure to the caller. The public
 * uploadPhoto sends a lone video to uploadVideo and sends any other list through ImageUploadUtils.
 * uploadVideo either uploads a clip directly or first compresses it with
 * BackgroundVideoGenerateKit, then hands off to performUpload. On success the remote URLs are
 * written back into the CopiedImageModel items, serialized into map["post_media"], and onSuccess
 * is called; on failure map is flagged and a Failure status goes to the callback. Progress is
 * smoothed by updateProgress, which counts lastEmittedProgress up one step at a time on the
 * main-thread handler, so that counter and the handler's queue are shared by every upload path.
 */
package com.rallenia.obteto.local.publish.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import com.rallenia.obteto.local.publish.model.ImageType
import com.rallenia.obteto.local.publish.ugckit.module.BackgroundVideoGenerateKit
import com.rallenia.obteto.local.publish.utils.FileUploadDelegateImpl
import com.rallenia.obteto.local.utils.ImageUploadUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each start resets lastEmittedProgress and each finish clears all queued ticks on the handler, so
 * two uploads running at once on one instance would interfere with each other's progress.
 */
class UploadManager(private val application: Application) {
    /**
     * Progress ticks run on the main looper, and removeCallbacksAndMessages(null) on this handler
     * is how every pending tick is stopped.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only performUpload uses it, so image-only uploads never create it.
     */
    val fileUploadDelegateImpl by lazy { FileUploadDelegateImpl(application) }
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Last percentage sent in an InProgress status. updateProgress only ever raises it, so a
     * target at or below it emits nothing.
     */
    var lastEmittedProgress = 0


    /**
     * Expects a non-empty mediaList, since the first item is read before the size check. A single
     * video goes to uploadVideo with ratio 0.95; any other list, including several items with
     * videos among them, is uploaded through the image uploader by local path.
     */
    fun uploadPhoto(
        mediaList: List<CopiedImageModel>,
        map: HashMap<String, Any>,
        flow: MutableSharedFlow<PublishStatus>,
        onSuccess: () -> Unit,
        callback: (PublishStatus) -> Unit
    ) {
        if (mediaList[0].type == ImageType.VIDEO && mediaList.size == 1) {
            uploadVideo(mediaList, map, flow, 0.95f, onSuccess, callback)
        } else {
            // currentTime marks the previous progress callback, and time holds the last gap longer
            // than 100 ms, divided by 10 to get the tick delay. For example, callbacks 300 ms
            // apart give a 30 ms tick, so about ten one-point steps fit into each gap.
            var currentTime = System.currentTimeMillis()
            var time = System.currentTimeMillis()
            lastEmittedProgress = 0
            val pathList = mediaList.map { model ->
                model.localPath
            }
            // The same copy is handed to the uploader and, on failure, stored in map as
            // copiedPaths.
            val imagePathList = ArrayList(pathList)
            uploadPhoto(imagePathList, {
                // The step interval follows the time between progress callbacks longer than 100 ms
                val interval = System.currentTimeMillis() - currentTime
                if (interval > 100L) time = interval
                currentTime = System.currentTimeMillis()
                // Image progress is scaled by 0.9, so a report of 50 targets 45.
                updateProgress(flow, (it * 0.9).toInt(), map, time / 10, callback)
            }) { resultMap ->
                handler.removeCallbacksAndMessages(null)
                // On success, each model whose localPath is a key takes the pair's first value as
                // url and the second (or "" when null) as both remoteUrl and coverRemotePath.
                // Models missing from the map keep their old values.
                resultMap?.let {
                    mediaList.forEach { model ->
                        resultMap[model.localPath]?.let {
                            model.url = it.first
                            model.remoteUrl = resultMap[model.localPath]?.second ?: ""
                            model.coverRemotePath = resultMap[model.localPath]?.second ?: ""
                        }
                    }
                    val jsonData = generateJsonFromMediaList(mediaList)
                    map["post_media"] = jsonData
                    map["uploadImageSuccess"] = true
                    onSuccess()
                } ?: run {
                    // On failure the local paths go into map under copiedPaths, and
                    // uploadImageSuccess is set to false before the Failure status is sent.
                    map["copiedPaths"] = imagePathList
                    map["uploadImageSuccess"] = false
                    publishStatusFailure(map, flow, callback)
                }
            }
        }
    }


    /**
     * Adapts ImageUploadUtils.upload to a single completion: the result map on success, or null on
     * failure with the error message dropped. Progress is converted to Long.
     */
    private fun uploadPhoto(
        imagePathList: ArrayList<String>,
        overallProgress: (Long) -> Unit,
        function: (Map<String, Pair<String, String?>>?) -> Unit,
    ) {
        // An empty list skips the uploader and reports null at once, which the caller treats as
        // failure.
        if (!imagePathList.isNullOrEmpty() && imagePathList.size > 0) {
            ImageUploadUtils.upload(
                imagePathList,
                "post-image",
                { resultMap ->
                    function(resultMap)
                },
                { resultMap, errorMessage ->
                    function(null)
                },
                overallProgress = { progress ->
                    overallProgress(progress.toLong())
                }
            )
        } else {
            function(null)
        }
    }

    /**
     * Every InProgress and Failure status reaches the caller through here. Success is signalled
     * separately through onSuccess.
     */
    private fun emitStatus(
        flow: MutableSharedFlow<PublishStatus>,
        value: PublishStatus,
        callback: (PublishStatus) -> Unit
    ) {
        callback(value)
    }


    /**
     * Always writes both "images" and "videos" keys, and at most one of the two arrays is
     * non-empty.
     */
    private fun generateJsonFromMediaList(mediaList: List<CopiedImageModel>): JSONObject {
        val jsonObject = JSONObject()
        val imageArray = JSONArray()
        val videoArray = JSONArray()
        if (mediaList.isNotEmpty() && mediaList.size == 1 && mediaList[0].type == ImageType.VIDEO) {
            val media = mediaList[0]
            val videoObject = JSONObject()
            videoObject.put("height", media.height)
            videoObject.put("width", media.width)
            // A video without a screenshot URL falls back to its local coverPath.
            videoObject.put("url", media.url.ifEmpty { media.coverPath })
            videoObject.put("coverRemotePath", media.coverRemotePath)
            videoObject.put("coverRemoteUri", media.coverRemoteUri)
            videoObject.put("coverPath", media.coverPath)
            videoObject.put("video_url", media.remoteUrl)
            videoObject.put("full_video_url", media.fullRemoteUrl)
            videoObject.put("localPath", media.localPath)
            videoArray.put(videoObject)
        } else {
            for (media in mediaList) {
                val imageObject = JSONObject()
                // type is 0 for NORMAL and 1 for any other ImageType, which includes videos when
                // the list has several items.
                imageObject.put("type", if (media.type == ImageType.NORMAL) 0 else 1)
                imageObject.put("height", media.height)
                imageObject.put("width", media.width)
                imageObject.put("url", media.url)
                imageObject.put("remoteUrl", media.remoteUrl)
                imageObject.put("localPath", media.localPath)
                imageArray.put(imageObject)
            }
        }
        jsonObject.put("images", imageArray)
        jsonObject.put("videos", videoArray)
        return jsonObject
    }


    /**
     * Uploads the video and cover of mediaList[0] and writes the returned URIs back onto that
     * item. Video progress covers (progressRatio − 0.1) × 100 points above startProgress. With the
     * defaults, video progress 50 gives 50 × 0.85, truncated to 42.
     */
    private fun performUpload(
        mediaList: List<CopiedImageModel>,
        videoPath: String,
        coverPath: String,
        map: HashMap<String, Any>,
        flow: MutableSharedFlow<PublishStatus>,
        progressRatio: Float = 0.95f,
        startProgress: Int = 0,
        onSuccess: () -> Unit, callback: (PublishStatus) -> Unit
    ) {
        val localVideoUri = Uri.parse(videoPath)
        // Success and failure both clear queued ticks before onSuccess or the Failure status, so
        // no stale InProgress follows them. Cover progress is based on (progressRatio − 0.1) × 100
        // without startProgress. After compression (ratio 0.475) its targets therefore never
        // exceed 47, the value the video stage starts from.
        fileUploadDelegateImpl.uploadVideoWithThumbnail(
            localVideoUri,
            Uri.parse(coverPath),
            onSuccess = { localUri, originUri, video, coverRemotePath, screenshotUri ->
                mediaList[0].url = screenshotUri.toString()
                mediaList[0].remoteUrl = video.toString()
                mediaList[0].fullRemoteUrl = originUri.toString()
                mediaList[0].coverRemotePath = coverRemotePath.toString()
                mediaList[0].coverRemoteUri = screenshotUri.toString()
                val jsonData = generateJsonFromMediaList(mediaList)
                map["post_media"] = jsonData
                map["uploadImageSuccess"] = true
                handler.removeCallbacksAndMessages(null)
                onSuccess()
            },
            onFail = { localUri, uploadStatus, uploadException ->
                val pathList = mediaList.map { it.localPath }
                map["copiedPaths"] = ArrayList(pathList)
                map["uploadImageSuccess"] = false
                handler.removeCallbacksAndMessages(null)
                publishStatusFailure(map, flow, callback)
            },
            onProgress = { localUri, progress, taskId ->
                val updateProgress = (progress.toInt() * (progressRatio - 0.1)).toInt() + startProgress
                updateProgress(flow, updateProgress, map, callback = callback)
                LogUtils.d(
                    "VideoCompression",
                    "upload lastEmittedProgress: $lastEmittedProgress  targetProgress: $updateProgress"
                )
            },
            onImageProgress = { progress, taskId ->
                updateProgress(
                    flow,
                    ((progress * 0.1).toInt() + (progressRatio - 0.1) * 100).toInt(),
                    map,
                    callback = callback
                )
            },
            onCanceled = {
                publishStatusFailure(map, flow, callback)
            })
    }

    /**
     * Clears queued ticks before reporting, so no queued InProgress is delivered after the Failure
     * status.
     */
    private fun publishStatusFailure(
        map: HashMap<String, Any>,
        flow: MutableSharedFlow<PublishStatus>,
        callback: (PublishStatus) -> Unit
    ) {
        handler.removeCallbacksAndMessages(null)
        emitStatus(flow, PublishStatus.Failure(map), callback)
    }

    // Raises the emitted progress by one every intervalTime until it reaches targetProgress
    private fun updateProgress(
        flow: MutableSharedFlow<PublishStatus>,
        targetProgress: Int,
        map: HashMap<String, Any>,
        intervalTime: Long = 10,
        callback: (PublishStatus) -> Unit
    ) {
        // Each call starts its own chain, and earlier chains keep running. Because all chains
        // share lastEmittedProgress, counting never goes backwards and a chain stops once the
        // counter reaches its target. Example: at 40 with target 45 and interval 10, the first run
        // emits 41, then 42 to 45 follow 10 ms apart, and the chain stops.
        val updateProgressRunnable = object : Runnable {
            override fun run() {
                if (lastEmittedProgress < targetProgress) {
                    lastEmittedProgress++
                    emitStatus(
                        flow,
                        PublishStatus.InProgress(lastEmittedProgress, map),
                        callback
                    )
                    // Reposting itself is the loop. Only handler.removeCallbacksAndMessages(null)
                    // stops a chain before it reaches its target.
                    handler.postDelayed(this, intervalTime)
                }
            }
        }
        handler.post(updateProgressRunnable)
    }


    /**
     * A path containing "CutTXVideo_" is uploaded as is over the full progress range. Any other
     * path is compressed first, filling 0 to 50, and the upload then starts at (progressRatio ×
     * 50) with half the ratio.
     */
    fun uploadVideo(
        mediaList: List<CopiedImageModel>,
        map: HashMap<String, Any>,
        flow: MutableSharedFlow<PublishStatus>,
        progressRatio: Float = 0.95f,
        onSuccess: () -> Unit, callback: (PublishStatus) -> Unit
    ) {
        lastEmittedProgress = 0
        val inputPath = mediaList[0].localPath
        if (inputPath.contains("CutTXVideo_")) {
            performUpload(
                mediaList,
                inputPath,
                mediaList[0].coverPath,
                map,
                flow,
                progressRatio,
                onSuccess = onSuccess,
                callback = callback
            )
        } else {
            // Sends 0 right away, so the caller sees a status before compression reports anything.
            emitStatus(flow, PublishStatus.InProgress(lastEmittedProgress, map), callback)
            BackgroundVideoGenerateKit.getInstance().setInputPath(inputPath)
            BackgroundVideoGenerateKit.getInstance().setOnVideoGenerateListener(object :
                BackgroundVideoGenerateKit.OnVideoGenerateListener {
                override fun onProgress(progress: Float) {
                    // Compression maps 0..1 to 0..50; for example, 0.4 targets 20.
                    updateProgress(flow, (progress * 100 * 0.5).toInt(), map, callback = callback)
                    LogUtils.d("VideoCompression", "Video compression progress: $progress")
                }

                override fun onComplete(videoPath: String, coverPath: String?) {
                    // Without a cover the upload is not attempted, because performUpload parses
                    // coverPath into the thumbnail Uri.
                    if (!coverPath.isNullOrEmpty()) {
                        // The compressed file replaces localPath, so the JSON and copiedPaths
                        // refer to it from here on.
                        mediaList[0].localPath = videoPath
                        mediaList[0].coverPath = coverPath
                        val file = File(mediaList[0].localPath)
                        val fileSizeInBytes = File(videoPath).length()
                        val fileSizeInMB = fileSizeInBytes / (1024.0 * 1024.0)
                        val formattedSize = String.format("%.2f", fileSizeInMB)
                        LogUtils.d("VideoCompression", "Compressed video size: $formattedSize MB")
                        // Pending compression ticks are dropped before the upload stage begins
                        // counting toward its own targets.
                        handler.removeCallbacksAndMessages(null)
                        // With progressRatio 0.95 this passes ratio 0.475 and start 47, so video
                        // progress 50 targets 18 + 47 = 65.
                        performUpload(
                            mediaList,
                            videoPath,
                            coverPath,
                            map,
                            flow,
                            progressRatio * 0.5f,
                            (progressRatio * 100 * 0.5).toInt(),
                            onSuccess = onSuccess,
                            callback = callback
                        )
                    } else {
                        LogUtils.e("VideoCompression", "Cover path is null or empty")
                        // Compression finished without a usable cover, so the upload is marked
                        // failed.
                        map["uploadImageSuccess"] = false
                        publishStatusFailure(map, flow, callback)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    LogUtils.e(
                        "VideoCompression", "Video compression failed: $errorMessage (Code: $errorCode)"
                    )
                    map["uploadImageSuccess"] = false
                    publishStatusFailure(map, flow, callback)
                }
            })
            // Compression starts only after the input path and listener are set on the shared
            // instance.
            BackgroundVideoGenerateKit.getInstance().startGenerate(inputPath)
        }
    }


}
