/*
 * Uploads a list of beans, starting up to maxUploadCount at once. run starts the first tasks; each
 * finished bean calls partTaskCompleted, which starts the bean at the next currentIndex, so the
 * running slots walk through the list. Image beans use UploadImageTask, others
 * UploadImageAndVideoTask, and both write results back into the caller's beans. Once all have
 * completed, the task succeeds only if every bean's isSuccess is true.
 */
package com.rallenia.obteto.ugc.task

// UploadImageTask's result is an android.util.Pair (its Java file's import); without this import the casts below
// named kotlin.Pair, threw in the task's callback, and an image bean never completed.
import android.util.Pair
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.round

/**
 * 对 Image 和 Video 的上传
 *
 */
class UploadMultiMediaTask(private val mediaTaskBeans:List<MediaTaskBean>) : AbsTask<Void, List<MediaTaskBean>>(),
    Runnable {
    private var perProgress = 0
    private var completeCount = AtomicInteger(0)
    private val runningTask by lazy {
        CopyOnWriteArrayList<AbsTask<*, *>>()
    }
    private var currentIndex = AtomicInteger(0)

    var maxUploadCount = 4

    private fun allSuccess(): Boolean {
        for (bean in mediaTaskBeans) {
            if (!bean.isSuccess) {
                return false
            }
        }
        return true
    }

    @Synchronized
    private fun calculateProgress() {
        var total = 0
        for (bean in mediaTaskBeans) {
            if (bean.isSuccess) {
                total += perProgress
            }
        }

        for (task in runningTask) {
            if (task.progress !=  0)
                total += (perProgress * task.getProgress() / 100.0f).toInt()
        }
        progress = total
    }

    @Synchronized
    private fun createNewTask(index: Int) {
        if (index >= mediaTaskBeans.size ) return
        currentIndex.getAndIncrement()
        val pair = mediaTaskBeans[index]
        if (pair.mediaType == MediaType.IMAGE) {
            ThreadUtils.exec {
                startImageTask(pair)
            }
        }else {
            startImageAndVideoTask(pair)
        }
    }

    private fun getSuccessCount() : Int {
        var count = 0
        for (bean in mediaTaskBeans) {
            if (!bean.isSuccess)
                count++
        }
        return count
    }

    @Synchronized
    private fun partTaskCompleted() {
        // Counts this bean, then fills the freed slot with the next unstarted bean before checking
        // whether the whole list is done.
        completeCount.getAndIncrement()
        if (currentIndex.get() < mediaTaskBeans.size) {
            createNewTask(currentIndex.get())
        }
        // The result is set on every call, so listeners see partly updated beans.
        if (completeCount.get() >= mediaTaskBeans.size) {
            setResult(mediaTaskBeans)
            if (allSuccess()) {
                notifySucceed()
            }else {
                notifyFail(null)
            }
        }else {
            setResult(mediaTaskBeans)
            calculateProgress()
            notifyProcess()
        }
    }

    private fun startImageAndVideoTask(bean : MediaTaskBean) {
        // Beans with both remote URLs count as already uploaded and complete at once.
        if (bean.videoRemoteUrl.isNotEmpty() && bean.imageRemoteUrl.isNotEmpty()) {
            bean.isSuccess = true
            partTaskCompleted()
            return
        }

        val uploadTask = UploadImageAndVideoTask(bean)
        uploadTask.addCallback(object: CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                val newBeans = uploadTask.result as? MediaTaskBean
                // Copies the finished task's bean back into the list's bean; a result that is not
                // a MediaTaskBean becomes null and is ignored by copy.
                bean.copy(newBeans)
                bean.isSuccess = true
                runningTask.remove(uploadTask)
                partTaskCompleted()
            }

            override fun onFail(task: AbsTask<*, *>) {
                bean?.isSuccess = false
                runningTask.remove(uploadTask)
                partTaskCompleted()
            }

            override fun onProcess(task: AbsTask<*, *>?) {
                setResult(mediaTaskBeans)
                calculateProgress()
                notifyProcess()
            }
        })

        // Registered before start so calculateProgress can read its progress; each callback
        // removes it again.
        runningTask.add(uploadTask)
        uploadTask.start()
    }

    private fun startImageTask(bean : MediaTaskBean) {
        if (isNotNullOrEmpty(bean.imageRemoteUrl)) {
            bean.isSuccess = true
            partTaskCompleted()
            return
        }
        val uploadImageTask = UploadImageTask(bean.imageOriginalUrl, bean.imageBizType)
        uploadImageTask.addCallback(object : CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                bean.imageRemoteUrl =  (uploadImageTask.getResult() as Pair<*, *>).first as String
                bean.imageRemoteOriginalUrl = (uploadImageTask.getResult() as Pair<*, *>).second as String
                bean.isSuccess = true
                runningTask.remove(uploadImageTask)
                partTaskCompleted()
            }

            override fun onFail(task: AbsTask<*, *>) {
                bean.isSuccess = false
                runningTask.remove(uploadImageTask)
                partTaskCompleted()
            }
        })

        runningTask.add(uploadImageTask)
        uploadImageTask.start()
    }

    override fun onStart() {
        ThreadUtils.exec(this)
    }

    override fun run() {
        completeCount .set(0)
        currentIndex .set(0)
        // Splits 100 points evenly with rounding; with an empty list no task is created, so
        // neither success nor failure is sent.
        perProgress = round(100.0f / mediaTaskBeans.size).toInt()
        for (i in 0 until maxUploadCount) {
            if (i < mediaTaskBeans.size) {
                // Shares the lock of the synchronized methods, so completions advancing
                // currentIndex cannot make this loop start the same bean twice.
                synchronized(this) {
                    if (currentIndex.get() < mediaTaskBeans.size) {
                        createNewTask(currentIndex.get())
                    }
                }
            }
        }
    }
}
