/*
 * Manages a main screen's tabs as pre-created fragments in one container, switching by hiding the
 * current fragment and showing or adding the target. Tab configs are set once through the
 * companion's init, which must run before getInstance, because the constructor builds fragments
 * only from the configs present then. switchTab checks the interceptor and config, then hands off
 * to SceneOperateV2. Only inside its callback does it commit the transaction, deliver params or a
 * re-tap once the fragment is resumed, update currentTab and notify the listener.
 */
package com.rallenia.obteto.local.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.u3d.scene.IOperateCallback
import com.rallenia.obteto.local.u3d.scene.SceneOperateV2
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Tab 管理器
 * 使用 Fragment 显示/隐藏机制
 */
class MainTabManager private constructor(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {

    companion object {
        /**
         * Shared by every instance. init replaces the whole list, and only configs present when an
         * instance is constructed get fragments.
         */
        var tabs: List<MainTabConfig> = emptyList()
            private set

        fun init(tabConfigs: List<MainTabConfig>) {
            tabs = tabConfigs
        }

        /**
         * Builds a new manager on each call, and each one creates its own fresh fragments.
         */
        fun getInstance(activity: FragmentActivity, containerId: Int) =
            MainTabManager(activity, activity.supportFragmentManager, containerId)
    }

    /**
     * Must name a tab page that has a fragment, because switchTab reads fragments[currentTab] with
     * a non-null assertion.
     */
    var currentTab = "home_tab"

    /**
     * Keyed by pageName and filled only in init, so non-tab pages and configs without a
     * fragmentClass have no entry.
     */
    private val fragments = mutableMapOf<String, Fragment>()

    // Tab 切换回调
    private var onTabChanged: ((String) -> Unit)? = null
    // Tab 切换拦截回调
    private var onTabInterceptor: ((String) -> Boolean)? = null

    init {
        // 预创建所有 Tab 页面的 Fragment
        tabs.forEach { config ->
            if (config.isTabPage && config.fragmentClass != null) {
                val fragment = config.fragmentClass.newInstance() as Fragment
                // Setting an empty Bundle first keeps requireArguments from throwing and gives
                // buildParams a bundle to fill.
                fragment.arguments = Bundle()
                config.buildParams?.let {
                    it.invoke(fragment.requireArguments())
                }
                fragments[config.pageName] = fragment
            }
        }
    }

    /**
     * 设置 Tab 切换监听器
     */
    fun setTabChangeListener(listener: (String) -> Unit) {
        onTabChanged = listener
    }

    /**
     * 设置 Tab 切换拦截器
     * @param interceptor 拦截器，返回 true 表示拦截
     */
    fun setTabInterceptor(interceptor: (String) -> Boolean) {
        onTabInterceptor = interceptor
    }

    /**
     * 切换到指定 Tab
     */
    fun switchTab(tabName: String, params: JSONObject? = null): Boolean {
        // 拦截器检查
        onTabInterceptor?.invoke(tabName)?.let { if (it) return false }
        // 查找 Tab 配置
        val config = tabs.find { it.pageName == tabName } ?: return false
        // 如果不是 Tab 页面，不进行切换
        if (!config.isTabPage) {
            // Non-tab pages still notify the listener, but currentTab stays unchanged and the call
            // returns false.
            onTabChanged?.invoke(tabName)
            return false
        }

        // 3D 场景切换 Tab，完成后回调
        val beforeOperate = fragments[currentTab]!!
        val afterOperate = fragments[tabName] ?: return false
        // The transaction, the currentTab update and the listener all run in this callback, so
        // returning true means only that the scene change was started.
        SceneOperateV2.onChangeTab(activity as BaseActivity, beforeOperate, afterOperate, object : IOperateCallback {
            override fun invoke() {
                // When state is already saved, the callback returns here, so currentTab and the
                // listener are not updated either.
                if (fragmentManager.isStateSaved()) return
                tryCatch {
                    val transaction = fragmentManager.beginTransaction()
                    if (currentTab != tabName) {
                        // 隐藏当前 Tab（如果有的话）
                        fragments[currentTab]?.let { currentFragment ->
                            if (currentFragment.tag != null) {
                                transaction.hide(currentFragment)
                                // Capping the hidden tab at STARTED pauses it while keeping it
                                // created.
                                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
                            }
                        }
                    }
                    // 显示目标 Tab（如果存在）
                    fragments[tabName]?.let { targetFragment ->
                        val fragmentName = targetFragment::class.java.simpleName

                        // 同一个 Fragment 不能 Add 两次
                        if (targetFragment.tag != null) {
                            transaction.show(targetFragment)
                        } else {
                            // The simple class name becomes the tag, and a non-null tag later
                            // marks the fragment as already added.
                            transaction.add(containerId, targetFragment, fragmentName)
                        }
                        // 生命周期
                        transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                    }
                    transaction.commitAllowingStateLoss()
                }

                // 切换到新的 Tab
                if (afterOperate is ITabAction && params != null) {
                    // withResumed holds delivery until the fragment reaches RESUMED, which the
                    // transaction above allows.
                    afterOperate.lifecycleScope.launch {
                        afterOperate.lifecycle.withResumed {
                            tryCatch {
                                afterOperate.onTabChanged(params)
                            }
                        }
                    }
                }

                // 重新选择自己 Tab
                if (currentTab == tabName && params?.optString("switch_reason", "") == "tab_click") {
                    // Reached only when the current tab is tapped again with switch_reason
                    // "tab_click". This is checked before currentTab is overwritten, and here
                    // beforeOperate is the same fragment as the target.
                    if (beforeOperate is ITabAction) {
                        beforeOperate.lifecycleScope.launch {
                            beforeOperate.lifecycle.withResumed {
                                tryCatch {
                                    beforeOperate.onTabTapTap()
                                }
                            }
                        }
                    }
                }

                currentTab = tabName
                onTabChanged?.invoke(tabName)

            }
        })

        return true
    }

}
