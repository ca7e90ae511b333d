/*
 * Receives service actions, turns their params into a JSONObject and sends them to a widget
 * handler chosen by action name. The handler runs on the main thread.
 */
package service.widget

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.unity.widget.BubbleInputWidget
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.MainThreadHandler
import zap.ZapService

class BusinessWidgetService private constructor() : ZapService() {

    /**
     * Maps action names to handlers. Only "bubbleInput_widget" is registered. For an unknown
     * action no handler runs and the resolver is never answered.
     */
    private val actionMethods: HashMap<String, (JSONObject, Any, ResultResolver) -> Unit> = HashMap()

    init {
        actionMethods["bubbleInput_widget"] = BubbleInputWidget::onAction
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {

        // If params cannot be turned into a JSONObject, the call fails with code -1 and returns
        // before anything is posted.
        val jsonObject = params.getJSONObject() ?: let {
            resolver.fail(-1, "params is null", "")
            return
        }

        // The handler runs later on the main thread, after onAction has returned.
        MainThreadHandler.instance.postToMainThread {
            actionMethods[action]?.invoke(jsonObject, options, resolver)
        }
    }

    companion object {
        const val SERVICE_NAME = "BusinessWidgetService"

        private const val BUBBLE_INPUT_WIDGET = "bubbleInput_widget"

        /**
         * The constructor is private, so this lazily created instance is the only one.
         */
        val instance: BusinessWidgetService by lazy { BusinessWidgetService() }
    }

}
