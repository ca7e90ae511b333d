/*
 * Publishes a story by attaching subtasks to a root task's main task: one combined upload for
 * images and videos, an avatar upload, and the publish API call. submitAll registers them and
 * start runs the root. A shared listener writes each upload's remote urls back into publishData,
 * feeds a weighted progress tracker and posts processing events. Finishing of the main task sends
 * success, while any subtask failure sends failure, each with the data as JSON.
 */
package service.publish.task

import com.ralvifen.common.utils.orZero
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.service.publish.task.subtask.StoryPublishApiTask
import com.ralvifen.local.unity.bean.SpaceOnRefreshBean
import com.ralvifen.local.unity.bean.SpaceOnRefreshType
import com.ralvifen.ugc.task.MediaTaskBean
import com.ralvifen.ugc.task.MediaType
import com.ralvifen.ugc.task.UploadMultiMediaTask
import com.ralvifen.util.TimeTraceUtil
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.BaseStoryPublishTask
import unnamed.PublishReporter
import unnamed.RootTask
import unnamed.SubTask
import unnamed.UploadFileTask

class StoryPublishMultiTask : BaseStoryPublishTask() {

    /**
     * Percent is (finished weight + running partial weight) * 100 / total. Example: media 60 and
     * avatar 10 are registered first, so the API task weighs round(70 * 0.2) = 14 and the total is
     * 84; media half done then gives 30 * 100 / 84 = 35.
     */
    class ProgressTracker {

        private var totalWeight = 0
        private var doneWeight = 0
        private var currentWeight = 0
        private var taskWeights = HashMap<SubTask<*, *>, Int>()

        fun getPercent(): Int {
            // No weighted work counts as complete, which also avoids dividing by zero.
            if (totalWeight == 0) return 100
            return (doneWeight + currentWeight) * 100 / totalWeight
        }

        /**
         * The API task takes a fifth of whatever total exists when it is added, so its share
         * depends on being registered after the uploads, as submitAll does. Unknown subtasks weigh
         * 0.
         */
        private fun weightOf(e: SubTask<*, *>): Int {
            return when (e) {
                is UploadFileTask -> 10

                is UploadMultiMediaTask -> 60

                is StoryPublishApiTask -> (totalWeight * 0.2).roundToInt()

                else -> 0
            }
        }

        private fun weightOfClass(c: Class<*>): Int {
            return when (c) {
                UploadFileTask::class.java -> 10

                UploadMultiMediaTask::class.java -> 60

                else -> 0
            }
        }

        fun addTaskWeight(task: SubTask<*, *>) {
            val weight = weightOf(task)
            totalWeight += weight

            taskWeights[task] = weight
        }

        /**
         * Adds the weight to both the total and the done weight, so skipped work still counts
         * toward 100.
         */
        fun addClassWeight(taskClass: Class<*>) {
            val weight = weightOfClass(taskClass)
            totalWeight += weight

            // counted as already done
            doneWeight += weight
        }

        /**
         * Clears the partial weight, then adds this task's stored weight. A task that was never
         * registered adds nothing.
         */
        fun completeTask(task: SubTask<*, *>): Int {
            currentWeight = 0

            val weight = taskWeights[task]
            if (weight != null) {
                doneWeight += weight
            }

            return getPercent()
        }

        /**
         * Only one partial weight is kept, so a call for another task replaces it. It expects a
         * 0..1 fraction, and unregistered tasks count 0.
         */
        fun updateTaskProgress(task: SubTask<*, *>, percent: Float) {
            currentWeight = (taskWeights[task].orZero() * percent).toInt()
        }
    }

    private var progress = ProgressTracker()

    ///Unique task entry
    private val _rootTask: Lazy<RootTask> = lazy { RootTask().apply { setData(publishData) } }

    fun getProgress(): Int {
        return progress.getPercent()
    }

    /**
     * The first call builds the root with publishData, so the data must already be set when the
     * first subtask is added.
     */
    private fun getRootTask(): RootTask {
        return this._rootTask.value
    }

    override fun start() {
        PublishReporter.start()

        state = PublishTaskState.STATE_PROCESSING

        sendEvent(PublishTaskEvent.TASK_START, null)

        getRootTask().execute()

        reportProgress()
    }

