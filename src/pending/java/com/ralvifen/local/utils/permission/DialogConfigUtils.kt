/*
 * Shows an activity dialog once the fragment path from the home screen matches
 * activityInfo.position. scheduleForFragment maps a fragment class name to a path, and
 * scheduleForPosition then posts a two-second delayed call. When that call fires, showIfDue checks
 * the stored show count and the interval since the last show. showDialog then needs a non-empty
 * URL and isShow == 1 before it opens the dialog. activityInfo must be set before scheduling, or
 * nothing is posted.
 */
package com.ralvifen.local.utils.permission

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.ralvifen.local.model.update.CheckVersionUpdateActivityInfo
import com.ralvifen.local.unity.fragment.UnitySpaceNewFragment
import com.ralvifen.utils.Preferences
import java.lang.ref.WeakReference
import unnamed.ActivityDialog
import utils.AppStateObservable
import utils.MainThreadHandler

class DialogConfigUtils {
    var activityInfo: CheckVersionUpdateActivityInfo? = null
    private val dialogList: MutableList<Dialog> by lazy { ArrayList<Dialog>() }
    /**
     * Stored in seconds and multiplied by 1000 in showIfDue, with a default of 7200 (two hours).
     * It is read once, so later changes to the preference are not picked up.
     */
    private val mTimeOut: Long by lazy {
        Preferences.getSP().getValue(
            "show_interval",
            "7200"
        ).toLong()
    }

    /**
     * Loaded at construction. showIfDue only stops once the count exceeds 5, so starting from 0
     * the dialog can appear six times (counts 0 through 5).
     */
    private var showCount = Preferences.getSP().getValue("show_dialog_count", 0)

    //Fragment名称和路由的对应关系
    private val fragmentPathMap by lazy { HashMap<String, String>() }

    init {
        // This is the only mapping, so scheduleForFragment ignores every other fragment name.
        fragmentPathMap[UnitySpaceNewFragment::class.java.simpleName] = "native_homePage"
    }

    private fun showDelayed() {
        showIfDue(AppStateObservable.getCurrentContext())
    }

    private fun showIfDue(context: Context) {
        if (showCount > 5)
            return

        val weak = WeakReference(context)
        val last = Preferences.getSP().getValue(
            "show_interval_lastTime",
            0L
        )

        val now = System.currentTimeMillis()
        val timeoutMs = mTimeOut * 1000
        // If nothing was ever stored, last is 0 and the dialog is always due. With 7200 the limit
        // is 7,200,000 ms, so a dialog shown one hour ago (3,600,000 ms) blocks another show.
        if (now - last > timeoutMs) {
            weak.get()?.let { c ->
                showDialog(c)
            }
        }
    }

    /**
     * 首页开启弹窗时的调用
     */
    fun scheduleForPosition(fragmentPath: String) {
        activityInfo?.let {
            if (TextUtils.equals(it.position, fragmentPath)) {
                val m = MainThreadHandler.getInstance()
                // The context is read when the delay fires, not when it is scheduled. The count
                // and interval checks also run only at that point.
                m.handler.postDelayed({
                    showDelayed()
                }, 2 * 1000L)
            }
        }
    }

    /**
     * 首页开启弹窗时的调用
     * @param fragmentName Fragment类名
     */
    fun scheduleForFragment(fragmentName: String) {
        val path = fragmentPathMap[fragmentName]
        path?.let { scheduleForPosition(it) }
    }

    private fun showDialog(context: Context) {
        activityInfo?.let {
            if (!TextUtils.isEmpty(it.activityUrl) && it.isShow == 1) {
                val dialog = ActivityDialog(context, it.activityUrl)
                dialog.show()
                Preferences.getSP()
                    .putValue("show_interval_lastTime", System.currentTimeMillis())
                increaseShowCount()
                // Kept so dismissAll can close every dialog shown through this instance.
                dialogList.add(dialog)
            }
        }
    }

    fun dismissAll() {
        // 确保所有弹窗都被关闭
        for (dialog in dialogList) {
            dialog.dismiss()
        }
    }

    fun increaseShowCount() {
        // Persists the next value before bumping the in-memory copy, so both hold the same count.
        Preferences.getSP().putValue("show_dialog_count", showCount + 1)
        showCount++
    }

    fun setShowCount(count: Int) {
    }

    companion object {
        /**
         * One shared instance, created under a lock on the first getInstance call.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DialogConfigUtils()
        }

        fun getInstance(): DialogConfigUtils {
            return instance
        }
    }
}
