/*
 * Publishes a story by chaining file uploads and a final API call, and reports each phase as an
 * event. buildSubtasks fills rootTask with image uploads, then video uploads, then
 * StoryPublishApiTask. Any file whose URL is already set is skipped and counted as done in the
 * tracker. start sends TASK_START and a first progress event, then launches the chain. A single
 * listener gets every subtask's callbacks: it writes uploaded URLs back into data, sends progress
 * or failure, and turns the last task's success into TASK_SUCCESS with the API result. data is the
 * state they all share, and Gson serializes it into every event.
 */
package com.ralvifen.local.service.publish.task

import android.text.TextUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.ralvifen.local.service.publish.task.subtask.StoryPublishApiTask
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshBean
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshType
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.task.UploadImageTask
import com.rallenia.obteto.ugc.task.UploadVideoTaskV3
import com.rallenia.obteto.utils.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import service.publish.task.BasePublishTask
import service.publish.task.PublishTaskEvent
import service.publish.task.PublishTaskState

class StoryPublishTask : BasePublishTask() {
    /**
     * Created on first access and bound to this task's data at that moment; every enqueue method
     * appends after its lastTask, so the chain starts here.
     */
    val rootTask: RootChainTask by lazy { RootChainTask().apply { bindData(this@StoryPublishTask.data) } }
    /**
     * Receives track, markDone and finish calls for the subtasks; getProgress reads its value for
     * every progress event.
     */
    private var subtasks = ProgressTracker()

    override fun getTaskType(): PublishTaskState = state

    override fun start() {
        // Pairs with PublishMonitor.markResult, which reportSuccess and reportFailure call.
        PublishMonitor.markStart()
        state = PublishTaskState.STATE_PROCESSING
        sendEvent(PublishTaskEvent.TASK_START, null)
        // The first progress goes out before the chain starts: an upload that fails at once (its file is gone) fails
        // the task inside launch, and a progress sent after it turned the failed task back to processing.
        reportProgress()
        rootTask.launch()
    }

    /**
     * Order matters: each enqueue appends after rootTask.lastTask, so images run first, then
     * videos, and the publish API call is last.
     */
    override fun buildSubtasks() {
        enqueueImageUploads()
        enqueueVideoUploads()
        enqueuePublishApi()
    }

    /**
     * The value reflects whatever track, markDone and finish calls the tracker has received so
     * far.
     */
    open fun getProgress(): Int = subtasks.progress()

    fun enqueueImageUploads() {
        // A null images list goes straight to the avatar. For each image, an empty path queues
        // nothing. A path whose URL is already filled, as updateUploadedUrls leaves it after a
        // successful upload, is only marked done, so progress still counts it.
        data.images?.forEach { publishImageData ->
            if (publishImageData.rawFile.isNotEmpty()) {
                if (publishImageData.rawFileUrl.isEmpty()) {
                    // Read fresh each time, so each new upload is appended after the one queued
                    // just before it.
                    val rootTaskContext = rootTask.lastTask
                    UploadImageTask(
                        publishImageData.rawFile,
                        "story-uimage",
                        "",
                        true
                    ).also {
                        it.addCallback(subtaskListener)
                        subtasks.track(it)
                        rootTaskContext.append(it)
                    }
                } else {
                    subtasks.markDone(UploadImageTask::class.java)
                }
            }
            // The containTextFile of the same image gets its own upload, under the same empty-path
            // and filled-URL rules.
            if (publishImageData.containTextFile.isNotEmpty()) {
                if (publishImageData.containTextFileUrl.isEmpty()) {
                    val rootTaskContext = rootTask.lastTask
                    UploadImageTask(
                        publishImageData.containTextFile,
                        "story-uimage",
                        "",
                        true,
                    ).also {
                        it.addCallback(subtaskListener)
                        subtasks.track(it)
                        rootTaskContext.append(it)
                    }
                } else {
                    subtasks.markDone(UploadImageTask::class.java)
                }
            }
        }
        // The avatar upload carries the name "avatar". updateUploadedUrls uses that name to store
        // its URL in data.avatarUrl instead of in an image entry.
        if (data.avatarImg.isNotEmpty()) {
            if (data.avatarUrl.isEmpty()) {
                val rootTaskContext = rootTask.lastTask
                UploadImageTask(
                    data.avatarImg,
                    "user-avatar",
                    "avatar",
                    false
                ).also {
                    it.addCallback(subtaskListener)
                    subtasks.track(it)
                    rootTaskContext.append(it)
                }
            } else {
                subtasks.markDone(UploadImageTask::class.java)
            }
        }
    }

    /**
     * Must be enqueued last: onSucceed treats the success of rootTask.lastTask as the success of
     * the whole publish.
     */
    fun enqueuePublishApi() {
        val rootTaskContext = rootTask.lastTask
        StoryPublishApiTask(data).also {
            it.addCallback(subtaskListener)
            subtasks.track(it)
            rootTaskContext.append(it)
        }
    }

