/*
 * Tracks every activity through the Application lifecycle callbacks, which only fire once this
 * object is registered with the Application. Creation order is kept in activityStack, and result
 * launchers are kept per activity, for every activity except UnityAttachmentActivity. Resuming
 * schedules a delayed check that may attach and resume Unity. Pausing may pause Unity. The pop
 * methods finish activities from the top of the stack down.
 */
package utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity

/**
 * App页面生命周期监听类，维护Activity栈，并在页面切换时暂停/恢复Unity
 * */
@SuppressLint("StaticFieldLeak")
object AppStateObservable : Application.ActivityLifecycleCallbacks {

    /**
     *  默认Activity，即最近创建的UnityAttachmentActivity
     * */
    var defaultActivity: Activity? = null

    /**
     * 当前顶层Activity
     * */
    @get:JvmName("topActivityValue")
    lateinit var topActivity: Activity

    /** The top activity, for callers that read it through a getter; throws before the first activity is created. */
    @JvmStatic
    fun getTopActivity(): Activity = topActivity

    /** The top activity, or null before the first activity is created. */
    fun getCurrentActivity(): Activity? = if (isTopActivityInitialized()) topActivity else null

    /** Same as [getCurrentActivity]. */
    fun getActivity(): Activity? = getCurrentActivity()

    /**
     * 用于监测页面activity回退的栈
     * */
    val activityStack = ArrayList<Activity>()

    /**
     * Keyed by the activity's hashCode. Entries are added in onActivityCreated and dropped in
     * onActivityDestroyed.
     */
    private val activityLauncher by lazy { SparseArray<ActivityResultHolder>() }

    /**
     * Gives null for UnityAttachmentActivity, for activities that are not ComponentActivity, and
     * for activities that have been destroyed.
     */
    fun getCurrentActivityLauncher(activity: Activity): ActivityResultHolder? {
        return activityLauncher[activity.hashCode()]
    }

    /**
     * 返回上一界面，如果没有则为空
     * */
    fun getPrevActivity(): Activity? {
        // The top of the stack is the last element, so the previous page is second from the end.
        // For a stack of [A, B, C] this returns B. With zero or one entries it returns null.
        if (activityStack.size > 1) {
            return activityStack[activityStack.size - 2]
        }
        return null
    }

    /**
     * 堆栈中是否存在某个类的Activity
     */
    fun isActivityInStack(activityClass: Class<out Activity>): Boolean {
        for (activity in activityStack) {
            // Matches the exact class only, so subclasses of activityClass do not count.
            if (activity::class.java == activityClass) {
                return true
            }
        }
        return false
    }

    /**
     * topActivity是否已经初始化
     */
    fun isTopActivityInitialized() = this::topActivity.isInitialized

    /**
     * topActivity是否为主界面
     */
    fun isTopActivityMain() = topActivity is MainNewActivity

    /**
     * 最近恢复的是否为主界面（UnityAttachmentActivity恢复时置为false）
     * */
    var hasManActivity =false

    private var isClearTop = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // topActivity is set at creation, so it can already point at an activity that has not
        // resumed yet.
        topActivity = activity
        if (activity is UnityAttachmentActivity) {
            defaultActivity = activity
            isClearTop = false
            // UnityAttachmentActivity不注册回调，也不入栈
            return
        }
        // registerForActivityResult has to be called before the activity reaches STARTED. This
        // callback runs during onCreate, so the registration comes early enough.
        if (activity is ComponentActivity) {
            val resultCallback = ResultCallback()
            val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
            activityLauncher.put(
                activity.hashCode(), ActivityResultHolder(
                    resultCallback, launcher
                )
            )
        }
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
        // Clears any pending check, so when activities resume within 100 ms of each other only the
        // last one's check runs.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(UnityPlayerActiveRunnable(activity), 100)
        // The flag is true only when MainNewActivity is the more recently resumed of the two;
        // resuming any other activity leaves it unchanged.
        if(activity is UnityAttachmentActivity){
            hasManActivity =false
        }
        if(activity is MainNewActivity){
            hasManActivity =true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // A pause that arrives before any activity was created is ignored.
        if (!this::topActivity.isInitialized) return
        // Unity is paused only for the current top BaseActivity whose window has no
        // view_unity_player view.
        if (topActivity == activity && topActivity is BaseActivity) {
            val content = activity.window.decorView as ViewGroup
            if (content.findViewById<FrameLayout>(R.id.view_unity_player) == null) {
                NativeUnityFramework.pause()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }


    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }


    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
        activityLauncher.remove(activity.hashCode())
    }

    /**
     * Uses the main looper, so UnityPlayerActiveRunnable runs on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * take stack out of activity
     *
     * @param toActivity
     * @param ignores
     */
    @Suppress("KotlinConstantConditions")
    fun onPopToActivity(toActivity: Activity, ignores: List<Activity> = emptyList()) {
        //pop stack from the top down to [toActivity]
        activityStack.asReversed().forEach {
            // finish is called before the equality check, so toActivity itself is finished unless
            // it is in ignores. For [A, B, C] popping to B finishes C and then B. If toActivity is
            // not in the stack, every activity not in ignores is finished.
            if (it !in ignores) {
                it.finish()
            }
            if (it == toActivity) {
                return
            }
        }
    }

    /**
     * take stack out of activity
     */
    fun onPopToMain() {
        //pop stack from the top down to the main activity
        activityStack.asReversed().forEach {
            // The topmost MainNewActivity and everything below it stay open. With no
            // MainNewActivity, every activity in the stack is finished.
            if (it is MainNewActivity) {
                return
            }
            it.finish()
        }
    }

    class UnityPlayerActiveRunnable(val activity: Activity) : Runnable {
        override fun run() {
            // The state is read when the runnable runs, 100 ms after the resume, rather than when
            // it was posted.
            if(AppStateObservable.hasManActivity==true){
                if (AppStateObservable.topActivity == activity && AppStateObservable.topActivity is BaseActivity) {
                    // 页面需要Unity时恢复Unity
                    if ((AppStateObservable.topActivity as BaseActivity).isLoadUnity()) {
                        val content = activity.window.decorView as ViewGroup
                        // With no player view in the window, Unity is first attached to this
                        // activity and then resumed. With a player view already present, it is
                        // only resumed.
                        if (content.findViewById<FrameLayout>(R.id.view_unity_player) == null) {
                            NativeUnityFramework.active(activity, true)
                            NativeUnityFramework.resume()

                        } else {
                            NativeUnityFramework.resume()

                        }
                    }
                }
            }

        }
    }
}
