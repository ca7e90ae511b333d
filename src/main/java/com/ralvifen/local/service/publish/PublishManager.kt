/*
 * Coordinates story publishing from a single process-wide object. publish picks a path by
 * PublishStoryType: one space task whose PublishData is mirrored to a per-user disk cache, IM
 * tasks kept in a map by task ID, or a coroutine that runs an interceptor chain for floating-image
 * posts. The object registers itself on the event bus, and onEvent reacts to PUBLISH_SERVICE_EVENT
 * messages that carry a taskId. For the space task these update or delete the cache, and any
 * finished task is released. publish and onEvent share the state in currentTask and tasks, and
 * only one space task can exist at a time.
 */
package com.ralvifen.local.service.publish

import android.os.Handler
import android.os.Looper
import com.rallenia.obteto.common.utils.LogUtils
import com.ralvifen.local.service.publish.task.PublishData
import com.ralvifen.local.service.publish.task.StoryPublishTask
import com.ralvifen.ugc.interceptor.PreparePublishInterceptor
import com.ralvifen.ugc.interceptor.PublishFloatingApiInterceptor
import com.ralvifen.ugc.interceptor.PublishInterceptor
import com.ralvifen.ugc.interceptor.UploadFloatingImageInterceptor
import com.rallenia.obteto.main.MediaAbilityNote
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.xarc.xevent.XeventManager
import com.rallenia.obteto.xarc.xevent.XeventManager as EventBusManager
import com.rallenia.obteto.xarc.xevent.XBaseEvent as EventMessage
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.http.PublishRealInterceptorChain
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import service.publish.task.PublishTaskState
import utils.UserInfoServiceManager

object PublishManager {

    /**
     * Holds IM tasks by taskID. An entry is removed only when onEvent sees TASK_SUCCESS or
     * TASK_FAILED for an ID that is not the current space task's.
     */
    private val tasks = HashMap<String, StoryPublishTask>()
    /**
     * While this is non-null, publish creates no new space task; onEvent resets it on the task's
     * success or failure.
     */
    private var currentTask: StoryPublishTask? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    enum class PublishStoryType {
        STORY_SPACE, // 个人空间
        STORY_IM,    // 会话发布
        FLOATING_IMAGE  // 发帖浮标
    }

    /**
     * Kotlin runs this on first access to the object, so onEvent only starts receiving events once
     * PublishManager has been touched.
     */
    init {
        XeventManager.INSTANCE.register(this)
    }

    /**
     * 清除上传缓存并发送草稿清除事件
     */
    fun resumeCachedPublish() {
        // The media service's user cache is the editor's drafts (MediaAbilityNote.clearEditCache).
        (zap.of("MediaAbilityService") as MediaAbilityNote?)?.clearEditCache(UserInfoServiceManager.getUserId())
        // The cache entry is removed and the cleared event posted only when cached data exists for
        // the current user; otherwise nothing is posted.
        val cacheData = getCachedPublishData()
        if (cacheData != null) {
            xStorageManager.removeValue("publish_data_cache_key", YacStorageType.DISK, UserInfoServiceManager.getUserId())
            postDraftsCleared(cacheData)
        }
    }

    /**
     * 获取任务State
     */
    fun getTaskState(): PublishTaskState? {
        // Null when no space task is active.
        return currentTask?.getTaskType()
    }

    /**
     * 获取上传缓存
     */
    fun getCachedPublishData(): PublishData? {
        // The entry is keyed by both the fixed key and the current user ID, so one user never
        // reads another's cache.
        return xStorageManager.getValue(
            "publish_data_cache_key",
            YacStorageType.DISK,
          UserInfoServiceManager.getUserId(), null, PublishData::class.java)
    }

