/*
 * Tracks app-wide activity state. init registers SystemUtilActivityStackUtil as lifecycle
 * callbacks; it keeps created activities in a list until they are destroyed and counts started
 * minus stopped activities to set isRunningForeground. The stack queries read that shared list, so
 * they only see activities created after init. The other helpers cover keyboard hit testing,
 * device-specific relayout and a cached model name.
 */
package com.rallenia.obteto.common.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import java.util.Locale

object SystemUtils {

    /**
     * app在前台
     */
    var isRunningForeground = false

    /**
     * 存放当前activity的集合
     */
    var stackUtil = SystemUtilActivityStackUtil()

    /**
     * activity是否还活着...
     */
    fun isValid(mContext: Context?): Boolean {
        if (mContext == null) return false
        // Only FragmentActivity instances are checked for finishing or destroyed; any other
        // non-null context counts as valid.
        if (mContext is FragmentActivity) {
            if (mContext.isFinishing || mContext.isDestroyed) return false
        }
        return true
    }

    /**
     * 判断触摸的点不是落在edittext范围内
     */
    fun isShouldHideKeyBord(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            //点击范围反选触发点击
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    /**
     * 在一加、OPPO、vivo手机上重新请求布局
     */
    fun resumeRequestLayout(container: ViewGroup) {
        if (TextUtils.equals(Build.BRAND.lowercase(Locale.getDefault()), "oneplus")
            || RomUtil.isOppo() || RomUtil.isVivo()
        ) {
            container.requestLayout()
        }
    }

    /**
     * 找到activity
     */
    fun findActivityInStack(clazz: Class<*>): Activity? {
        val fullName = clazz.name
        // Matches the exact runtime class name, so subclasses do not match, and returns the
        // earliest-created instance.
        stackUtil.stack.forEach {
            if (it.javaClass.name == fullName) {
                return it
            }
        }
        return null
    }

    /**
     * 判断某个activity是否在栈中
     */
    fun checkInStack(clazz: Class<*>): Boolean {
        val fullName = clazz.name
        stackUtil.stack.forEach {
            if (it.javaClass.name == fullName) {
                return true
            }
        }
        return false
    }

    /**
     * 获得堆栈size
     */
    fun obtainStackSize() = stackUtil.stack.size

    /**
     * 获得系统model
     */
    fun getModel(): String {
        // An empty Build.MODEL leaves sModel empty, so the model is read again on every call.
        if (TextUtils.isEmpty(sModel)) {
            sModel = Build.MODEL
        }
        return sModel
    }

    var sModel = ""

    class SystemUtilActivityStackUtil : Application.ActivityLifecycleCallbacks {

        var stack = mutableListOf<Activity>()

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 on, every activity is locked to portrait as soon as it is created.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            stack.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // count rises in onActivityStarted and falls here; reaching zero means no activity is
            // started, so the app is marked as background.
            if (--count == 0) {
                isRunningForeground = false
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            stack.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // The first started activity moves the app to the foreground.
            if (++count == 1) {
                isRunningForeground = true
            }
        }

        var count = 0
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(stackUtil)
    }
}
