/*
 * Shows or hides a single FullScreenLoadingDialog on the top activity on command. onAction reads
 * the type and optional styling, resolves success at once, and runs operateWidget on the UI thread
 * 500 ms later. A show first dismisses and replaces any current dialog, and a hide dismisses it
 * and drops the reference.
 */
package service.widget

import android.graphics.Color
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable

/**
 * 加载层
 */
object FullScreenLoadingWidget {

    private const val EVENT_SHOW = "show"
    private const val EVENT_HIDE = "hide"

    private var dialog: FullScreenLoadingDialog? = null

    private fun operateWidget(type: String, isCancelableOnTouch: Boolean?, backgroundColor: String?, backgroundAlpha: Float?) {
        if (type == EVENT_HIDE) {
            dialog?.dismiss()
            dialog = null
        } else if (type == EVENT_SHOW) {
            dialog?.dismiss()
            dialog = null

            val currentActivity = AppStateObservable.getTopActivity()
            dialog = FullScreenLoadingDialog(currentActivity)
            dialog?.also {
                if (!backgroundColor.isNullOrEmpty()) {
                    // parseColor throws on a string it cannot read; the empty string that
                    // optString returns when the key is absent is skipped above.
                    it.setBackgroundColor(Color.parseColor(backgroundColor))
                }

                if (backgroundAlpha != null) {
                    // Converts a 0..1 fraction to 0..255: 0.5 gives 127. If properties exists but
                    // backgroundAlpha is absent, optDouble gives NaN, and NaN.toInt() is 0, which
                    // is fully transparent.
                    it.setBackgroundAlpha((backgroundAlpha * 255).toInt())
                }

                if (isCancelableOnTouch != null) {
                    it.setCancelableOnTouch(isCancelableOnTouch)
                }
            }

            dialog?.show()
        }
    }

    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        val type = params.optString("type")
        val properties = params.optJSONObject("properties")
        // These values are null only when properties is missing; if properties is present but a
        // key is absent, optBoolean gives false.
        val isCancelableOnTouch = properties?.optBoolean("isCancelableOnTouch")
        val backgroundColor = properties?.optString("backgroundColor")
        val backgroundAlpha = properties?.optDouble("backgroundAlpha")?.toFloat()
        runOnUiThreadDelay(500) {
            operateWidget(type, isCancelableOnTouch, backgroundColor, backgroundAlpha)
        }
        // Success is reported before the delayed operation runs, and also for an unrecognised
        // type.
        resolver.success("success")
    }
}