    /**
     * 发起上传
     */
    fun publish(publishData: PublishData, type: PublishManager.PublishStoryType, listener: ((Boolean) -> Unit)? = null): String? {
        when (type) {
            PublishStoryType.STORY_SPACE -> {
                // If a space task is already active, this branch does nothing and the method falls
                // through to return null.
                if (currentTask == null) {
                    // The space task is the story task (createSpacePublishTask and SpacePublishTask stand in no file;
                    // StoryPublishTask publishes a space story and refreshes the space when it is done).
                    currentTask = StoryPublishTask()
                    currentTask?.setPublishData(publishData)
                    // Each data update from the task overwrites the disk cache, keeping it equal
                    // to the task's latest PublishData.
                    currentTask?.setDataUpdateListener {
                        xStorageManager.setValue(it, "publish_data_cache_key", YacStorageType.DISK, UserInfoServiceManager.getUserId())
                    }
                    // The cache is written before the created event is posted and before start, so
                    // a cached copy exists from the moment the task is announced.
                    xStorageManager.setValue(publishData, "publish_data_cache_key", YacStorageType.DISK, UserInfoServiceManager.getUserId())
                    postTaskCreated(publishData)
                    // 延迟200ms启动任务
                    mainHandler.postDelayed({
                        currentTask?.start()
                    }, 200)
                    return currentTask?.taskID
                }
            }
            PublishStoryType.STORY_IM -> {
                // IM上传的执行
                val task = StoryPublishTask()
                task.setPublishData(publishData)
                task.setDataUpdateListener {

                }
                // IM tasks are stored so onEvent can drop them later; they skip the disk cache and
                // start at once.
                tasks[task.taskID] = task
                task.start()
                return task.taskID
            }
            PublishStoryType.FLOATING_IMAGE -> {
                // 浮标发帖
                val interceptors = ArrayList<PublishInterceptor<PublishData>>()
                interceptors.add(PreparePublishInterceptor())
                interceptors.add(UploadFloatingImageInterceptor())
                interceptors.add(PublishFloatingApiInterceptor())
                val request = PublishInterceptor.PublishRequest(publishData)
                val chain = PublishRealInterceptorChain(interceptors, index = 0, exchange = null, request = request)
                try {
                    // The listener gets true only when the response code is 0. It gets false for
                    // any other code, for a null response, or for an exception caught by
                    // CallbackExceptionHandler, and it is invoked from the IO dispatcher.
                    CoroutineScope(Dispatchers.IO + CallbackExceptionHandler(listener)).launch {
                        val response = chain.proceed(request)
                        LogUtils.d("Morgan", "PublishManager ===> publish() called, response = $response")
                        if (response != null) {
                            val rsp = response.response
                            if (rsp?.code == 0) {
                                listener?.invoke(true)
                            } else {
                                ToastUtils.show(response.response?.msg)
                                listener?.invoke(false)
                            }
                        } else {
                            listener?.invoke(false)
                        }
                    }
                    // An empty string, not a task ID, is returned as soon as the coroutine is
                    // launched; the outcome reaches the caller only through the listener.
                    return ""
                } catch (e: IOException) {
                    // 失败时返回null
                }
            }
        }
        return null
    }

    /**
     * This is installed as the scope's exception handler, so an exception thrown inside the chain
     * is printed and turned into a false callback.
     */
    private class CallbackExceptionHandler(val callback: ((Boolean) -> Unit)?)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            callback?.invoke(false)
        }
    }

    fun postTaskCreated(data: PublishData) {
        // The data is serialized with Gson and re-parsed, so it nests under body.data as an
        // object, not a string.
        val body = JSONObject().put("data", JSONObject(GsonUtils.gson.toJson(data)))
        // The taskId is read from currentTask, so this must run after currentTask is assigned, as
        // publish does.
        EventBusManager.INSTANCE.post(
            EventMessage("PUBLISH_SERVICE_EVENT",
                JSONObject()
                    .put("taskId", currentTask?.taskID)
                    .put("event_name", "SPACE_PUBLISH_TASK_CREATE").put("body", body))
        )
    }

    fun postDraftsCleared(data: PublishData) {
        val body = JSONObject().put("data", JSONObject(GsonUtils.gson.toJson(data)))
        EventBusManager.INSTANCE.post(
            EventMessage("PUBLISH_SERVICE_EVENT",
                JSONObject().put("event_name", "SPACE_PUBLISH_DRAFTS_CLEARED").put("body", body))
        )
    }

    @Subscribe(sticky = false)
    fun onEvent(eventMessage: EventMessage?) {
        when (eventMessage?.name) {
            "PUBLISH_SERVICE_EVENT" -> {
                // A missing taskId becomes an empty string. With no current task the comparison is
                // against null and fails, so such events take the else branch.
                val json = eventMessage?.body as JSONObject
                val taskId = json.optString("taskId")
                val eventName = json.optString("event_name")
                if (taskId == currentTask?.taskID) {
                    // For the current space task: TASK_PROCESSING re-saves its data, and
                    // TASK_SUCCESS deletes the cache and frees the slot. TASK_FAILED frees the
                    // slot but keeps the cache, so getCachedPublishData still returns the failed
                    // data. Other names match no branch.
                    when (eventName) {
                        "TASK_PROCESSING" -> xStorageManager.setValue(currentTask?.getPublishData(), "publish_data_cache_key", YacStorageType.DISK, UserInfoServiceManager.getUserId())
                        "TASK_SUCCESS" -> {
                            xStorageManager.removeValue("publish_data_cache_key", YacStorageType.DISK, UserInfoServiceManager.getUserId())
                            currentTask = null
                        }
                        "TASK_FAILED" -> {
                            currentTask = null
                        }
                    }
                } else {
                    // Any other ID is treated as an IM task; removing a key that is absent leaves
                    // the map unchanged.
                    when (eventName) {
                        "TASK_SUCCESS", "TASK_FAILED" -> tasks.remove(taskId)
                    }
                }
            }
        }
    }

}
