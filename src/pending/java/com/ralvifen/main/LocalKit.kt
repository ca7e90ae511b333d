/*
 * Sets up the SDK's shared services and opens its screens without stacking duplicates. initialize
 * must run first. It stores the context and may point the HTTP client at a host. It then starts
 * MMKV, logging, the video format, the camera, statistics, rendering and activity tracking. The
 * open methods rate-limit through a shared lastOpenTime and check activityMap, which
 * ActivityTracker fills, before they start an activity. The cache methods read and delete a user's
 * edit cache through EditorDBHelper, keyed by the login uid, or by "0" when there is none.
 */
package com.ralvifen.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.ralvifen.common.CacheStatus
import com.ralvifen.common.LocalKitListener
import com.ralvifen.common.R
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.AppLifecycleObserver
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.ObjectID
import com.ralvifen.common.video.videoClipManager
import com.ralvifen.editor.db.EditorDBHelper
import com.ralvifen.editorkit.core.gl.render.GLRenderEngine
import com.ralvifen.editorkit.core.video.VideoFormat
import com.ralvifen.main.print.AddAddressActivity
import com.ralvifen.statistic.StatisticUtils
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.WeakHashMap
import unnamed.CameraConfig
import unnamed.CameraManager2
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers
import unnamed.CoroutineDispatchers2
import unnamed.DebugConfig

object LocalKit {

    private var lastOpenTime = 0L

    @JvmField
    val lock = Any()

    /**
     * Maps each activity to its class name and is kept by ActivityTracker. Weak keys let finished
     * activities drop out without leaking. Every access must hold lock.
     */
    internal val activityMap: WeakHashMap<Activity, String> by lazy {
        WeakHashMap()
    }
    var targetClass: Class<*>? = null
        private set
    private val defaultFormat = VideoFormat.Builder(
        bitRate = 16588800,
        iFrameInterval = 1
    )

    fun initialize(
        context: Context,
        codeServerAddress: String?,
        isDebug: Boolean,
        clz: Class<*>?,
        isRelease: Boolean
    ) {
        ObjectID.reset()
        // This must run before the address check, because the error message there is read through
        // BaseContext.context.
        initialContext(context, isDebug)

        var baseUrl = codeServerAddress
        if (!baseUrl.isNullOrEmpty()) {
            if (baseUrl.startsWith("http")) {
                val url = StringBuilder(baseUrl)
                if (baseUrl.endsWith("/").not()) {
                    url.append("/")
                }
                com.ralvifen.common.api.http.SimpleHttpClient.setCurrentHost(url.toString())
            } else {
                throw IllegalArgumentException(
                    String.format(
                        BaseContext.context.getString(R.string.abnormal_incoming_domain_name),
                        baseUrl
                    )
                )
            }
        }
        MMKV.initialize(context)
        initialLog(isDebug)
        configSDKGlobalFormat()
        initialCameraService(isDebug)
        initialStatistic(isDebug)
        initialRender()
        // The cast throws ClassCastException if the context is not an Application. Unregistering
        // first stops a repeated initialize from registering the same tracker twice.
        val application = context as Application
        application.unregisterActivityLifecycleCallbacks(activityLifeCycle)
        application.registerActivityLifecycleCallbacks(activityLifeCycle)
        AppLifecycleObserver.register()
        initialClipFileDir(context)
        this.targetClass = clz
    }

    private fun initialClipFileDir(context: Context) = videoClipManager.init(context)

    private fun initialCameraService(isDebug: Boolean) {
        CameraManager2.config(
            CameraConfig.Builder()
                .setCount(10)
                .build()
        )
        DebugConfig.setDebug(isDebug)
    }

    private fun initialStatistic(isDebug: Boolean) {
        StatisticUtils.setDebug(isDebug)
    }

    private fun initialRender() {
        GLRenderEngine.getInstance().init()
    }

    private fun initialLog(isDebug: Boolean) = Logger.setEnabled(isDebug)

    private fun initialContext(context: Context, isDebug: Boolean) {
        BaseContext.setContext(context)
        BaseContext.isInitialed = true
    }

    private fun configSDKGlobalFormat() = VideoFormat.initGlobalFormat(defaultFormat)

    /**
     * There is a single lazy instance, so the unregister in initialize always removes the earlier
     * registration.
     */
    private val activityLifeCycle: Application.ActivityLifecycleCallbacks by lazy {
        ActivityTracker()
    }


    private var lambdaA: (() -> Unit) = {

    }

