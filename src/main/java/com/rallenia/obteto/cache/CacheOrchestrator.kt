/*
 * Coordinates a cache subsystem from one object. initialize builds the policy config, the
 * directory registry and the LRU, U3D, time-GC, storage-monitor and red-dot components, then
 * completes initSignal. The clean and query flows, and the redDotRepository getter, wait on that
 * signal before touching the lateinit fields. onAppStart waits for the signal and then starts
 * scheduleCheck. scheduleCheck fetches the remote policy, trims the cache to a storage-tier limit,
 * runs time GC and refreshes red dots.
 */
package com.rallenia.obteto.cache

import com.rallenia.obteto.common.utils.format

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 缓存系统的统一入口编排器。
 *
 * 提供初始化、缓存校验、全量清理、大小查询、红点仓库等高层 API，
 * 内部串联各子模块（注册表、LRU、红点、存储监控、U3D 控制、时间 GC 等）。
 */
object CacheOrchestrator {

    private const val TAG = "CacheOrchestrator"

    /**
     * Reassigned by fetchAndApplyRemoteConfig whenever remote JSON arrives, so scheduleCheck reads
     * the tier limits after the remote values are applied.
     */
    private lateinit var config: CachePolicyConfig
    private lateinit var directoriesRegistry: CacheDirectoriesRegistry
    private lateinit var lruController: CacheLruController
    private lateinit var u3dController: U3dResourceController
    private lateinit var timeGc: CacheTimeGc
    private lateinit var storageMonitor: StorageMonitor
    /**
     * Built with a config, so it is rebuilt whenever config is replaced. The getter creates and
     * caches a new one if this is null.
     */
    private var cachedRedDotRepository: RedDotRepository? = null

    private lateinit var appContext: android.content.Context

