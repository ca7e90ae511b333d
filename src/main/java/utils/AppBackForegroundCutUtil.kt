/*
 * Tracks whether the app is in the foreground by counting started minus stopped activities through
 * lifecycle callbacks registered on the Application, and notifies listeners on each switch.
 * registerActivityLifecycleCallbacks must be called once for the count to move. tempCL must be set
 * before the main activity first starts for that start to count as a cold launch. Filtered
 * activity classes do not trigger the foreground callback when they are the first one started.
 */
package utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.rallenia.obteto.local.MainNewActivity
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class AppBackForegroundCutUtil {
    var isBackground = false
    // 统计Activity的个数，这样来判断App在前后台的切换状态
    var countActivity = 0
    var isColdLaunch = false

    // 需要过滤掉的页面列表
    private val filterActivityClassList = ArrayList<Class<*>>()

    fun addFilterActivityClass(activityClass: Class<*>) {
        filterActivityClassList.add(activityClass)
    }

    fun removeFilterActivityClass(activityClass: Class<Activity>) {
        filterActivityClassList.remove(activityClass)
    }

    fun addBackForeListenner(listener: AppBackForegroundChangeListener) {
        appBackForeListenerList.add(listener)
    }

    fun handleColdLaunch() {
        // Fires the cold-launch foreground callback if the lifecycle path did not, for example
        // when the main activity was filtered. It needs exactly one started activity, the main
        // activity on top, and the flag still set.
        if (countActivity == 1 && AppStateObservable.getTopActivity() is MainNewActivity && isColdLaunch) {
            isBackground = false
            isColdLaunch = false
            appBackForeListenerList.forEach { it.onForegound(true) }
        }
    }

    private fun isFilterActivity(activity: Activity): Boolean {
        var filter = false
        filterActivityClassList.forEach {
            // Exact class match, so subclasses of a filtered class are not filtered.
            if (activity.javaClass == it) {
                filter = true
                return@forEach
            }
        }
        return filter
    }

    fun registerActivityLifecycleCallbacks(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {
                countActivity++
                if (activity is MainNewActivity && !isHomePageCreated) {
                    // 首次启动时主页
                    isColdLaunch = tempCL
                    tempCL = false
                    isHomePageCreated = true
                }
                // Example: from background with count 0, a started activity makes count 1 and
                // sends onForegound(false); a second started activity makes count 2 and sends
                // nothing.
                if ((countActivity == 1 && isColdLaunch || countActivity == 1 && isBackground) && !isFilterActivity(activity)) {
                    // 在这里回调前台
                    val coldLaunch = isColdLaunch
                    // The cold flag is captured before clearing so listeners see its value once.
                    isBackground = false
                    isColdLaunch = false
                    appBackForeListenerList.forEach { it.onForegound(coldLaunch) }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Reaching zero or below sends onBackground once; isBackground blocks repeats
                // until the next foreground.
                countActivity--
                if (countActivity <= 0 && !isBackground) {
                    // 当前为回到后台
                    isBackground = true
                    appBackForeListenerList.forEach { it.onBackground() }
                }
            }
        })
    }

    private val appBackForeListenerList: MutableList<AppBackForegroundChangeListener> =
        ArrayList<AppBackForegroundChangeListener>()

   fun removeBackForeListenner(listener: AppBackForegroundChangeListener) {
        appBackForeListenerList.remove(listener)
    }

    private var isHomePageCreated = false

    var tempCL = false

    companion object {

        @get:JvmName("instance")
        val instance: AppBackForegroundCutUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
            AppBackForegroundCutUtil()
        })

        @JvmStatic
        fun getInstance(): AppBackForegroundCutUtil = instance

    }
}