    /**
     * Calls within 1000 ms of the last open are skipped unless isForce is set. For example, a call
     * at t=1500 after one at t=1000 returns early. The timestamp is updated before the map check,
     * so a blocked duplicate still restarts the window.
     */
    fun openAddAddress(isForce: Boolean = false) {
        val className = AddAddressActivity::class.java.name
        val curTime = System.currentTimeMillis()
        if (!isForce && curTime - lastOpenTime < 1000) {
            return
        }
        lastOpenTime = curTime
        var isContain = false
        synchronized(lock) {
            activityMap.forEach {
                if (it.value == className) {
                    isContain = true
                    // return@forEach ends only this lambda call, not the loop. The rest of the map
                    // is still scanned, which does no harm because the flag only ever turns true.
                    return@forEach
                }
            }
        }
        if (!isContain) {
            AddAddressActivity.start(BaseContext.context)
        }
    }

    fun openHomePage(from: String? = null, openType: OpenType = OpenType.App) {
        val curTime = System.currentTimeMillis()
        // The lastOpenTime <= curTime guard lets the call through if the clock moved backwards.
        // lastOpenTime is shared with openAddAddress, so opening either screen blocks the other
        // for a second.
        if (lastOpenTime <= curTime && curTime - lastOpenTime < 1000) {
            if (Logger.enabled()) {
                Logger.w("openHomePage", "open fail")
            }
            return
        }
        lastOpenTime = curTime
        var isContain = false
        synchronized(lock) {
            activityMap.forEach {
                if (it.value == LocalKitMainActivity::class.java.name || it.value == LocalKitHomePage::class.java.name) {
                    isContain = true
                    return@forEach
                }
            }
        }
        if (isContain) {
            return
        }

        try {
            val context = BaseContext.context
            val params = Bundle()
            if (from != null) {
                params.putString("from", from)
            }
            params.putSerializable("openType", openType)
            LocalKitHomePage.start(context, params)
        } catch (e: Throwable) {
            if (Logger.enabled()) {
                e.printStackTrace()
            }
        }
    }


    // LocalKit.cacheStatus
    val cacheStatus: CacheStatus
        get() {
            if (!BaseContext.isInitialed) {
                return CacheStatus.STATUS_NO_CACHES
            }
            // With no listener or no login, the uid falls back to "0", so logged-out caches are
            // looked up under that key.
            val uid = com.ralvifen.common.api.http.SimpleHttpClient.instance.localKitListener?.currentLoginData?.uid ?: "0"

            return EditorDBHelper.checkCacheStatus(uid)
        }



    /**
     * Deletes the cover and source files only for entries whose fromPrePage is 0, each in a job on
     * the IO dispatcher. It then removes the uid's key from the default MMKV at once, without
     * waiting for those jobs.
     */
    fun deleteLastEditCache() {
        if (!BaseContext.isInitialed) {
            return
        }
        val uid = com.ralvifen.common.api.http.SimpleHttpClient.instance.localKitListener?.currentLoginData?.uid ?: "0"

        val cacheList = EditorDBHelper.loadCacheList(uid)
        if (cacheList != null) {
            for (cacheVideo in cacheList) {
                // The paths are read before launching, so each job captures plain values. Null,
                // empty or missing files are skipped.
                val localCoverImagePath = cacheVideo.getImagePath()
                val localSourceVideoPath = cacheVideo.getVideoPath()
                val fromPrePage = cacheVideo.getFromPrePage()
                if (fromPrePage == 0) {
                    CoroutineBuilders.launchJob(
                        CoroutineDispatchers,
                        CoroutineDispatchers2.io()
                    ) {
                        if (localCoverImagePath != null && localCoverImagePath.isNotEmpty() && File(
                                localCoverImagePath
                            ).exists()
                        ) {
                            FileUtils.deletedFile(localCoverImagePath)
                        }

                        if (localSourceVideoPath != null && localSourceVideoPath.isNotEmpty() && File(
                                localSourceVideoPath
                            ).exists()
                        ) {
                            FileUtils.deletedFile(localSourceVideoPath)
                        }
                    }
                }
            }
        }
        val kv = com.tencent.mmkv.MMKV.defaultMMKV()
        kv?.remove(uid)

    }

    /**
     * Stored on the HTTP client, where cacheStatus and deleteLastEditCache read the current uid.
     */
    fun setListener(listener: LocalKitListener) {
        com.ralvifen.common.api.http.SimpleHttpClient.instance.localKitListener = listener
    }

}
