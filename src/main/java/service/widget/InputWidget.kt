/*
 * Dispatches typed requests from a JSON bridge to InputView instances attached to the top
 * activity's decor view. onAction parses the request on the calling thread and then runs
 * makeOrUpdateWidget on the UI thread. Two maps keyed by the caller's id are shared across
 * requests: one holds the generated view id used to find the view again, and one holds the
 * properties bean stored at alloc. Alloc must come first, because every other type looks the view
 * up through the id map and fails with -1 when nothing is found. Results are sent back through the
 * ResultResolver.
 */
package service.widget

import android.animation.ObjectAnimator
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.utils.TextFilterUtil
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import java.util.HashMap
import org.json.JSONObject
import utils.AppStateObservable

object InputWidget {

    private const val EVENT_HIDE = "hide"
    private const val EVENT_SHOW = "show"
    private const val EVENT_UPDATE = "update"
    private const val EVENT_ALLOC = "alloc"
    private const val EVENT_SHOW_KEYBOARD = "showKeybord"
    private const val EVENT_HIDE_KEYBOARD = "hideKeybord"
    private const val EVENT_DELETE = "delete"
    private const val EVENT_GET_TEXT = "get_text"

    /**
     * Maps the caller's id to the generated view id. SparseIntArray returns 0 for ids it has never
     * stored.
     */
    private var idMapping: SparseIntArray = SparseIntArray()
    /**
     * Written only at alloc, so a later request without properties reuses the alloc-time bean.
     */
    private var idBeanMapping: HashMap<Int, InputWidgetPropertiesBean?> = HashMap()

