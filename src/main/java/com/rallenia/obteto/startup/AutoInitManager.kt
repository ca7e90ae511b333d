/*
 * Discovers AutoInit components from the provider's meta-data, keeps those whose InitProcess
 * annotation matches the current process, and runs them at startup. Call initialize first to
 * register components, then init. init sets aside components that need privacy agreement, orders
 * the rest by orderPosition and then by dependency, and runs each one now, on a shared background
 * executor, or from a main-looper idle handler, depending on needAsync and needMainIdle.
 * onPrivateAgree runs the set-aside components once PrivacyCheckUtil reports agreement, reusing
 * the params stored by init. After init registers this object for callbacks, configuration, memory
 * and process foreground/background events are forwarded to every registered component.
 */
package com.rallenia.obteto.startup

import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.common.utils.ProcessUtil
import com.rallenia.obteto.startup.AutoInit.Companion.log
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@Suppress("unused")
object AutoInitManager : ComponentCallbacks2, LifecycleEventObserver {

    /**
     * A meta-data entry is treated as a component only when its value equals this string; its key
     * is then taken as the class name.
     */
    const val providerStartUp = "androidx.startup"
    /**
     * Combined with the app's package name into the ComponentName whose meta-data
     * discoverAndInitialize reads.
     */
    const val providerName = "com.rallenia.obteto.startup.AutoInitProvider"
    /**
     * Filled only by registerAutoInitModule. Both init passes and every forwarding loop read it.
     * Adding does not check for duplicates.
     */
    private val autoInitList by lazy { arrayListOf<AutoInit>() }
    /**
     * Stored by init before any component runs. onPrivateAgree uses an empty map while this is
     * still null, for example after init returned early on an empty list.
     */
    private var initParams: Map<String, Any>? = null
    val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }// 主线程 Handler

    private var beforeInitListener: ((List<AutoInit>) -> List<AutoInit>)? = null
    /**
     * realInit calls this with true and the non-async list once that list finishes, and with false
     * and the async list when the async counter reaches zero.
     */
    private var afterInitListener: ((Boolean, List<AutoInit>) -> Unit)? = null
    private var initListener: ((AutoInit) -> Unit)? = null
    private var asyncInitExecutor: Executor? = null // 默认的异步线程池

    /**
     * Each async task in realInit calls this after decrementing the counter, so the task whose
     * decrement reaches zero fires the listener. It locks on the AutoInitManager object.
     */
    @Synchronized
    private fun checkAsyncInitFinish(asyncUnInitCount: AtomicInteger, asyncList: List<AutoInit>) {
        // 如果当前剩余未执行为0的话，说明已经全部执行完成
        if (asyncUnInitCount.get() == 0) {
            afterInitListener?.invoke(false, asyncList)
        }
    }

    /* 获取是否在主进程 */
    private fun Context.isMainProcess() = ProcessUtil.isMainProcess(this)

    /**
     * May return null. registerAutoInitModule then builds the suffix ":null", and initialize
     * stores an empty name.
     */
    private fun Context.getCurrentProcessName(): String? {
        return ProcessUtil.getCurrentProcessName(this)
    }

    /* 执行异步初始化组件方法 */
    fun submit(defaultExecutor: Executor, block: () -> Unit) {
        // Runs on the executor passed in, not on the shared one from asyncExecutor.
        defaultExecutor.execute { block() }
    }

    /**
     * AsyncAutoInit tasks are handed off first, then the others run in list order on the calling
     * thread, so the two groups can overlap. For [A, B(async), C], B is submitted, A and C run,
     * and the listener gets (true, [A, C]); (false, [B]) comes only after B's block finishes.
     */
    private fun realInit(
        context: Context,
        params: Map<String, Any>,
        list: List<AutoInit>
    ) {
        //组装同步，异步任务
        val syncAutos = ArrayList<AutoInit>()  //需要同步执行的任务
        list.forEach {
            if (it !is AsyncAutoInit) {
                syncAutos.add(it)
            }
        }
        val asyncAutos = ArrayList<AsyncAutoInit>()
        list.forEach {
            if (it is AsyncAutoInit) {
                asyncAutos.add(it)
            }
        }

        //初始化任务计数器
        val allUnInitCount = AtomicInteger(list.size)
        //异步任务计数器
        val asyncUnInitCount = AtomicInteger(asyncAutos.size)

        //异步初始化
        if (asyncAutos.isNotEmpty()) {
            // If init throws inside a block, the decrements below are skipped, asyncUnInitCount
            // stays above zero, and the false callback never fires.
            asyncAutos.forEach { task ->
                task.submit(asyncExecutor()) {
                    //初始化开始
                    task.init(context, params)
                    //初始化结束
                    allUnInitCount.decrementAndGet()
                    asyncUnInitCount.decrementAndGet()

                    //发出任务初始化监听回调
                    initListener?.invoke(task)

                    // Runs after initListener, so the last task's own callback comes before the
                    // group callback.
                    checkAsyncInitFinish(asyncUnInitCount, asyncAutos)
                }
            }
        }
        //同步初始化
        syncAutos.forEach { task ->
            task.init(context, params)
            allUnInitCount.decrementAndGet()
            //发出任务初始化监听回调
            initListener?.invoke(task)
        }

        //初始化结束后回调
        afterInitListener?.invoke(true, syncAutos)
    }

    /**
     * 从 AutoInitProvider 的 meta-data 中查找值为 androidx.startup 的组件并注册
     */
    internal fun discoverAndInitialize(context: Context) {
        val provider = ComponentName(context.packageName, providerName)
        // This call is outside the try, so a missing provider throws NameNotFoundException
        // directly instead of being wrapped.
        val providerInfo = context.packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA)
        try {
            val metaData = providerInfo.metaData
            if (metaData != null) {
                val keys = metaData.keySet()
                for (key in keys) {
                    // Entries whose value is not this exact string, including non-string values,
                    // are ignored.
                    if (providerStartUp == metaData.get(key)) {
                        try {
                            val autoInitClass = AutoInit::class.java
                            val clazz = Class.forName(key)
                            // Classes that are not AutoInit are skipped silently. A class without
                            // an accessible no-arg constructor fails here, is logged, and does not
                            // stop the remaining keys.
                            if (autoInitClass.isAssignableFrom(clazz)) {
                                registerAutoInitModule(context, clazz.getDeclaredConstructor().newInstance() as AutoInit)
                            }
                        } catch (e: Throwable) {
                            LogUtils.e("AutoInitManager", "discoverAndInitialize: ", e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Per-class failures are already caught inside the loop, so this wraps only errors
            // from reading the meta-data.
            throw RuntimeException(e)
        }
    }

    /**
     * 开始初始化
     */
    fun init(context: Context, params: Map<String, Any>) {
        // Returning here means callbacks are never registered, params are never stored, and
        // onPrivateAgree is not reached from this call.
        if (autoInitList.isEmpty()) {
            log("AutoInit all_count$: ${autoInitList.size}")
            return
        }
        //前后台监听
        context.applicationContext.registerComponentCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        //初始化参数
        initParams = params
        //所有的组件
        log("AutoInit all_count$: ${autoInitList.size}")
        //剔除私密协议组件后的组件
        val autoListObjectType: MutableList<AutoInit> = mutableListOf()
        // Components that need privacy agreement are left for onPrivateAgree.
        for (autoInit in autoInitList) {
            if (!autoInit.needPrivateAgree) {
                autoListObjectType.add(autoInit)
            }
        }
        // sortedBy is stable, and sortAutos only moves tasks after their dependencies.
        // orderPosition therefore decides order only where no dependency applies.
        val sortAutoList = autoListObjectType.sortedBy { it.orderPosition() }
        val autoList = sortAutos(sortAutoList)
        //需要启动的组件
        log("AutoInit autoInit_count$: ${autoList.size}")
        // 执行初始化
        for (autoInit in autoList) {
            // Flags pick the path: neither flag runs now on the calling thread, both means idle
            // then executor, needMainIdle alone runs in an idle handler on the main thread, and
            // needAsync alone goes straight to the executor. Dependency order is only guaranteed
            // among tasks that run now. A task that runs now and depends on an async one will run
            // before the async one finishes.
            if (!autoInit.needAsync && !autoInit.needMainIdle) { //同步执行
                val start = System.currentTimeMillis()
                autoInit.initTrace(context, params)
                //发出任务初始化监听回调
                initListener?.invoke(autoInit)
                log("Executing sync ${autoInit.taskName}, Time:${System.currentTimeMillis() - start}")
            } else if (autoInit.needMainIdle && autoInit.needAsync) {//异步执行，主线程空闲时执行
                Looper.getMainLooper().queue.addIdleHandler(
                    MessageQueue.IdleHandler {
                        asyncExecutor().execute {
                            autoInit.initTrace(context, params)
                            //发出任务初始化监听回调
                            initListener?.invoke(autoInit)
                        }
                        // Returning false removes the idle handler after its first run, so each
                        // component starts once.
                        false
                    }
                )
            } else if (autoInit.needMainIdle && !autoInit.needAsync) {//同步执行，主线程空闲时执行
                Looper.getMainLooper().queue.addIdleHandler(
                    MessageQueue.IdleHandler {
                        val start = System.currentTimeMillis()
                        autoInit.initTrace(context, params)
                        //发出任务初始化监听回调
                        initListener?.invoke(autoInit)
                        log("Executing idle & sync ${autoInit.taskName}, Time:${System.currentTimeMillis() - start}")
                        false
                    }
                )
            } else if (autoInit.needAsync) {//异步执行
                asyncExecutor().execute {
                    val start = System.currentTimeMillis()
                    autoInit.initTrace(context, params)
                    //发出任务初始化监听回调
                    initListener?.invoke(autoInit)
                    log("Executing sync ${autoInit.taskName}, Time:${System.currentTimeMillis() - start}")
                }
            }
        }

        // Called last, so if agreement is already recorded, the set-aside components start in this
        // same call.
        onPrivateAgree(context)
    }

    fun initialize(context: Context) {
        discoverAndInitialize(context)
        AutoInit.processName = context.getCurrentProcessName() ?: ""
    }

    /**
     * attachBaseContext之前回调
     */
    fun onAttachBaseContext(context: Context) {
        // Reaches only components already registered, so initialize must have run first.
        for (autoInit in autoInitList) {
            autoInit.onPreAttachBaseContext(context)
        }
    }

    /**
     * The callbacks here and in onLowMemory and onTrimMemory arrive only after init has registered
     * this object with the application context.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        for (autoInit in autoInitList) {
            autoInit.onConfigurationChanged(newConfig)
        }
    }

    override fun onLowMemory() {
        for (autoInit in autoInitList) {
            autoInit.onLowMemory()
        }
    }

    fun onPrivateAgree(context: Context) {
        // Returns without remembering the call, so callers must call again after agreement. No
        // record is kept of what ran, so each call after agreement runs every privacy component
        // again.
        if (!PrivacyCheckUtil.isPrivacyDown()) return
        val autoListPrivate: MutableList<AutoInit> = mutableListOf()
        for (autoInit in autoInitList) {
            if (autoInit.needPrivateAgree) {
                autoListPrivate.add(autoInit)
            }
        }
        // No orderPosition sort is applied first, so registration order decides among tasks that
        // have no dependency between them.
        val autoPrivateList = sortAutos(autoListPrivate)
        //隐私协议同意后需要启动的组件
        log("AutoInit privateagree_count$: ${autoPrivateList.size}")
        for (autoInit in autoPrivateList) {
            //需要异步的组件在线程池中启动
            if (autoInit.needAsync) {
                // needAsync wins here. A task that also sets needMainIdle goes straight to the
                // executor, unlike in init.
                asyncExecutor().execute {
                    val start = System.currentTimeMillis()
                    autoInit.initTrace(context, initParams ?: mapOf())
                    //发出任务初始化监听回调
                    initListener?.invoke(autoInit)
                    log("Executing PrivateAgree & async ${autoInit.taskName}, Time:${System.currentTimeMillis() - start}")
                }
            } else {
                //否则延迟主线程空闲时 IdleHandler
                if (autoInit.needMainIdle) {
                    // The idle handler is added only after a 2000 ms delay, so these components
                    // start no sooner than two seconds after this call.
                    mainThreadHandler.postDelayed({
                        Looper.getMainLooper().queue.addIdleHandler(
                            MessageQueue.IdleHandler {
                                val start = System.currentTimeMillis()
                                autoInit.initTrace(context, initParams ?: mapOf())
                                //发出任务初始化监听回调
                                initListener?.invoke(autoInit)
                                log("Executing PrivateAgree & aidl ${autoInit.taskName}, Time:${System.currentTimeMillis() - start}")
                                false
                            }
                        )
                    }, 2000)
                } else {
                    //否则直接同步执行
                    val start = System.currentTimeMillis()
                    autoInit.initTrace(context, initParams ?: mapOf())
                    //发出任务初始化监听回调
                    initListener?.invoke(autoInit)
                    log("Executing PrivateAgree & sync ${autoInit.taskName}, Time:${System.currentTimeMillis() - start}")
                }
            }
        }
    }

    /**
     * Comes from ProcessLifecycleOwner, whose ON_START and ON_STOP mark the whole app entering the
     * foreground and background.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                for (autoInit in autoInitList) {
                    autoInit.onAppForeground()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                for (autoInit in autoInitList) {
                    autoInit.onAppBackground()
                }
            }

            else -> {}
        }
    }

    override fun onTrimMemory(level: Int) {
        for (autoInit in autoInitList) {
            autoInit.onTrimMemory(level)
        }
    }

    /**
     * The built pool has one thread and a 10 ms keep-alive, with core timeout allowed. Its thread
     * exits shortly after the queue empties, and a new thread is started for later work. A later
     * setDefaultAsyncInitExecutor call replaces the executor used for new submissions only.
     */
    private fun asyncExecutor(): Executor {
        // With no executor set, the single-thread pool is built on the first call and stored, so
        // separate calls share one queue and run their tasks one after another in submission order.
        return asyncInitExecutor ?: ThreadPoolExecutor(
            1, 1, 10, TimeUnit.MILLISECONDS, LinkedBlockingQueue()
        ).also {
            // 允许核心线程在空闲超时后被回收
            it.allowCoreThreadTimeOut(true)
            asyncInitExecutor = it
        }
    }

    /**
     * 向AutoInitManager中注册组件
     * InitProcess 的值包含 "*" 时在每个进程中注册，
     * 包含当前进程后缀（如 ":push"）时在该进程中注册，
     * 未配置或包含空串时只在主进程中注册
     */
    internal fun registerAutoInitModule(context: Context, autoInit: AutoInit) {

        // Null when the class has no InitProcess annotation.
        val suffixStrs = autoInit.javaClass.getAnnotation(InitProcess::class.java)?.value
        val processName = context.getCurrentProcessName()
        // For "app:push" this gives ":push". A main process name with no colon yields ":" plus the
        // whole name, and a null name gives ":null".
        val suffix = ":" + processName?.substringAfterLast(":")
        // In the main process, a missing annotation, an empty one, or one containing "" is enough
        // to register. Otherwise "*" matches any process, and a listed suffix matches only the
        // process ending in that suffix.
        if ((suffixStrs.isNullOrEmpty() || suffixStrs.contains("")) && context.isMainProcess()) {
            autoInitList.add(autoInit)
        } else {
            if (suffixStrs!!.contains("*")) {
                autoInitList.add(autoInit)
            } else if (suffixStrs.contains(suffix)) {
                autoInitList.add(autoInit)
            }
        }
    }

    fun setBeforeInitListener(listener: (List<AutoInit>) -> List<AutoInit>) {
        this.beforeInitListener = listener
    }

    fun setInitListener(listener: (AutoInit) -> Unit) {
        this.initListener = listener
    }

    fun setAfterInitListener(listener: (Boolean, List<AutoInit>) -> Unit) {
        this.afterInitListener = listener
    }

    /**
     * Tasks already queued on an earlier executor stay there.
     */
    fun setDefaultAsyncInitExecutor(executor: Executor) {
        this.asyncInitExecutor = executor
    }

    // region 拓扑排序
    /**
     * 使用拓扑排序算法排序 autos
     *
     * 根据 dependTaskNames，把每个 auto 依赖的其它 autos 排在它前面。
     *
     * 调用方法：
     * val sortedList = sortAutos(tasks)
     *
     * @param unSortAutoList 待排序的 autos 集合
     * @return 排序后的 tasks
     */
    private fun sortAutos(unSortAutoList: List<AutoInit>): List<AutoInit> {
        // 构建邻接表
        val adjList: MutableMap<String, List<String>> = LinkedHashMap()
        for (autoInit in unSortAutoList) {
            // Keyed by taskName, so a second task with the same name replaces the first one's
            // dependency list.
            adjList[autoInit.taskName] = autoInit.dependTaskNames().toMutableList()
        }

        val sorted = ArrayList<AutoInit>()
        // 先按原顺序放入，再按依赖关系调整位置
        sorted.addAll(unSortAutoList)
        val visited: MutableSet<String> = LinkedHashSet()
        for (task in adjList.keys) {
            sortAutosDfs(visited, adjList, unSortAutoList, sorted, task)
        }

        // 返回排序结果
        return sorted
    }

    // 深度优先搜索算法
    private fun sortAutosDfs(
        visited: MutableSet<String>,
        adjList: Map<String, List<String>>,
        taskMap: List<AutoInit>,
        sorted: ArrayList<AutoInit>,
        node: String
    ) {
        // Nodes are marked on entry, so a cycle ends the recursion without an error. For A→B→A the
        // result is [B, A].
        if (visited.contains(node)) return
        visited.add(node)

        // 遍历邻居节点
        val neighbors: List<String>? = adjList[node]
        if (neighbors != null) {
            for (neighbor: String in neighbors) {
                sortAutosDfs(visited, adjList, taskMap, sorted, neighbor)
            }
        }
        // Dependency names missing from this batch match nothing here, so they are only marked
        // visited and impose no order.
        taskMap.firstOrNull { it.taskName == node }?.apply {
            sorted.remove(this)
            sorted.add(this)
        }
    }

    // endregion
}
