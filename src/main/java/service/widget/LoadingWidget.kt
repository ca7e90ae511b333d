/*
 * Acknowledges the loading-widget action and holds a task that hides the scene loading view.
 */
package service.widget

import com.rallenia.obteto.local.u3d.scene.SceneLoadingHelper
import com.rallenia.obteto.local.widget.U3DLoadingView
import com.rallenia.obteto.utils.YTrace
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

/**
 * 前端加载动画
 */
object LoadingWidget {

    private var loadingView: U3DLoadingView? = null

    private var hasReceivedHideMessage: Boolean = false

    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        // Replies with success whatever the params or options are.
        resolver.success("success")
    }

    private const val LOADING_DELAY_INTERVAL = 10 * 1000L //10秒

    /**
     * When run, records a timeout trace point and hides the scene loading through
     * SceneLoadingHelper.
     */
    private val hideLoadingRunnable = Runnable {
        YTrace.point("N/A Hide Unity Loading (Timeout)")
        SceneLoadingHelper.hideLoading()
    }

}
