/*
 * A singleton that runs ordered lists of dialog tasks at three home-page moments: home page shown,
 * loading hidden and background changed. Each handler first returns if level is LEVEL_BLOCK.
 * Otherwise it launches a coroutine on IO that waits 500 ms and then runs the tasks in list order,
 * stopping at the first one that returns true. The order of the add calls in init therefore sets
 * the priority within each list.
 */
package com.rallenia.obteto.local.homedialog

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.privacyPolicy.PrivacyUpdateTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HomeDialogStrategy {

    private const val LEVEL_BLOCK = 1
    private const val LEVEL_TASK = 2
    /**
     * This stays 0 until some task returns true. The handlers only compare it with LEVEL_BLOCK, so
     * a true result from the home-page or background list silences every later handler call, while
     * LEVEL_TASK leaves them running.
     */
    private var level = 0
    private val homePageInterceptors: MutableList<DialogTask> = mutableListOf()
    private val loadingHideInterceptors: MutableList<DialogTask> = mutableListOf()
    private val backgroundChangeInterceptors: MutableList<DialogTask> = mutableListOf()

    init {
        // 区域阻断优先级最高
        val areaBlockDialogTask = AreaBlockDialogTask()
        // forceUpgradeDialogTask 优先级高于 unForceUpgradeDialogTask
        val forceUpgradeDialogTask = ForceUpgradeDialogTask()
        val unForceUpgradeDialogTask = UnForceUpgradeDialogTask()
        // privacyUpdateTask 优先级高于 unityDialogTask
        val privacyUpdateTask = PrivacyUpdateTask()
        val unityDialogTask = UnityDialogTask()
        val newUserAskLabelTask = NewUserAskLabelTask()
        val dialogEndTask = DialogEndTask()

        // The area-block and force-upgrade instances are shared by the home-page and background
        // lists, so any state they hold carries across both triggers.
        homePageInterceptors.add(areaBlockDialogTask)
        homePageInterceptors.add(forceUpgradeDialogTask)

        loadingHideInterceptors.add(privacyUpdateTask)
        loadingHideInterceptors.add(unityDialogTask)
        loadingHideInterceptors.add(newUserAskLabelTask)
        // The unforced upgrade runs only after the privacy, Unity and label tasks have all
        // returned false.
        loadingHideInterceptors.add(unForceUpgradeDialogTask)
        loadingHideInterceptors.add(dialogEndTask)

        backgroundChangeInterceptors.add(areaBlockDialogTask)
        backgroundChangeInterceptors.add(forceUpgradeDialogTask)
    }


    /**
     * 从加载结束拦截列表中移除定位权限弹窗任务
     */
    fun registerFilter() {
        loadingHideInterceptors.removeIf { it is HomeLocationPermissionTask }
    }

    /**
     * The method name is compared with the loading-hide handler's name to pick the level, so any
     * other string results in LEVEL_BLOCK.
     */
    private fun invoke(targetCheck: MutableList<DialogTask>, method: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // 延时 500ms 后按顺序执行，遇到第一个返回 true 的任务即停止
            delay(500)
            // Each execute is awaited before the next task starts, so a task that suspends until
            // the user acts holds back the rest of the list.
            targetCheck.forEach {
                val result = it.execute()
                LogUtils.d(
                    "DialogInterceptor",
                    "HomeDialogStrategy ===> $method() called with:it: $it, result = $result"
                )
                if (result) {
                    // For example, if the privacy task returns true on loading-hide, level becomes
                    // LEVEL_TASK and later calls still run. If area block returns true on the home
                    // page, level becomes LEVEL_BLOCK.
                    level = if (method == ::handleLoadingHideDialogInterceptor.name) {
                        LEVEL_TASK
                    } else {
                        LEVEL_BLOCK
                    }
                    return@launch
                }
            }
        }
    }

    fun handleBackgroundChangedInterceptor() {
        if (level == LEVEL_BLOCK) {
            return
        }
        invoke(backgroundChangeInterceptors, ::handleBackgroundChangedInterceptor.name)
    }

    fun handleDialogInterceptor() {
        if (level == LEVEL_BLOCK) {
            return
        }
        invoke(homePageInterceptors, ::handleDialogInterceptor.name)
    }

    fun handleLoadingHideDialogInterceptor() {
        if (level == LEVEL_BLOCK) {
            return
        }
        invoke(loadingHideInterceptors, ::handleLoadingHideDialogInterceptor.name)
    }
}
