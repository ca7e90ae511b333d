/*
 * Finds startup modules listed as meta-data on the provider component, builds them by reflection,
 * and keeps those meant for the current process in one shared list. initialize must run before
 * initAll, because initAll does nothing when that list is empty. initAll first runs the modules
 * that are not privacy-gated, ordered by position and then by dependencies. Each one runs on the
 * calling thread, on the main thread at idle, or on a shared single-thread executor. The
 * privacy-gated modules follow once the privacy check passes. From initAll onward,
 * foreground/background, configuration and memory callbacks are forwarded to every registered
 * module.
 */
package com.ralvifen.startup

import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.PrivacyCheckUtil
import com.ralvifen.common.utils.ProcessUtil
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleStateObserver
import unnamed.ProcessSuffixes
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AutoInitManager : ComponentCallbacks2, LifecycleStateObserver {
    /**
     * Filled only by registerModule during discovery; nothing here removes entries, and both init
     * passes and every dispatch read this same list.
     */
    private val autoInitList: ArrayList<AutoInit> by lazy { ArrayList<AutoInit>() }
    private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }
    private var executor: Executor? = null

    /**
     * Saved by initAll so the privacy-gated pass can reuse the same params.
     */
    private var initParams: Map<String, Any>? = null
    /**
     * Internal so AsyncInitTask can report finished modules; invoked after each module's init on
     * whichever thread ran it.
     */
    internal var initCallback: ((AutoInit) -> Unit)? = null
    private var allInitCallback: ((Boolean, List<AutoInit>) -> Unit)? = null

    internal fun discoverAndInitialize(context: Context) {
        val pm = context.packageManager
        val componentName = ComponentName(context.packageName, "com.ralvifen.startup.AutoInitProvider")
        // Called outside the try, so a missing provider component throws straight to the caller
        // rather than being wrapped.
        val providerInfo = pm.getProviderInfo(componentName, PackageManager.GET_META_DATA)

        try {
            val metaData = providerInfo?.metaData ?: return
            for (key in metaData.keySet()) {
                // Only entries whose value is the string androidx.startup count; the key itself is
                // taken as the fully qualified class name.
                if ("androidx.startup" == metaData.get(key)) {
                    // Each class is loaded separately, so one bad entry is logged and skipped
                    // without stopping the rest; a class must implement AutoInit and have a
                    // no-argument constructor.
                    runCatching {
                        val className = key
                        val clazz = Class.forName(className)
                        if (AutoInit::class.java.isAssignableFrom(clazz)) {
                            registerModule(
                                context,
                                clazz.getDeclaredConstructor().newInstance() as AutoInit
                            )
                        }
                    }.onFailure {
                        LogUtils.e("AutoInitManager", "discoverAndInitialize: ", it)
                    }
                }
            }
        } catch (e: Exception) {
            // Any other failure while walking the meta-data is rethrown unchecked, so startup
            // fails rather than continuing with a partial list.
            throw RuntimeException(e)
        }
    }

    /**
     * The single-thread executor is built on the first call and stored in executor, so separate
     * calls share one queue and run their tasks one after another in submission order.
     */
    internal fun getExecutor(): Executor =
        executor ?: ThreadPoolExecutor(
            1,
            1,
            10,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>()
        ).apply {
            // With core timeout allowed and a 10 ms keep-alive, the lone worker exits soon after
            // the queue drains, and the next execute starts a fresh thread.
            allowCoreThreadTimeOut(true)
        }.also { executor = it }

    internal fun getAutoInitList(): ArrayList<AutoInit> = autoInitList

    internal fun getProcessName(context: Context): String? {
        return ProcessUtil.getCurrentProcessName(context)
    }

    internal fun getMainHandler(): Handler = mainThreadHandler

    private fun registerModule(context: Context, autoInit: AutoInit) {
        val processSuffixes = autoInit.javaClass.getAnnotation(ProcessSuffixes::class.java)
        val value = processSuffixes?.value
        // The suffix is the text after the last colon with a colon prepended: process com.app:push
        // gives :push, while a name without a colon yields the whole name, e.g. :com.app.
        val thisSuffix = ":${getProcessName(context)?.substringAfterLast(":")}"
        // A module with no listed suffixes is registered in the main process; a list containing *
        // registers it in every process, otherwise the list must contain this process's exact
        // suffix.
        if ((value.isNullOrEmpty() || value.contains("")) && isMainProcess(context)) {
            autoInitList.add(autoInit)
        } else {
            if (value!!.contains("*")) {
                autoInitList.add(autoInit)
            } else {
                if (value.contains(thisSuffix)) {
                    autoInitList.add(autoInit)
                }
            }
        }
    }

    private fun isMainProcess(context: Context): Boolean {
        return ProcessUtil.isMainProcess(context)
    }

    /**
     * 元素排序（按照order值升序）
     */
    private class OrderComparator : Comparator<AutoInit> {
        override fun compare(o1: AutoInit, o2: AutoInit): Int {
            // Sorts ascending; sortedWith is stable, so modules with equal positions keep their
            // discovery order.
            return compareValues(o1.orderPosition(), o2.orderPosition())
        }
    }

    /**
     * An empty list returns here before any callbacks are registered or tasks run, so discovery
     * via initialize has to come first.
     */
    fun initAll(context: Context, params: Map<String, Any>) {
        if (autoInitList.isEmpty()) {
            AutoInit.log("AutoInit all_count$: ${autoInitList.size}")
            return
        }
        context.applicationContext.registerComponentCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initParams = params
        AutoInit.log("AutoInit all_count$: ${autoInitList.size}")
        // Privacy-gated modules are held back for initPrivacyAgreeTasks; the rest are ordered by
        // position and then reordered so dependencies come first.
        val needInitList = autoInitList.filter {
            !it.needPrivateAgree
        }.let {
            sortByDependencies(it.sortedWith(OrderComparator()))
        }
        AutoInit.log("AutoInit autoInit_count$: ${needInitList.size}")
        needInitList.forEach { autoInit ->
            when {
                // Runs inline on the caller's thread, so later sync modules in the list wait for
                // it.
                !autoInit.needAsync && !autoInit.needMainIdle -> {
                    val start = System.currentTimeMillis()
                    autoInit.initTrace(context, params)
                    initCallback?.invoke(autoInit)
                    val end = System.currentTimeMillis()
                    AutoInit.log("Executing sync ${autoInit.taskName}, Time:${end - start}")
                }

                // The idle handler returns false, so it is removed after one run; it only hands
                // the work to the shared executor, keeping the main thread free.
                autoInit.needMainIdle && autoInit.needAsync -> {
                    Looper.getMainLooper().queue.addIdleHandler {
                        getExecutor().execute {
                            val start = System.currentTimeMillis()
                            autoInit.initTrace(context, params)
                            initCallback?.invoke(autoInit)
                        }
                        false
                    }
                }

                // Runs on the main thread the first time its queue goes idle; the false return
                // removes the handler after this single run.
                autoInit.needMainIdle && !autoInit.needAsync -> {
                    Looper.getMainLooper().queue.addIdleHandler {
                        val start = System.currentTimeMillis()
                        autoInit.initTrace(context, params)
                        initCallback?.invoke(autoInit)
                        val end = System.currentTimeMillis()
                        AutoInit.log("Executing idle & sync ${autoInit.taskName}, Time:${end - start}")
                        false
                    }
                }

                // Reached only when needAsync is set without needMainIdle; the single-thread
                // executor keeps these tasks in submission order among themselves.
                autoInit.needAsync -> {
                    getExecutor().execute {
                        val start = System.currentTimeMillis()
                        autoInit.initTrace(context, params)
                        initCallback?.invoke(autoInit)
                        val end = System.currentTimeMillis()
                        AutoInit.log("Executing sync ${autoInit.taskName}, Time:${end - start}")
                    }
                }
            }
        }

        // Runs right after the ungated modules are dispatched, without waiting for their queued
        // async or idle work.
        initPrivacyAgreeTasks(context)
    }

    private fun initPrivacyAgreeTasks(context: Context) {
        // Returns without running anything unless PrivacyCheckUtil.isPrivacyDown() reports true;
        // nothing here retries later.
        if (!PrivacyCheckUtil.isPrivacyDown()) {
            return
        }
        // Unlike the ungated pass, these modules are not sorted by order position first, only by
        // dependencies.
        val initList = autoInitList.filter {
            it.needPrivateAgree
        }.let {
            sortByDependencies(it)
        }
        AutoInit.log("AutoInit privateagree_count$: ${initList.size}")
        for (autoInit in initList) {
            when {
                // needAsync takes precedence over needMainIdle here, so a module with both flags
                // runs on the executor without waiting for idle.
                autoInit.needAsync -> {
                    getExecutor().execute {
                        val start = System.currentTimeMillis()
                        autoInit.initTrace(context, initParams ?: mapOf())
                        initCallback?.invoke(autoInit)
                        val end = System.currentTimeMillis()
                        AutoInit.log("Executing PrivateAgree & async ${autoInit.taskName}, Time:${end - start}")
                    }
                }

                autoInit.needMainIdle -> {
                    // Waits 2000 ms before registering the idle handler, so the module runs at the
                    // first main-thread idle after that delay.
                    getMainHandler().postDelayed(
                        {
                            Looper.getMainLooper().queue.addIdleHandler {
                                val start = System.currentTimeMillis()
                                autoInit.initTrace(context, initParams ?: mapOf())
                                initCallback?.invoke(autoInit)
                                val end = System.currentTimeMillis()
                                AutoInit.log("Executing PrivateAgree & aidl ${autoInit.taskName}, Time:${end - start}")
                                false
                            }
                        }, 2000L
                    )
                }

                else -> {
                    val start = System.currentTimeMillis()
                    autoInit.initTrace(context, initParams ?: mapOf())
                    initCallback?.invoke(autoInit)
                    val end = System.currentTimeMillis()
                    AutoInit.log("Executing PrivateAgree & sync ${autoInit.taskName}, Time:${end - start}")
                }
            }
        }
    }

    /**
     * 依赖排序
     */
    private fun sortByDependencies(list: List<AutoInit>): List<AutoInit> {
        val graph = mutableMapOf<String, MutableList<String>>()

        list.forEach { autoInit ->
            graph[autoInit.taskName] = autoInit.dependTaskNames().toMutableList()
        }

        // Every task in the graph is later moved to the end in depth-first post-order, so the
        // result is rebuilt from graph.keys, which keep input order.
        val sortedList = list.toMutableList()
        val visited = mutableSetOf<String>()

        fun visit(taskName: String) {
            // The visited set avoids repeated work and ends recursion on cyclic dependencies;
            // within a cycle, the task reached second is placed first.
            if (visited.contains(taskName)) return
            visited.add(taskName)
            // Dependency names with no matching task have no graph entry and find returns null, so
            // they are skipped.
            graph[taskName]?.forEach { dependencyTaskName ->
                visit(dependencyTaskName)
            }
            val autoInit = list.find { it.taskName == taskName }
            autoInit?.let {
                sortedList.remove(autoInit)
                sortedList.add(autoInit)
            }
        }

        // Example: for [A, B] with A depending on B, visit(A) visits B and moves it to the end,
        // then moves A, giving [B, A]; visit(B) is then a no-op.
        graph.keys.forEach { taskName ->
            visit(taskName)
        }

        return sortedList
    }

    /**
     * 检查是否所有异步初始化任务已完成
     */
    @Synchronized
    internal fun checkAllInitFinished(asyncInitCount: AtomicInteger, asyncList: List<AutoInit>) {
        // Invokes the callback with false and the given list only when the count is zero;
        // synchronized so concurrently finishing tasks run this check one at a time.
        if (asyncInitCount.get() == 0) {
            allInitCallback?.invoke(false, asyncList)
        }
    }

    /**
     * Events come from ProcessLifecycleOwner, so ON_START/ON_STOP reflect the whole app; they
     * reach every registered module, including privacy-gated ones that may not have run yet.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // APP切换到前台
                autoInitList.forEach {
                    it.onAppForeground()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                // APP切换到后台
                autoInitList.forEach {
                    it.onAppBackground()
                }
            }

            else -> {
                // nothing
            }
        }
    }

    /**
     * Like the memory callbacks below, this is forwarded to every registered module whether or not
     * it has been initialized.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        autoInitList.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }

    override fun onLowMemory() {
        autoInitList.forEach {
            it.onLowMemory()
        }
    }

    override fun onTrimMemory(level: Int) {
        autoInitList.forEach {
            it.onTrimMemory(level)
        }
    }

    /**
     * Reaches only modules already in the list, so it takes effect only after initialize has run
     * discovery.
     */
    internal fun dispatchPreAttachBaseContext(context: Context) {
        autoInitList.forEach {
            it.onPreAttachBaseContext(context)
        }
    }

    /**
     * When no process name is found, setProcessName receives an empty name instead of null.
     */
    fun initialize(context: Context) {
        discoverAndInitialize(context)
        val processName = getProcessName(context)
        AutoInit.setProcessName(processName ?: "")
    }
}
