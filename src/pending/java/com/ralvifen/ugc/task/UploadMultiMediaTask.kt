/*
 * Uploads a list of media beans with at most four uploads in flight, writing remote URLs and
 * success flags back into the same beans and reporting overall progress. run resets the counters,
 * sets each bean's share of 100 and starts the first batch. Every finished, failed or already
 * uploaded bean goes through advanceQueue, which starts the next unstarted index. Once all beans
 * are counted, advanceQueue posts the list as the result and reports success only if every bean
 * succeeded.
 */
package com.ralvifen.ugc.task

import android.util.Pair
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.isNotNullOrEmpty
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import unnamed.BaseTask
import unnamed.UploadImageTask
import unnamed.UploadVideoTask

/**
 * @description 多媒体上传任务
 */
class UploadMultiMediaTask(private val mediaTaskBeans: MutableList<MediaTaskBean>) :
    BaseTask<Void, List<MediaTaskBean>>(), Runnable {


    /**
     * Uploads in flight; each is removed on success or failure, so recomputeProgress adds partial
     * shares only for live tasks.
     */
    private val runningTasks by lazy { CopyOnWriteArrayList<BaseTask<*, *>>() }

    private var progressStep = 0

    private var maxConcurrent = 4

    /**
     * Counts finished beans, skipped ones included; reaching the list size ends the task.
     */
    private var completedCount = AtomicInteger(0)

    private var startedCount = AtomicInteger(0)

    private fun allSucceeded(): Boolean {
        return mediaTaskBeans.firstOrNull { !it.isSuccess } == null
    }

    @Synchronized
    private fun recomputeProgress() {
        var overall = 0
        mediaTaskBeans.forEach {
            if (it.isSuccess) {
                overall += progressStep
            }
        }
        // Running uploads contribute their partial share of the step
        getRunningTasks().forEach {
            if (it.currentProgress() != 0) {
                // Example: a step of 33 and a task at 50 adds (33 * 50 / 100f).toInt() = 16, so
                // two finished beans plus that one give 82.
                overall += (progressStep * it.currentProgress() / 100f).toInt()
            }
        }

        updateProgress(overall)
    }

    @Synchronized
    private fun startTask(index: Int) {
        if (index >= mediaTaskBeans.size)
            return
        startedCount.getAndIncrement()
        val bean = mediaTaskBeans[index]
        if (bean.mediaType == MediaType.IMAGE) {
            ThreadUtils.exec {
                uploadImage(bean)
            }
        } else {
            uploadVideo(bean)
        }
    }

    private fun getRunningTasks(): CopyOnWriteArrayList<BaseTask<*, *>> {
        return runningTasks
    }

    @Synchronized
    private fun advanceQueue() {
        completedCount.getAndIncrement()
        // Each completion frees one slot, so the next unstarted bean begins here.
        if (startedCount.get() < mediaTaskBeans.size) {
            startTask(startedCount.get())
        }
        if (completedCount.get() >= mediaTaskBeans.size) {
            putResult(mediaTaskBeans)
            // Failure is reported if any bean's isSuccess is false.
            if (allSucceeded()) {
                notifySuccess()
            } else {
                notifyFailure(null)
            }
        } else {
            putResult(mediaTaskBeans)
            recomputeProgress()
            notifyProgress()
        }
    }

    private fun uploadVideo(bean: MediaTaskBean) {
        // A video is treated as already uploaded only when both videoRemoteUrl and imageRemoteUrl
        // are set.
        if (bean.videoRemoteUrl.isNotEmpty() && bean.imageRemoteUrl.isNotEmpty()) {
            bean.isSuccess = true
            advanceQueue()
            return
        }
        val videoTask = UploadVideoTask(bean)
        val cb = object : BaseTask.Callback() {
            override fun onFailure(finished: BaseTask<*, *>) {
                bean.isSuccess = false
                getRunningTasks().remove(videoTask)
                advanceQueue()
            }

            override fun onSuccess(finished: BaseTask<*, *>) {
                // copy also overwrites isSuccess from the result, so it is forced to true
                // afterwards; a null result leaves the other fields unchanged.
                val copy = videoTask.taskResult() as MediaTaskBean?
                bean.copy(copy)
                bean.isSuccess = true
                getRunningTasks().remove(videoTask)
                advanceQueue()
            }

            override fun onComplete(finished: BaseTask<*, *>) {
                putResult(mediaTaskBeans)
                recomputeProgress()
                notifyProgress()
            }
        }
        videoTask.addCallback(cb)
        getRunningTasks().add(videoTask)
        videoTask.execute()
    }

    private fun uploadImage(bean: MediaTaskBean) {
        val remoteUrl = bean.imageRemoteUrl
        // An image that already has a remote URL is marked done without uploading.
        if (remoteUrl.isNotNullOrEmpty()) {
            bean.isSuccess = true
            advanceQueue()
            return
        }
        val imageTask = UploadImageTask(bean.imageOriginalUrl, bean.imageBizType)
        val cb = object : BaseTask.Callback() {
            override fun onFailure(finished: BaseTask<*, *>) {
                bean.isSuccess = false
                getRunningTasks().remove(imageTask)
                advanceQueue()
            }

            override fun onSuccess(finished: BaseTask<*, *>) {
                // The pair's first element becomes the remote URL and the second the remote
                // original URL; both are asserted non-null.
                val pair = imageTask.taskResult() as Pair<String?, String?>
                bean.imageRemoteUrl = pair.first!!
                bean.imageRemoteOriginalUrl = pair.second!!
                bean.isSuccess = true
                getRunningTasks().remove(imageTask)
                advanceQueue()
            }

        }
        imageTask.addCallback(cb)
        getRunningTasks().add(imageTask)
        imageTask.execute()
    }

    override fun run() {
        completedCount.set(0)
        startedCount.set(0)
        // Example: 3 beans give rint(33.33) = 33 per bean.
        progressStep = Math.rint((100F / mediaTaskBeans.size).toDouble()).toFloat().toInt()
        // Start up to maxConcurrent uploads; each finished one starts the next
        for (i in 0 until maxConcurrent) {
            if (i >= mediaTaskBeans.size)
                break
            // Reading startedCount and starting that index under the monitor keeps a completion
            // running advanceQueue from starting the same index.
            synchronized(this) {
                if (startedCount.get() < mediaTaskBeans.size) {
                    startTask(startedCount.get())
                }
            }
        }
    }

    override fun start() {
        // run executes on a ThreadUtils worker, not on the caller's thread.
        ThreadUtils.exec(
            this
        )
    }
}
