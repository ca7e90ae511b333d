/*
 * Routes page-open requests by action name to handler classes and reports each outcome through a
 * ResultResolver. init must run once first: it loads the action-to-class map from the collector
 * class named by RouteCompilerConfig, and openPage throws until it has run. openPage applies
 * checks in order: voice-call guards that show a confirm dialog, then registered interceptors, and
 * only then dispatch. Dispatch creates handler instances by reflection and caches them per action.
 * handleOpenPage then maps each handler's callback to success, or to fail with code -1.
 */
package service.routePath

import android.util.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.md.im.MDLog
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.routepath.IActionCollector
import com.rallenia.obteto.routepath.IOpenPageHandler
import com.rallenia.obteto.routepath.RouteCompilerConfig
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import utils.AppStateObservable

/**
 * Only reachable through the companion's lazy instance, so all callers share one map, handler
 * cache and interceptor list.
 */
class PageRouteManager private constructor() {
    /**
     * Filled only by init's collector; holds classes, not instances, so a handler is created only
     * when its action is first opened.
     */
    private val routMap: HashMap<String, Class<out IOpenPageHandler>> by lazy { HashMap() }
    /**
     * Keeps one handler per action, so later opens of the same action reuse that object and its
     * state.
     */
    private val handlerMap: ArrayMap<String, IOpenPageHandler> by lazy { ArrayMap() }

    /**
     * Set before the collector runs, so a failed init is not retried and openPage still proceeds
     * afterwards.
     */
    private var hasInit = false
    /**
     * Iteration in openPage works on a snapshot, so adding or removing interceptors during a
     * dispatch does not throw ConcurrentModificationException.
     */
    private val interceptors: CopyOnWriteArrayList<PageRouterInterceptor> by lazy { CopyOnWriteArrayList() }

    // Actions and scenes that ask for confirmation while a voice call is active
    private val interceptedActions = listOf(
        "voiceroom_page",
        "create_voiceroom_page"
    )

    /**
     * Compared with the request's sceneName; a missing key reads as "", which matches neither
     * entry.
     */
    private val interceptedSceneNames = listOf(
        "FloatingScene",
        "LudoGameScene"
    )

    /**
     * Looks up the cached instance first, then the class map. An unknown action fails with -1 and
     * "action undefine" without touching the cache. Reflection errors from newInstance are not
     * caught here and reach the caller.
     */
    private fun handelOpenPage(action: String, params: JSONObject, resultResolver: ResultResolver) {
        val cachedHandler = handlerMap[action]
        if (cachedHandler != null) {
            handleOpenPage(cachedHandler, params, resultResolver)
            return
        }
        var clazz = routMap[action]
        if (clazz == null) {
            LogUtils.e("PageRouteManager", " openPage action $action not found")
            resultResolver.fail(-1, "action undefine", "")
            return
        }
        var pageHandler: IOpenPageHandler = clazz.newInstance()
        handlerMap[action] = pageHandler
        handleOpenPage(pageHandler, params, resultResolver)
    }

    private fun handleOpenPage(
        pageHandler: IOpenPageHandler,
        params: JSONObject,
        resultResolver: ResultResolver
    ) {
        LogUtils.d(
            "PageRouteManager",
            "PageRouteManager ===> handleOpenPage() called with: pageHandler = $pageHandler, params = $params, resultResolver = $resultResolver"
        )
        // AOpenPageHandler subclasses get the JSONObject itself; any other handler gets its text
        // form, e.g. {"id":3} arrives as the string {"id":3}.
        if (pageHandler is AOpenPageHandler) {
            pageHandler.openPage(params) { success, result ->
                if (success) {
                    resultResolver.success(result)
                } else {
                    // The failure message is the result as a string template, so a null result
                    // becomes "null".
                    resultResolver.fail(-1, "$result", "")
                }
            }
        } else {
            var content = params.toString()
            pageHandler.openPage(content) { success, result ->
                if (success) {
                    resultResolver.success(result)
                } else {
                    resultResolver.fail(-1, "$result", "")
                }
            }
        }
    }

    /**
     * Asks the user to end the active call before continuing. The top activity is cast to
     * FragmentActivity to host the dialog, and request code 1 is passed to both listeners.
     */
    private fun showVoiceAnsweringReminderDialog(
        action: String,
        params: JSONObject,
        resultResolver: ResultResolver
    ) {
        SystemDialog.create((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
            .setTitle(getString(R.string.message_chat_voicecall_oncall_confirmpop))
            .showCancelView(false)
            .setPositive(getString(R.string.message_chat_voicecall_oncall_endthecall))
            .setNegative(getString(R.string.global_popupbutton_general_center_cancel))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // Positive choice first routes to voice_call_page with the HANG_UP action
                    // code, then calls handelOpenPage directly, bypassing the guards and
                    // interceptors so the dialog does not reappear.
                    openPage("voice_call_page") {
                        put("state", VoiceCallAction.HANG_UP.actionCode)
                    }
                    handelOpenPage(action, params, resultResolver)
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    // Cancelling fails the original request, so its caller always gets an answer.
                    resultResolver.fail(-1, "Voice call in progress", "")
                }
            })
            .show(AppStateObservable.topActivity)
    }

    fun addInterceptor(interceptor: PageRouterInterceptor) {
        // Equality-based check, so registering the same interceptor twice keeps a single entry.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor)
        }
    }

    fun init() {
        if (hasInit) return
        hasInit = true
        try {
            val newInstance = Class.forName(RouteCompilerConfig.FULL_CLASS_NAME).newInstance()
            // Any other loaded type is ignored silently, leaving routMap as it was.
            if (newInstance is IActionCollector) {
                newInstance.collectRouterHandler(routMap)
            }
        } catch (e: Exception) {
            // Failures are only logged; routMap keeps whatever was collected, and unmatched
            // actions later fail as undefined.
            LogUtils.e("PageRouteManager", " init " + e.message)
        }
    }

    /**
     * When a request is stopped, by a guard or an interceptor, the rest of the chain does not run.
     */
    fun openPage(action: String, params: JSONObject, resultResolver: ResultResolver) {
        if (!hasInit) throw RuntimeException("PageRouteManager needs init first")
        val floatingWindowManager = FloatingWindowManager.getInstance(MainApp.instance)
        // Guards apply only while a voice call is in use; the action list is checked before the
        // sceneName list.
        if (floatingWindowManager.isVoiceCallInUse && interceptedActions.contains(action)) {
            LogUtils.e("PageRouteManager", "Action $action is intercepted")
            showVoiceAnsweringReminderDialog(action, params, resultResolver)
            return
        }
        val sceneName = params.optString("sceneName")
        if (floatingWindowManager.isVoiceCallInUse && interceptedSceneNames.contains(sceneName)) {
            LogUtils.e("PageRouteManager", "SceneName $sceneName is intercepted")
            showVoiceAnsweringReminderDialog(action, params, resultResolver)
            return
        }
        for (interceptor in interceptors) {
            // Interceptors run in registration order, and the first one returning true ends
            // routing; this method then never touches the resolver, so that interceptor must
            // complete it.
            if (interceptor.intercept(action, params, resultResolver)) {
                MDLog.e("PageRouteManager", "Action $action intercepted by ${interceptor.javaClass.simpleName}")
                return
            }
        }
        handelOpenPage(action, params, resultResolver)
    }

    fun removeInterceptor(interceptor: PageRouterInterceptor) {
        interceptors.remove(interceptor)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still builds one
         * instance.
         */
        val instance: PageRouteManager by lazy { PageRouteManager() }
    }
}