    // 自建协程作用域与初始化信号
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, t ->
            com.rallenia.obteto.common.utils.LogUtils.i(TAG, "scope task failed: ${t.message}")
        }
    )
    /**
     * When null, fetchAndApplyRemoteConfig returns at once and also skips its red-dot refresh.
     */
    private var remoteConfigProvider: RemoteConfigProvider? = null
    /**
     * Completed once by initialize, either normally or exceptionally. After a failure, every await
     * rethrows that failure, so the flows fail and the getter throws.
     */
    private val initSignal = CompletableDeferred<Unit>()

    /**
     * 阻塞等待初始化完成（已完成时直接返回）。
     */
    private fun ensureInitializedBlocking() {
        // The fast path avoids runBlocking. Before initialization, the calling thread, including
        // the main thread, is blocked until initialize completes the signal.
        if (initSignal.isCompleted) return
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "waiting for initialize to complete")
        kotlinx.coroutines.runBlocking {
            initSignal.await()
        }
    }

    /**
     * 拉取并应用远端配置：
     * - 读取 global 下的 performance_max_cache_setting 与 config_resource_cache_repo；
     * - 应用动态策略参数。
     */
    private suspend fun fetchAndApplyRemoteConfig() {
        val provider = remoteConfigProvider ?: return
        // The fetch result may be null. Then global stays null, and the log prints the literal
        // "null" for both keys.
        val json = provider.fetchResourceCacheConfig()

        // 输出关键字段
        val global = json?.optJSONObject("global")
        val perfVal = global?.opt("performance_max_cache_setting") ?: "null"
        val repoVal = global?.opt("config_resource_cache_repo") ?: "null"
        com.rallenia.obteto.common.utils.LogUtils.i(
            TAG,
            """
                fetch remote config
                performance_max_cache_setting: $perfVal
                config_resource_cache_repo: $repoVal
            """.trimIndent()
        )

        // 应用动态策略（由独立应用器实现）
        json?.let {
            // Only the "global" object is passed, and it may be null if the JSON lacks it. The
            // returned policy replaces config.
            val applied = CachePolicyDynamicApplier.applyFromRemote(config, it.optJSONObject("global"))
            config = applied
            // 以新的 config 重建 RedDotRepository
            cachedRedDotRepository = RedDotRepository(config, storageMonitor)
        }

        // 拉取后触发一次红点刷新
        cachedRedDotRepository?.update(appContext)
    }

    /**
     * Bytes 转 MB/GB 文本，保留 1 位小数。
     */
    private fun formatBytesAsMbText(bytes: Long): String {
        // Example: 1,610,612,736 bytes is 1.5 GiB, so the GB branch is taken. 524,288,000 bytes is
        // below 1 GiB, so it falls to MB and gives 500.0MB.
        val gb = bytes / (1024.0 * 1024 * 1024)
        return if (gb >= 1.0) {
            "${gb.format(1)}GB"
        } else {
            "${(bytes / (1024.0 * 1024)).format(1)}MB"
        }
    }

    /**
     * 在自建 IO 作用域中调度一次缓存校验。
     *
     * 1) 拉取并应用远端配置；
     * 2) 根据设备存储档位映射 maxCache；
     * 3) 计算当前总缓存占用，若超限则调用 LRU 进行裁剪；
     * 4) 触发时间 GC；
     * 5) 触发红点刷新。
     */
    fun scheduleCheck(source: String = "app_start"): Job = scope.launch {
        // 拉取并应用远端配置
        async { fetchAndApplyRemoteConfig() }.await()

        // The remote config fetch above was awaited before this point. This method does not await
        // initSignal itself; onAppStart provides that wait.
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "scheduleCheck start source=$source")

        // 计算容量与阈值
        val tier = StorageTierResolver.resolve(appContext)
        // The map value is a byte count and is compared directly with total. A tier missing from
        // the map gives Long.MAX_VALUE, so no trimming happens.
        val maxCacheGb = config.storageTierToMaxCacheBytes[tier] ?: Long.MAX_VALUE

        val total = lruController.getTotalCacheBytes(appContext)
        // The comparison is strict, so a total exactly equal to the limit is left untrimmed.
        if (total > maxCacheGb) {
            com.rallenia.obteto.common.utils.LogUtils.i(TAG, "exceed max, trimming LRU total=$total max=$maxCacheGb")
            lruController.trimToSize(appContext, maxCacheGb)
        } else {
            com.rallenia.obteto.common.utils.LogUtils.i(TAG, "within max total=$total max=$maxCacheGb")
        }

        // 保险跑一次时间GC
        timeGc.run(appContext)

        // 刷新红点状态
        cachedRedDotRepository?.update(appContext)

        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "scheduleCheck end")
    }


    /**
     * 清理所有资源：彻底清空所有已注册目录。
     */
    fun cleanAllResourcesFlow(): Flow<CleanResult> = flow {
        initSignal.await()
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "cleanAllResourcesFlow start")
        // Used only in the log, next to the deleted count.
        val before = lruController.getTotalCacheBytes(appContext)
        val deleted = lruController.deleteAllRegistered(appContext)
        val after = lruController.getTotalCacheBytes(appContext)
        // The byte counts become display text, so CleanResult carries formatted strings, not
        // numbers.
        val deletedMbText = formatBytesAsMbText(deleted)
        val afterText = formatBytesAsMbText(after)
        com.rallenia.obteto.common.utils.LogUtils.i(
            TAG,
            "cleanAllResourcesFlow before=$before deleted=$deleted($deletedMbText) after=$after($afterText)"
        )
        // Both remaining fields get the same text, because every registered directory was the
        // target. The red-dot refresh runs only after emit returns to this flow.
        emit(
            CleanResult(
                deletedBytes = deletedMbText,
                remainingBytes = afterText,
                totalRemainingBytes = afterText
            )
        )
        // 更新红点
        cachedRedDotRepository?.update(appContext)
    }.flowOn(Dispatchers.IO)

    /**
     * 清理 U3D 资源：仅清空 U3D 资源目录。
     */
    fun cleanU3dResourcesFlow(): Flow<CleanResult> = flow {
        initSignal.await()
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "cleanU3dResourcesFlow start")
        val deleted = u3dController.deleteU3dResources(appContext)
        val u3dAfter = u3dController.getU3dBytes(appContext)
        val totalAfter = lruController.getTotalCacheBytes(appContext)
        val deletedMbText = formatBytesAsMbText(deleted)
        // Holds the U3D size measured after deletion.
        val u3dBeforeText = formatBytesAsMbText(u3dAfter)
        val afterText = formatBytesAsMbText(totalAfter)
        com.rallenia.obteto.common.utils.LogUtils.i(
            TAG,
            "cleanU3dResourcesFlow deleted=$deleted($deletedMbText) u3dRemain=$u3dAfter($u3dBeforeText) totalRemain=$totalAfter($afterText)"
        )
        // remainingBytes is the U3D remainder, while totalRemainingBytes covers all registered
        // directories.
        emit(
            CleanResult(
                deletedBytes = deletedMbText,
                remainingBytes = u3dBeforeText,
                totalRemainingBytes = afterText
            )
        )
        // 更新红点
        cachedRedDotRepository?.update(appContext)
    }.flowOn(Dispatchers.IO)

    /**
     * 提供给 UI/ViewModel 使用的红点仓库。
     */
    val redDotRepository: RedDotRepository
        get() {
            // May block the calling thread until initialize finishes, or throw its failure.
            ensureInitializedBlocking()
            // initialize already sets the cached repository, so this fallback only applies if the
            // field is null.
            return cachedRedDotRepository ?: RedDotRepository(config, storageMonitor).also {
                cachedRedDotRepository = it
            }
        }

    /**
     * 简单初始化：在外部调用一次，完成基础对象的创建；
     * - 使用默认策略配置
     * - 构建目录注册表并由外部回调注册目录
     * - 创建 LRU/U3D/TimeGc/StorageMonitor/RedDot 组件
     *
     * 注意：本方法不触发自动清理。
     *
     * @param configureDirs  在目录注册表上注册缓存目录的回调
     * @param remoteProvider 远端配置提供者，供后续拉取远端策略与阈值
     */
    fun initialize(
        context: android.content.Context,
        configureDirs: (CacheDirectoriesRegistry) -> Unit,
        remoteProvider: RemoteConfigProvider? = null
    ) {
        // 防重复初始化
        if (initSignal.isCompleted) {
            // isCompleted is also true after a failed initialize, so a failed initialization
            // cannot be retried by calling again.
            com.rallenia.obteto.common.utils.LogUtils.i(TAG, "initialize skip: already initialized")
            return
        }
        try {
            // The application context is kept instead of the caller's context, since this object
            // lives for the whole process.
            appContext = context.applicationContext
            config = CachePolicyDefaults.build()
            remoteConfigProvider = remoteProvider

            // The callback registers directories before any controller is constructed, so all
            // components share one populated registry.
            directoriesRegistry = CacheDirectoriesRegistry().also(configureDirs)

            lruController = CacheLruController(directoriesRegistry)
            u3dController = U3dResourceController(directoriesRegistry)
            timeGc = CacheTimeGc(directoriesRegistry, null)

            storageMonitor = StorageMonitor(directoriesRegistry)

            // 直接用当前 config 构建，供 RedDot
            cachedRedDotRepository = RedDotRepository(config, storageMonitor)
            com.rallenia.obteto.common.utils.LogUtils.i(TAG, "initialize done")
            // Completed last, so waiters resume only after every lateinit field has been assigned.
            initSignal.complete(Unit)
        } catch (t: Throwable) {
            // Waiters of initSignal receive this throwable on await.
            initSignal.completeExceptionally(t)
            com.rallenia.obteto.common.utils.LogUtils.i(TAG, "initialize failed: ${t.message}")
        }
    }

    /**
     * 应用层触发：进入应用时可调用一次，等待初始化完成后执行一次缓存校验。
     */
    fun onAppStart() {
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "onAppStart")
            // scheduleCheck launches its own job in the same scope, so this coroutine ends right
            // after starting it.
            scope.launch {
                initSignal.await()
                scheduleCheck(source = "app_start")
            }
    }

    /**
     * 查询所有已注册资源目录总大小并以 MB/GB 文本返回（保留 1 位小数）。
     */
    fun queryAllResourcesSizeFlow(): Flow<String> = flow {
        initSignal.await()
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "queryAllResourcesSizeFlow start")
        // Measured fresh on each collection, so every collector sees the current size.
        val total = lruController.getTotalCacheBytes(appContext)
        val text = formatBytesAsMbText(total)
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "queryAllResourcesSizeFlow size=$total text=$text")
        emit(text)
    }.flowOn(Dispatchers.IO)

    /**
     * 查询 U3D 资源目录总大小并以 MB/GB 文本返回（保留 1 位小数）。
     */
    fun queryU3dResourcesSizeFlow(): Flow<String> = flow {
        initSignal.await()
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "queryU3dResourcesSizeFlow start")
        // Counts only the U3D directories, not the total across all registered directories.
        val u3d = u3dController.getU3dBytes(appContext)
        val text = formatBytesAsMbText(u3d)
        com.rallenia.obteto.common.utils.LogUtils.i(TAG, "queryU3dResourcesSizeFlow size=$u3d text=$text")
        emit(text)
    }.flowOn(Dispatchers.IO)

}