    /**
     * Order matters: uploads are registered before the API task, whose weight comes from the
     * upload weights already tracked.
     */
    override fun submitAll() {
        TimeTraceUtil.instance.start()

        this.uploadMedia()

        submitStory()
    }

    /**
     * Shared by every subtask added here. Failure and finish handling is synchronized on this
     * listener object, so results are applied one at a time.
     */
    private val listener = object : SubTask.Listener() {

        override fun onStarted(e: SubTask<*, *>) {
            super.onStarted(e)

            reportProgress()
        }

        @Synchronized
        override fun onFailed(e: SubTask<*, *>) {
            super.onFailed(e)

            // A failed media upload can still hold the items that did upload, so their urls are
            // kept in publishData before the failure event goes out.
            if (e is UploadMultiMediaTask) {
                //Apply the results of the media that were uploaded
                applyMediaResults(e.getResult())
            }

            this@StoryPublishMultiTask.onFailed()
        }

        @Synchronized
        override fun onFinished(e: SubTask<*, *>) {
            super.onFinished(e)

            //Update remote file urls
            applyTaskResult(e)

            // The main task finishing ends the publish. Any other subtask instead notifies the
            // data callback and advances the progress.
            if (e == getRootTask().getMainTask()) {
                onSuccess()
            } else {
                callback?.invoke(publishData)

                progress.completeTask(e)

                reportProgress()
            }
        }

        override fun onProgress(e: SubTask<*, *>) {
            super.onProgress(e)
            // Only the combined media upload reports partial progress. Its percent is divided by
            // 100, for example 45 becomes 0.45.
            if (e is UploadMultiMediaTask) {
                val result = e.getResult()
                if (result.isNullOrEmpty()) {
                    //Nothing uploaded yet
                    return
                }

                val progress = e.getProgressPercent().toFloat() / 100
                applyTaskResult(e)

                // Qualified, because the local progress value above shadows the tracker field.
                this@StoryPublishMultiTask.progress.updateTaskProgress(e, progress)

                reportProgress()
            }
        }
    }

    private fun uploadAvatar() {
        if (publishData.avatarImg.isEmpty()) {
            return
        }
        // The avatar was already uploaded, so its weight counts as done and no upload task is
        // added.
        if (publishData.avatarUrl.isNotEmpty()) {
            //Just weight
            progress.addClassWeight(UploadFileTask::class.java)

            return
        }

        val upAvatarTask = UploadFileTask(publishData.avatarImg, "user-avatar", "avatar", false)
        upAvatarTask.addListener(listener)
        progress.addTaskWeight(upAvatarTask)
        getRootTask().getMainTask().addChild(upAvatarTask)
    }

    private fun uploadMedia() {
        val taskBeans = arrayListOf<MediaTaskBean>()
        // Each image uploads its text-bearing file when there is one, else the raw file.
        // applyMediaResults uses the same choice to match results back.
        publishData.images?.forEach { image ->
            MediaTaskBean().apply {
                imageBizType = "story-uimage"
                imageOriginalUrl = image.containTextFile.ifEmpty { image.rawFile }
                imageRemoteUrl = image.containTextFileUrl.ifEmpty { image.rawFileUrl }
                imageRemoteOriginalUrl = image.containTextFileOriginalUrl.ifEmpty { image.rawFileOriginalUrl }
            }.also { taskBeans.add(it) }
        }
        // A video bean carries both the video and its cover image, and is marked VIDEO so its
        // results go to the video fields.
        publishData.videos?.forEach { video ->
            MediaTaskBean().apply {
                imageBizType = "story-uimage"
                videoBizType = "story-uvideo"
                videoOriginalUrl = video.containTextVideo
                videoRemoteUrl = video.containTextVideoUrl.orEmpty()
                imageOriginalUrl = video.coverImage.orEmpty()
                imageRemoteUrl = video.coverImageUrl.orEmpty()
                imageRemoteOriginalUrl = video.coverImageOriginalUrl.orEmpty()

                mediaType = MediaType.VIDEO
            }.also { taskBeans.add(it) }
        }

        if (taskBeans.isNotEmpty()) {
            val mediaTask = UploadMultiMediaTask(taskBeans)
            getRootTask().getMainTask().addChild(mediaTask)

            mediaTask.addListener(listener)

            progress.addTaskWeight(mediaTask)
        }
        uploadAvatar()
    }

