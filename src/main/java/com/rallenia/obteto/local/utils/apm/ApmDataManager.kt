/*
 * Collects duration and memory samples into a pending MonitorData while apmOpen is true.
 * uploadData stamps that batch with app and device fields, queues it, and sends one queued batch
 * per call. A failed upload is put back in the queue from the callback, so it is retried on a
 * later call. The single instance is reached through get().
 */
package com.rallenia.obteto.local.utils.apm

import android.os.Process
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.local.MainApp
import data.DeviceInfoDataManager
import java.util.concurrent.LinkedBlockingQueue
import utils.AppStateObservable
import utils.UserInfoServiceManager

class ApmDataManager private constructor() {

    /**
     * Holds finished batches waiting to be sent; a failed batch returns to the tail.
     */
    private var uploadQueue: LinkedBlockingQueue<ApmDataModel.MonitorData> =
        LinkedBlockingQueue<ApmDataModel.MonitorData>()

    /**
     * The batch currently being filled; uploadData replaces it with a fresh instance once it is
     * queued.
     */
    private var monitorData: ApmDataModel.MonitorData = ApmDataModel.MonitorData()

    //记录事件开始的序号
    private val duraEventStart: HashMap<String, Int> = HashMap()

    companion object {
        private var instance: ApmDataManager? = null

        // Reached only through the synchronized get(), which serialises the lazy creation.
        private fun getInstance(): ApmDataManager {
            if (instance == null) {
                instance = ApmDataManager()
            }
            return instance!!
        }

        @Synchronized
        fun get(): ApmDataManager {
            return getInstance()
        }
    }

    /**
     * Read once when the instance is built, so later preference changes are seen only if this var
     * is set.
     */
    var apmOpen = SpUtil.with().getBoolean("apm_open_key", false)

    @JvmOverloads
    fun addDuration(eventName: String, eventAction: String, eventTime: Long = 0) {
        if (!apmOpen) {
            return
        }
        // The first "begin" for "load" gives id 1 and a second gives 2. Any other action reuses
        // the latest begin count, or 1 if no begin was seen.
        var index = 1
        // The action match is exact and case-sensitive.
        if (eventAction.equals("begin")) {
            val key = "${eventName}_begin"
            if (duraEventStart.containsKey(key)) {
                duraEventStart[key] = duraEventStart.get(key)!!.plus(1)
                index = duraEventStart[key]!!
            } else {
                duraEventStart[key] = 1
            }
        } else {
            val key = "${eventName}_begin"
            if (duraEventStart.containsKey(key)) {
                index = duraEventStart.get(key)!!
            }
        }
        val duraInfoData = ApmDataModel.DuraInfoData()
        // Records the pid as a string, not a process name.
        duraInfoData.dura_process_name = Process.myPid().toString()
        duraInfoData.event_name = eventName
        duraInfoData.event_id = index
        duraInfoData.event_action = eventAction
        // A non-positive eventTime is replaced by the current time.
        duraInfoData.event_time = if (eventTime > 0) eventTime else System.currentTimeMillis()
        monitorData.dura_info += (duraInfoData)

    }

    private fun addGeneric() {
        // Called just before a batch is queued, so report_time is the queue time, not the time of
        // collection.
        monitorData.pkg = MainApp.instance.packageName
        monitorData.ver_name =
            MainApp.instance.packageManager.getPackageInfo(MainApp.instance.packageName, 0).versionName
        monitorData.task_id = getTaskId()
        monitorData.phone_memory = ApmMemoryMonitor.getMemTotal()
        monitorData.device_id = DeviceInfoDataManager.shenbian_device_id
        monitorData.report_time = System.currentTimeMillis()
        monitorData.nickname = UserInfoServiceManager.getNickName()
        monitorData.platform = 0
        monitorData.is_is_daybuild = 0

    }

    private var mTaskId: String = ""
    private fun getTaskId(): String {
        // Fetched once and cached; an empty result causes another fetch on the next call.
        if (mTaskId.isEmpty()) {
            mTaskId = ApmUtil.getTaskId()
        }
        return mTaskId
    }

    fun addMemory(memory: Long) {

        if (!apmOpen) {
            return
        }

        val memoryInfoData = ApmDataModel.MemoryInfoData()
        memoryInfoData.use_memory = memory
        memoryInfoData.memory_process_name = Process.myPid().toString()
        val appStateObservable = AppStateObservable
        // cur_page is set only when a top activity exists; otherwise it keeps its default.
        if (appStateObservable.isTopActivityInitialized()) {
            val curActivity = appStateObservable.topActivity
            val simpleName = curActivity.javaClass.simpleName
            memoryInfoData.cur_page = simpleName
        }
        val stack = appStateObservable.activityStack
        memoryInfoData.pages = ApmUtil.getAllActivity(stack)
        memoryInfoData.memory_time = System.currentTimeMillis()
        monitorData.memory_info += memoryInfoData
    }

    fun needUploadData(): Boolean {
        // Stays true while a backlog remains, so queued data still drains after apm is turned off.
        return (apmOpen || uploadQueue.size > 0)
    }

    fun uploadData() {
        //只有当前页面采集过数据，才会走入上传通道

        if (monitorData.memory_info.size > 0 || monitorData.dura_info.size > 0) {
            // Empty batches are never queued.
            addGeneric()
            uploadQueue.add(monitorData)
            monitorData = ApmDataModel.MonitorData()
        }

        //拿到所有准备上传的数据
        if (!needUploadData()) {
            return
        }
        if (uploadQueue.size == 0) {
            return
        }
        // Only one batch is sent per call, so a larger backlog needs repeated calls.
        val monitorData = uploadQueue.poll()
        ApmDataUploader.upload(monitorData!!, object : ApmDataUploader.UploadCallback {
            override fun onUploadListener(monitorData: ApmDataModel.MonitorData, success: Boolean) {
                if (!success) {
                    uploadQueue.add(monitorData)
                }
            }
        })

    }
}