    /**
     * A missing "id" reads as 0 and a missing "keybord_show" reads as false, because optInt and
     * optBoolean fall back to those values.
     */
    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        val type = params.optString("type")
        val id = params.optInt("id")
        val isKeyboardShow = params.optBoolean("keybord_show")
        val propertiesBean = params.optJSONObject("properties")
        val propertiesJson = propertiesBean?.toString()
        // A properties object that is present but non-empty is parsed fresh; otherwise the stored
        // bean for this id is used, which is null before alloc.
        val inputWidgetPropertiesBean = if (!propertiesJson.isNullOrEmpty()) {
            fromJson<InputWidgetPropertiesBean>(propertiesJson)
        } else {
            idBeanMapping[id]
        }
        runOnUiThread {
            makeOrUpdateWidget(type, id, isKeyboardShow, inputWidgetPropertiesBean, resolver)
        }
    }

    private fun makeOrUpdateWidget(
        type: String,
        id: Int,
        isKeyboardShow: Boolean,
        inputWidgetPropertiesBean: InputWidgetPropertiesBean?,
        resolver: ResultResolver
    ) {
        // The run blocks are inline, so each return inside them exits this method after the
        // failure is reported. Of all the branches, only alloc, delete and get_text call
        // resolver.success.
        when (type) {
            EVENT_ALLOC -> {
                createInputWidget(id, isKeyboardShow, inputWidgetPropertiesBean)
                resultSuccess(id, inputWidgetPropertiesBean?.inputText, resolver)
            }
            EVENT_SHOW -> {
                AppStateObservable.topActivity.run {
                    val decorView = this.window.decorView
                    val inputView = decorView.findViewById<InputView>(idMapping.get(id))
                    if (inputView == null) {
                        resolver.fail(-1, "input view do not exist", "")
                        return
                    }
                    inputView.editTextRequestFocus()
                    inputView.makeVisible()
                }
            }
            EVENT_HIDE -> {
                AppStateObservable.topActivity.run {
                    val decorView = this.window.decorView
                    val inputView = decorView.findViewById<InputView>(idMapping.get(id))
                    if (inputView == null) {
                        resolver.fail(-1, "input view do not exist", "")
                        return
                    }
                    inputView.makeGone()
                }
            }
            EVENT_UPDATE -> {
                AppStateObservable.topActivity.run {
                    val decorView = this.window.decorView
                    val inputView = decorView.findViewById<InputView>(idMapping.get(id))
                    if (inputView == null) {
                        resolver.fail(-1, "input view do not exist", "")
                        return
                    }
                    inputView.updateParams(inputWidgetPropertiesBean)
                    if (isKeyboardShow) {
                        inputView.showSoftInput()
                    } else {
                        inputView.hideSoftInput()
                    }
                }
            }
            EVENT_SHOW_KEYBOARD -> {
                AppStateObservable.topActivity.run {
                    val decorView = this.window.decorView
                    val inputView = decorView.findViewById<InputView>(idMapping.get(id))
                    if (inputView == null) {
                        resolver.fail(-1, "input view do not exist", "")
                        return
                    }
                    inputView.showSoftInput()
                }
            }
            EVENT_HIDE_KEYBOARD -> {
                AppStateObservable.topActivity.run {
                    val decorView = this.window.decorView
                    val inputView = decorView.findViewById<InputView>(idMapping.get(id))
                    if (inputView == null) {
                        resolver.fail(-1, "input view do not exist", "")
                        return
                    }
                    inputView.hideSoftInput()
                }
            }
            // The keyboard is hidden first. When animatorExit is 1, the view slides right by its
            // own width over 300 ms and is removed only when the animation ends; otherwise it is
            // removed at once.
            EVENT_DELETE -> {
                val topActivity = AppStateObservable.topActivity
                val decorView = topActivity.window.decorView
                val inputView = decorView.findViewById<InputView>(idMapping.get(id))
                if (inputView == null) {
                    resolver.fail(-1, "input view do not exist", "")
                    return
                }
                inputView.hideSoftInput()
                if (inputWidgetPropertiesBean != null && inputWidgetPropertiesBean.animatorExit == 1) {
                    inputView
                        .animate()
                        .translationX(inputView.width.toFloat())
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setDuration(300)
                        .withEndAction {
                            (decorView as? ViewGroup)?.removeView(inputView)
                            idBeanMapping.remove(id)
                        }
                } else {
                    (decorView as? ViewGroup)?.removeView(inputView)
                    idBeanMapping.remove(id)
                }


                // Success is sent right away, even while the exit animation is still running.
                resultSuccess(id, "", resolver)
            }
            EVENT_GET_TEXT -> {
                val topActivity = AppStateObservable.topActivity
                val decorView = topActivity.window.decorView
                val inputView = decorView.findViewById<InputView>(idMapping.get(id))
                if (inputView == null) {
                    resolver.fail(-1, "input view do not exist", "")
                    return
                }
                resultSuccess(id, inputView.getText(), resolver)

            }
            else -> resolver.fail(-1, "unknown type ", "")
        }
    }

    /**
     * A null text is sent as an empty string, and input_count is whatever
     * TextFilterUtil.getLanguageLength computes for that same string.
     */
    private fun resultSuccess(id: Int, text: String?, resolver: ResultResolver) {
        val result = JSONObject()
            .put("id", id)
            .put("input_text", text ?: "")
            .put("input_count", TextFilterUtil.getLanguageLength(text ?: ""))
        resolver.success(result)
    }

    private fun createInputWidget(
        id: Int,
        isKeyboardShow: Boolean,
        inputWidgetPropertiesBean: InputWidgetPropertiesBean?
    ) {
        // Before alloc this is 0, and the lookup below decides whether a view already exists.
        val inputId = idMapping[id]
        val topActivity = AppStateObservable.topActivity
        val decorView = topActivity.window.decorView
        val parent = decorView as? ViewGroup ?: return
        val findViewById = parent.findViewById<InputView>(inputId)
        // A repeated alloc for a live id returns here without change, and the caller still reports
        // success with the bean's text.
        if (findViewById != null) {
            return
        }
        val inputView = InputView(topActivity)
        // -1 is MATCH_PARENT, so the InputView covers the whole decor view, and the edit text
        // inside is positioned by margins.
        val lp = ViewGroup.LayoutParams(-1, -1)
        inputView.updateParams(inputWidgetPropertiesBean)
        // The generated id is stored so later requests can find this view in the decor view by id.
        inputView.id = View.generateViewId() + 1111
        idMapping.put(id, inputView.id)
        idBeanMapping.put(id, inputWidgetPropertiesBean)
        parent.addView(inputView, lp)
        // Deferred until just before the first draw, so the view's width is known when the
        // animation uses it.
        OneShotPreDrawListener.add(inputView) { animateInputView(inputWidgetPropertiesBean, inputView) }
        // Keyboard state is applied before the parent's next draw, after the new view has been
        // laid out.
        OneShotPreDrawListener.add(parent) {
            if (isKeyboardShow) {
                inputView.showSoftInput()
            } else {
                inputView.hideSoftInput()
            }
        }
    }

    /**
     * Runs only when animatorEnter is 1. For example, a view 1080 px wide starts shifted 1080 px
     * to the right and slides back to 0 over 300 ms.
     */
    fun animateInputView(inputWidgetPropertiesBean: InputWidgetPropertiesBean?, inputView: View) {
        if (inputWidgetPropertiesBean != null && inputWidgetPropertiesBean.animatorEnter == 1) {
            inputView.translationX = inputView.width.toFloat()
            ObjectAnimator.ofFloat(inputView, "translationX", 0F).apply {
                duration = 300
                interpolator = PathInterpolator(.25f, .1f, .25f, 1f)
            }.start()
        }
    }

    fun removeViewId(id: Int) {
        // The lookup is by value, the generated view id, so only the first matching entry is
        // removed, and an unknown id changes nothing.
        val index = idMapping.indexOfValue(id)
        if (index >= 0) {
            idMapping.removeAt(index)
        }

    }
}
