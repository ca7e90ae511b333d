/*
 * Serves as the entry object a host app calls into. init stores the shared context, normalises the
 * HTTP host, and sets up storage, logging, and video and gallery defaults. It also registers
 * lifecycle callbacks that keep a weakly keyed map of live activities under a lock. safeOpen
 * checks that map and a one-second click throttle before launching a page, so duplicate pages are
 * only caught after init has registered the callbacks. The other members pass engines and
 * listeners to SimpleHttpClient, post a close event, and read or clear the current user's edit
 * cache by uid.
 */
package com.rallenia.obteto.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import cn.fenvobex.player.utils.FramePlayerLogUtils

import com.ralvifen.editorkit.core.gl.render.GLRenderEngine
import com.ralvifen.editorkit.core.video.VideoFormat
import com.rallenia.obteto.common.CacheStatus
import com.rallenia.obteto.common.LocalKitListener
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.api.http.exe.INetWorKEngine
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.utils.AppLifecycleObserver
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.ObjectID
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.main.print.AddAddressActivity
import com.rallenia.obteto.statistic.StatisticUtils
import com.tencent.mmkv.MMKV

import java.io.File
import java.util.WeakHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object LocalKit {

    /**
     * Shared throttle timestamp for safeOpen and closeAllKitPages. A call within 1000 ms of the
     * last accepted one is dropped without updating it, so with an accept at 5000, a call at 5600
     * is dropped and one at 6100 is accepted.
     */
    private var lastClickTime = 0L
    var mainActivity : Class<*>? = null

    /**
     * Every read and write of activityMap goes through tryLock on this object, so a safeOpen
     * lookup never iterates the map while a callback is changing it.
     */
    private val lock = Any()
    /**
     * Activities are held as weak keys, so a collected activity drops out even without a destroy
     * callback. The value is the class name that safeOpen compares against.
     */
    private val activityMap : WeakHashMap<Activity, String> by lazy { WeakHashMap<Activity, String>() }
    /**
     * init installs this format globally through VideoFormat.initGlobalFormat, with a key frame
     * interval of 1.
     */
    private val videoCompressFormat = VideoFormat.Builder(bitRate = 16588800, keyFrameInterval = 1)

    /**
     * The callbacks are built once on first access, so init's unregister and register calls always
     * act on the same instance.
     */
    private val activityLifeCycle : Application.ActivityLifecycleCallbacks by lazy {

        object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity : Activity, savedInstanceState : Bundle?) {
                Logger.d("KitLifecycle", "onActivityCreated:${activity.localClassName}")
                // Putting the same activity again on each event is harmless and restores an entry
                // if it was missing.
                tryLock {
                    activityMap[activity] = activity.javaClass.name
                }
            }

            override fun onActivityStarted(activity : Activity) {
                Logger.d("KitLifecycle", "onActivityStarted:${activity.localClassName}")
                tryLock {
                    activityMap[activity] = activity.javaClass.name
                }
            }

            override fun onActivityResumed(activity : Activity) {
                Logger.d("KitLifecycle", "onActivityResumed:${activity.localClassName}")
                tryLock {
                    activityMap[activity] = activity.javaClass.name
                }
            }

            override fun onActivityPaused(activity : Activity) {
                Logger.d("KitLifecycle", "onActivityPaused:${activity.localClassName}")
                tryLock {
                    activityMap[activity] = activity.javaClass.name
                }
            }

            override fun onActivityStopped(activity : Activity) {
                Logger.d("KitLifecycle", "onActivityStopped:${activity.localClassName}")
                tryLock {
                    // A finishing activity is removed at stop, so safeOpen can reopen that page
                    // before onActivityDestroyed arrives.
                    if (activity.isFinishing) {
                        activityMap.remove(activity)
                    } else {
                        activityMap[activity] = activity.javaClass.name
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity : Activity, outState : Bundle) {
                Logger.d("KitLifecycle", "onActivitySaveInstanceState:${activity.localClassName}")
                tryLock {
                    // Uses the same finishing check as onActivityStopped.
                    if (activity.isFinishing) {
                        activityMap.remove(activity)
                    } else {
                        activityMap[activity] = activity.javaClass.name
                    }
                }
            }

            override fun onActivityDestroyed(activity : Activity) {
                Logger.d("KitLifecycle", "onActivityDestroyed:${activity.localClassName}")
                // This final removal covers activities that were not finishing when they stopped.
                tryLock { activityMap.remove(activity) }
            }
        }
    }

    /** Runs [openIt] unless clicked too fast or a page of [className] is already alive. */
    private inline fun safeOpen(className : String, ignoreFastClick : Boolean = false, openIt : () -> Unit) {
        val currentTimeOnly = System.currentTimeMillis()
        // With ignoreFastClick true the time check is skipped, but lastClickTime is still updated,
        // which restarts the window for later calls.
        if (!ignoreFastClick && currentTimeOnly - lastClickTime < 1000L) {
            return
        } else {
            lastClickTime = currentTimeOnly
        }
        // The match is on the exact class name, so any live instance of the class blocks a second
        // launch.
        var isActivityExit = false
        tryLock {
            isActivityExit = activityMap.any { it.value == className }
        }
        // openIt runs after the lock is released, so starting the page never holds it.
        if (!isActivityExit) {
            openIt.invoke()
        }
    }

    private inline fun tryLock(block : () -> Unit) {
        synchronized(lock) { block() }
    }

    const val Key_Shortcut = "from_shortcut"

    fun init(context : Context, host : String? = null, logEnable : Boolean = false, mainActivity : Class<*>? = null, webpEnable : Boolean = false) {
        // The context is stored and marked initialised before host validation, because the error
        // message below reads a string resource through BaseContext.context.
        ObjectID.reset()
        BaseContext.context = context
        BaseContext.isInitialed = true
        host?.let {
            if (host.isNotEmpty()) {
                // A null or empty host leaves currentHost unchanged. A host starting with http
                // gets a trailing slash appended if it lacks one, and any other value throws.
                if (host.startsWith("http")) {
                    val stringBuffer = StringBuilder()
                    stringBuffer.append(host)
                    if (!host.endsWith("/")) {
                        stringBuffer.append("/")
                    }
                    SimpleHttpClient.currentHost = stringBuffer.toString()
                } else {
                    // The resource string is used as a format pattern, with the rejected host
                    // filled in.
                    var exception = BaseContext.context.getString(R.string.abnormal_incoming_domain_name)
                    exception = String.format(exception, host)
                    throw IllegalArgumentException(exception)
                }
            }
        }
        MMKV.initialize(context)
        Logger.setEnabled(logEnable)
        VideoFormat.initGlobalFormat(videoCompressFormat)
        // Sets the gallery picker's global selection limit to 10.
        GlobalConfig.initGlobalGallery(GalleryOption.Builder().selectMaxSize(10).build())
        FramePlayerLogUtils.logEnable = logEnable
        StatisticUtils.logEnable = logEnable
        GLRenderEngine.instance.init()
        // context must be the Application object itself; any other Context throws
        // ClassCastException here, after the setup above has already run.
        val application = context as Application
        // Unregistering first keeps a repeated init from registering the callbacks twice.
        application.unregisterActivityLifecycleCallbacks(activityLifeCycle)
        application.registerActivityLifecycleCallbacks(activityLifeCycle)
        AppLifecycleObserver.register()
        LocalKit.mainActivity = mainActivity
    }

    fun openEditAddressPage(ignoreFastClick : Boolean = false) {
        safeOpen(AddAddressActivity::class.java.name, ignoreFastClick) {
            AddAddressActivity.startActivity(BaseContext.context)
        }
    }

    /**
     * Uses the same 1000 ms throttle as safeOpen but has no flag to bypass it.
     */
    fun closeAllKitPages() {
        val currentClick = System.currentTimeMillis()
        if (currentClick - lastClickTime < 1000L) {
            return
        }
        lastClickTime = currentClick
        EventBus.getDefault().post(CloseKitActivityEvent())
    }

    /**
     * The action is stored in lambdaA and also invoked once immediately.
     */
    fun setGoPublishAction(aaa : () -> Unit) {
        lambdaA = aaa
        lambdaA()
    }

    /**
     * Defaults to a no-op until setGoPublishAction replaces it.
     */
    var lambdaA = {}

    fun setNetWorkEngine(engine : INetWorKEngine) {
        SimpleHttpClient.instance.setNetWorkCustomEngine(engine)
    }

    fun setLocalKitListener(listener : LocalKitListener) {
        SimpleHttpClient.instance.localKitListener = listener
    }

    fun deleteLastEditCache() {
        if (BaseContext.isInitialed) {
            // Falls back to uid "0" when there is no listener or no login data.
            val uid = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()?.uid ?: "0"
            val cacheDatas = EditorDBHelper.get(uid)
            cacheDatas?.forEach { cache ->
                val imagePath = cache.imagePath
                val videoPath = cache.videoPath
                val fromPrePage = cache.fromPrePage
                // Only caches with fromPrePage equal to 0 have their files deleted; the others
                // stay on disk.
                if (fromPrePage == 0) {
                    // Launches one IO coroutine per cache, and none of them is awaited.
                    GlobalScope.launch(Dispatchers.IO) {
                        imagePath?.let {
                            if (it.isNotEmpty() && File(it).exists()) {
                                utils.FileUtils.deleteFile(imagePath)
                            }
                        }
                        videoPath?.let {
                            if (it.isNotEmpty() && File(it).exists()) {
                                utils.FileUtils.deleteFile(videoPath)
                            }
                        }
                    }
                }
            }
            // Runs right away on the calling thread, without waiting for the deletions launched
            // above.
            MMKV.defaultMMKV()?.remove(uid)
        }
    }

    fun getEditCacheStatus() : CacheStatus {
        // Before init this returns STATUS_NO_CACHES without touching the listener or the database.
        return if (BaseContext.isInitialed) {
            val uid = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()?.uid ?: "0"
            EditorDBHelper.getCacheStatus(uid)
        } else {
            CacheStatus.STATUS_NO_CACHES
        }
    }
}