    fun enqueueVideoUploads() {
        // Only containTextVideo is uploaded; rawVideo is never queued here. A null or empty
        // containTextVideoUrl means an upload is needed.
        data.videos?.forEach { publishVideoData ->
            if (publishVideoData.containTextVideo.isNotEmpty()) {
                if (publishVideoData.containTextVideoUrl.isNullOrEmpty()) {
                    val rootTaskContext = rootTask.lastTask
                    UploadVideoTaskV3(publishVideoData.containTextVideo).also {
                        it.addCallback(subtaskListener)
                        subtasks.track(it)
                        rootTaskContext.append(it)
                    }
                } else {
                    subtasks.markDone(UploadVideoTaskV3::class.java)
                }
            }
        }
    }

    open fun reportFailure() {
        // The payload has the same shape as a progress event but no process field.
        PublishMonitor.markResult(400)
        state = PublishTaskState.STATE_FAILED
        val json = JSONObject().put("data", JSONObject(GsonUtils.gson.toJson(data)))
        sendEvent(PublishTaskEvent.TASK_FAILED, json)
    }

    open fun reportProgress() {
        state = PublishTaskState.STATE_PROCESSING
        // The progress value is read from the tracker when the event is sent.
        val json = JSONObject().put("data", JSONObject(GsonUtils.gson.toJson(data))).put("process", getProgress())
        sendEvent(PublishTaskEvent.TASK_PROCESSING, json)
    }

    /**
     * One listener serves every subtask, so each callback works out which task fired only from its
     * task argument.
     */
    private val subtaskListener = object : AbsTask.CallbackAdapter() {
        override fun onStart(task: AbsTask<*, *>?) {
            super.onStart(task)
            // Each subtask start sends another progress event.
            reportProgress()
        }

        override fun onFail(task: AbsTask<*, *>?) {
            super.onFail(task)
            // A failure in any single subtask marks the whole publish as failed.
            reportFailure()
            LogUtils.d("StoryPublishTask", "StoryPublishTask onFail ${task?.exception?.message}")
        }

        override fun onSucceed(task: AbsTask<*, *>?) {
            super.onSucceed(task)
            LogUtils.d("StoryPublishTask", "StoryPublishTask onSucceed ")
            // URLs are written first, so the dataCallback and the success or progress event below
            // serialize data that already holds the new URL.
            updateUploadedUrls(task)
            // Matching the chain's last task by identity marks the end. With the enqueue order,
            // that task is the StoryPublishApiTask that reportSuccess casts to.
            if (task == rootTask.lastTask) {
                reportSuccess()
            } else {
                // When dataCallback() returns null, no callback runs, but finish and progress
                // still happen.
                dataCallback()?.invoke(data)
                subtasks.finish(task)
                reportProgress()
            }
        }

        override fun onProcess(task: AbsTask<*, *>?) {
            super.onProcess(task)
            LogUtils.d("StoryPublishTask", "StoryPublishTask onProcess${task?.progress}")
        }
    }

    open fun reportSuccess() {
        // The API result goes into the result field as toString. After the success event, a
        // SpaceOnRefreshBean of type STATE is posted on the default EventBus.
        PublishMonitor.markResult(200)
        state = PublishTaskState.STATE_SUCCESSFUL
        val json = JSONObject().put("data", JSONObject(GsonUtils.gson.toJson(data)))
            .put("result", (rootTask.lastTask as StoryPublishApiTask).result.toString())
        sendEvent(PublishTaskEvent.TASK_SUCCESS, json)
        EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.STATE))
    }

    /**
     * Synchronized on this instance, so concurrent callbacks cannot interleave their writes to
     * data. A null or unsuccessful task changes nothing.
     */
    @Synchronized
    fun updateUploadedUrls(subtasks: AbsTask<*, *>?) {
        if (subtasks == null) {
            return
        }
        if (!subtasks.isSuccessful()) {
            return
        }
        when (subtasks) {
            is UploadImageTask -> {
                // A's UploadImageTask keeps the rename ("avatar") as its name and answers its url and remote url as a pair.
                if (TextUtils.equals(subtasks.name, "avatar")) {
                    // A null result stores an empty avatarUrl.
                    val remoteUrl = subtasks.result?.first ?: ""
                    data.avatarUrl = remoteUrl
                } else {

                    val localPath = subtasks.uploadConfig.filePath
                    val remoteUrl = subtasks.result?.first ?: ""
                    val remoteUrlOriginal = subtasks.result?.second ?: ""
                    // Matches the local path against both fields of every image, so a path used in
                    // several places gets the URL in each; result.second goes to the Original
                    // fields.
                    data.images?.forEach { publishImageData ->
                        if (publishImageData.rawFile == localPath) {
                            publishImageData.rawFileUrl = remoteUrl
                            publishImageData.rawFileOriginalUrl = remoteUrlOriginal
                        }
                        if (publishImageData.containTextFile == localPath) {
                            publishImageData.containTextFileUrl = remoteUrl
                            publishImageData.containTextFileOriginalUrl = remoteUrlOriginal
                        }
                    }
                }
            }

            is UploadVideoTaskV3 -> {
                // The result is cast to a string map. A missing file_path gives null, which
                // matches no containTextVideo; a missing video_url stores an empty string.
                val localPath = (subtasks.result as Map<String, String>)["file_path"]
                val remoteUrl = (subtasks.result as Map<String, String>)["video_url"] ?: ""
                data.videos?.forEach { publishVideoData ->
                    if (publishVideoData.containTextVideo == localPath) {
                        publishVideoData.containTextVideoUrl = remoteUrl
                    }
                }
            }
        }
    }
}