    private fun submitStory() {
        val apiTask = StoryPublishApiTask(publishData)
        apiTask.addListener(listener)
        progress.addTaskWeight(apiTask)
        getRootTask().getMainTask().addChild(apiTask)
    }

    /**
     * Reports 400. The FAILED state then stops later reportProgress calls from sending events.
     */
    protected open fun onFailed() {
        PublishReporter.report(400)
        state = PublishTaskState.STATE_FAILED

        sendEvent(PublishTaskEvent.TASK_FAILED, JSONObject().put("data", JSONObject(publishData.toJson())))
    }

    /**
     * Skipped once failed. Otherwise it resets the state to PROCESSING and sends the data with the
     * current percent.
     */
    protected open fun reportProgress() {
        if (state == PublishTaskState.STATE_FAILED) {
            //if task failed, not report
            return
        }
        //Update task state
        state = PublishTaskState.STATE_PROCESSING

        sendEvent(
            PublishTaskEvent.TASK_PROCESSING, JSONObject().put("data", JSONObject(publishData.toJson()))
                .put("process", getProgress())
        )
    }

    /**
     * Reports 200, sends the main task's result as its string form, and posts a STATE refresh bean
     * on the default EventBus.
     */
    protected open fun onSuccess() {
        PublishReporter.report(200)

        state = PublishTaskState.STATE_SUCCESSFUL

        val resultObject = (getRootTask().getMainTask() as StoryPublishApiTask).getResult()
        val body = JSONObject().put("data", JSONObject(publishData.toJson())).put("result", "$resultObject")

        sendEvent(PublishTaskEvent.TASK_SUCCESS, body)

        EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.STATE))
    }

    override fun getTaskType(): PublishTaskState = state

    /**
     * Synchronized on this task. Null and not-ready tasks are ignored. The avatar url comes from
     * the result's image_url entry, and becomes empty when that entry is missing or not a string.
     */
    @Synchronized
    private fun applyTaskResult(task: SubTask<*, *>?) {
        if (task == null || !task.isReady()) {
            return
        }

        if (task is UploadFileTask) {
            if (task.getKey() == "avatar") {
                publishData.avatarUrl = task.getResult()?.get("image_url") as? String ?: ""
            }
        } else if (task is UploadMultiMediaTask) {
            applyMediaResults(task.getResult())
        }
    }

    /**
     * Matches each result to its source item by original path. A video result also updates the
     * image whose text-bearing file equals the cover path.
     */
    private fun applyMediaResults(result: List<MediaTaskBean>?) {
        if (result.isNullOrEmpty()) {
            return
        }

        result.forEach { task ->
            if (task.mediaType == MediaType.VIDEO) {
                publishData.images?.find { task.imageOriginalUrl == it.containTextFile }?.apply {
                    containTextFileUrl = task.imageRemoteUrl
                    containTextFileOriginalUrl = task.imageRemoteOriginalUrl
                }
                publishData.videos?.find { it.containTextVideo == task.videoOriginalUrl }?.apply {
                    containTextVideoUrl = task.videoRemoteUrl

                    coverImageUrl = task.imageRemoteUrl
                    coverImageOriginalUrl = task.imageRemoteOriginalUrl
                }
            } else {
                // The raw url fields always take the uploaded values, while the text-bearing
                // fields are filled only when they are still empty.
                publishData.images?.find { task.imageOriginalUrl == it.containTextFile.ifEmpty { it.rawFile } }?.apply {
                    rawFileUrl = task.imageRemoteUrl
                    rawFileOriginalUrl = task.imageRemoteOriginalUrl

                    if (containTextFileUrl.isEmpty()) {
                        containTextFileUrl = task.imageRemoteUrl
                    }
                    if (containTextFileOriginalUrl.isEmpty()) {
                        containTextFileOriginalUrl = task.imageRemoteOriginalUrl
                    }
                }
            }
        }
    }
}
