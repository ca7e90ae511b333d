/*
 * Uploads one image and one video in parallel and succeeds only when both parts succeed. onStart
 * resets the counters, builds or reuses a bean, and runs each part on a ThreadUtils thread; each
 * part writes its remote URLs into that shared bean and then calls partTaskCompleted. That method
 * counts the parts, and checkResult turns the counts into a progress, failure or success notice.
 */
package com.rallenia.obteto.ugc.task

import android.util.Pair
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import java.util.concurrent.atomic.AtomicInteger

class UploadImageAndVideoTask(
    private val imagePath:String, private val imageBizType: String,
    private val videoBizType: String, private val videoPath:String
) : AbsTask<MediaTaskBean, MediaTaskBean>() {
    /**
     * Counts finished parts whatever their outcome; reaching 2 ends the task.
     */
    private val resultCount = AtomicInteger(0)
    private val successCount = AtomicInteger(0)
    private var percent = 0F
    constructor(bean : MediaTaskBean):this(
        bean.imageOriginalUrl, bean.imageBizType, bean.videoBizType, bean.videoOriginalUrl)  {
        inputBean = bean
    }
    private var inputBean : MediaTaskBean ?= null
    /**
     * With one part done it only reports progress; with both done, any failure fails the task, and
     * two successes mark the bean and hand out a copy as the result.
     */
    private fun checkResult() {
        if (resultCount.get() < 2) {
            notifyProcess()
        }else {
            if (successCount.get() < 2) {
                notifyFail(null)
            }else {
                this.inputBean?.isSuccess = true
                setResult(inputBean?.copy())
                notifySucceed()
            }
        }
    }

    /**
     * Synchronized so callbacks arriving on different threads update both counters and run
     * checkResult one at a time, and only the second call sees a count of 2.
     */
    @Synchronized
    private fun partTaskCompleted(isSuccess :Boolean = true) {
        resultCount.getAndIncrement()
        if (isSuccess) {
            successCount.getAndIncrement()
        }
        checkResult()
    }

    private fun startImageTask() {
        // A remote URL already present counts as a success without adding to percent.
        if (isNotNullOrEmpty(inputBean?.imageRemoteUrl)) {
            partTaskCompleted()
            return
        }

        val uploadImageTask = UploadImageTask(imagePath, imageBizType,true)
        uploadImageTask.addCallback(object: CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                inputBean?.imageRemoteUrl  =
                    ((uploadImageTask.getResult() as Pair<String, String>) as Pair<*, *>).first as String
               inputBean?.imageRemoteOriginalUrl  =
                    ((uploadImageTask.getResult() as Pair<String, String>) as Pair<*, *>).second as String
                percent += 0.4F
                updateCurrentProgress()
                partTaskCompleted()
            }

            override fun onFail(task: AbsTask<*, *>) {
                updateCurrentProgress()
                partTaskCompleted(false)
            }
        })

        uploadImageTask.start()
    }

    private fun startVideoTask() {
        if (isNotNullOrEmpty(inputBean?.videoRemoteUrl)) {
            partTaskCompleted()
            return
        }
        val uploadVideoTask = UploadVideoTaskV3(videoPath, videoBizType)
        uploadVideoTask.addCallback(object: CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                percent += 0.6F
                updateCurrentProgress()

                val result: Map<String, *> = uploadVideoTask.getResult()
                // A missing or non-String video_url leaves videoRemoteUrl empty, yet the part
                // still counts as a success.
                inputBean?.videoRemoteUrl = (result["video_url"] as? String) ?:""

                partTaskCompleted()
            }
            override fun onFail(task: AbsTask<*, *>) {
                updateCurrentProgress()
                partTaskCompleted(false)
            }
        })
        uploadVideoTask.start()
    }

    private fun updateCurrentProgress() {
        // Both parts uploaded give 0.4 plus 0.6, so progress 100; only the image gives 40.
        progress = (percent * 100).toInt()
    }

    override fun onStart() {
        successCount.set(0)
        resultCount.set(0)
        if (inputBean == null) {
            inputBean = MediaTaskBean(imagePath, videoOriginalUrl = videoPath, mediaType = MediaType.VIDEO,
                imageBizType =  imageBizType, videoBizType = videoBizType , isSuccess = false)
        }
        ThreadUtils.exec {
            startImageTask()
        }
        ThreadUtils.exec {
            startVideoTask()
        }
    }
}
