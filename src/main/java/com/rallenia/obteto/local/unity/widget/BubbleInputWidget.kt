/*
 * Manages full-screen input bubble overlays that are driven by JSON commands. onAction parses a
 * command and converts the optional properties object into an InputWidgetPropertiesBean. It then
 * posts makeOrUpdateWidget to the UI thread, which chooses a branch by the type string. The alloc
 * command attaches a TopPopupEmptyStateView to the top activity's decor view and stores its
 * generated view id in idMapping under the caller's id. Every other command finds the view through
 * that mapping and fails with code -1 when the view is not found. Replies go through the optional
 * ResultResolver as an object holding id and input_text.
 */
package com.rallenia.obteto.local.unity.widget

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.unity.state.view.TopPopupEmptyStateView
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.widget.InputWidgetPropertiesBean
import utils.AppStateObservable

/*
 * BubbleInputWidget.kt
 * Description: 输入气泡view管理类
 */
object BubbleInputWidget {
    /**
     * Maps the caller-supplied widget id (key) to the generated Android view id (value). get
     * returns 0 for a caller id that has never been allocated, and that 0 is then passed to
     * findViewById.
     */
    private val idMapping = SparseIntArray()
    private const val EVENT_ALLOC = "alloc"
    private const val EVENT_UPDATE = "update"
    private const val EVENT_SHOW = "show"
    private const val EVENT_HIDE = "hide"

    /**
     * These strings are matched exactly against the incoming type, spelling included, so the
     * caller must send showKeybord and hideKeybord.
     */
    private const val EVENT_SHOW_KEYBOARD = "showKeybord"
    private const val EVENT_HIDE_KEYBOARD = "hideKeybord"
    private const val EVENT_DELETE = "delete"

    private const val EVENT_GET_TEXT = "get_text"

    /**
     * Searches by value, so it expects the generated view id, not the caller's id. Only the first
     * entry holding that value is removed, and an unknown id is ignored.
     */
    fun removeViewId(id: Int) {
        val index = idMapping.indexOfValue(id)
        if (index >= 0) {
            idMapping.removeAt(index)
        }
    }

    private fun createBubbleInputWidget(
        id: Int,
        keyboardShow: Boolean,
        properties: InputWidgetPropertiesBean?
    ) {
        // Holds 0 when this caller id has never been allocated.
        var widgetViewId = idMapping.get(id)
        val activity = AppStateObservable.topActivity
        val root = activity.window.decorView
        if (root !is ViewGroup) return
        val decorView = root.findViewById<TopPopupEmptyStateView>(widgetViewId)
        // An existing view for this caller id makes alloc a no-op, so repeating alloc never adds a
        // second bubble or reapplies properties.
        if (decorView != null) {
            return
        }
        val view = TopPopupEmptyStateView(activity)
        val params = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        view.updateParams(properties)
        // A fresh id is generated for each allocation and overwrites any earlier mapping for this
        // caller id, for example after the old view was removed from the window.
        widgetViewId = View.generateViewId()
        view.id = widgetViewId
        idMapping.put(id, widgetViewId)
        root.addView(view, params)
        // The entry animation runs only when the caller asked for the keyboard and isAnimationIn
        // reports false.
        if (keyboardShow) {
            if (!view.isAnimationIn()) {
                view.onAnimationIn(null)
            }
        }

    }

    private fun makeOrUpdateWidget(
        type: String,
        infoId: Int,
        keyboardShow: Boolean,
        properties: InputWidgetPropertiesBean?,
        resultResolver: ResultResolver?
    ) {
        when (type) {
            EVENT_ALLOC -> {
                createBubbleInputWidget(infoId, keyboardShow, properties)
                // The reply echoes the properties' inputText, or an empty string when the
                // properties or the text are null.
                resultSuccess(infoId, properties?.inputText, resultResolver)
                return
            }
            EVENT_GET_TEXT -> {
                val activity = AppStateObservable.topActivity
                val root = activity.window.decorView
                val decorView =
                    root.findViewById<TopPopupEmptyStateView>(idMapping.get(infoId))
                if (decorView == null) {
                    resultResolver?.fail(
                        -1, "bubble view do not exist", ""
                    )
                    return
                }
                val text = decorView.contentText
                resultSuccess(infoId, text, resultResolver)
                return
            }
            EVENT_SHOW -> {
                val viewId = idMapping.get(infoId)
                val activity = AppStateObservable.topActivity
                val root = activity.window.decorView
                val decorView = root.findViewById<TopPopupEmptyStateView>(viewId)
                if (decorView == null) {
                    resultResolver?.fail(
                        -1, "bubble view do not exist", ""
                    )
                    return
                }
                decorView.makeVisible()
                return
            }
            EVENT_HIDE -> {
                val viewId = idMapping.get(infoId)
                val activity = AppStateObservable.topActivity
                val root = activity.window.decorView
                val decorView = root.findViewById<TopPopupEmptyStateView>(viewId)
                if (decorView == null) {
                    resultResolver?.fail(
                        -1, "vobubblete view do not exist", ""
                    )
                    return
                }
                decorView.makeGone()
                return
            }
            // Properties are reapplied first, then keyboardShow chooses between showing and hiding
            // the soft input, so an update always sets the keyboard state as well.
            EVENT_UPDATE -> {
                val viewId = idMapping.get(infoId)
                val activity = AppStateObservable.topActivity
                val root = activity.window.decorView
                val decorView = root.findViewById<TopPopupEmptyStateView>(viewId)
                if (decorView == null) {
                    resultResolver?.fail(
                        -1, "bubble view do not exist", ""
                    )
                    return
                }
                decorView.updateParams(properties)
                if (keyboardShow) {
                    decorView.showSoftInput()
                } else {
                    decorView.hideSoftInput()
                }
                return
            }
            EVENT_SHOW_KEYBOARD -> {
                val viewId = idMapping.get(infoId)
                val activity = AppStateObservable.topActivity
                val root = activity.window.decorView
                val decorView = root.findViewById<TopPopupEmptyStateView>(viewId)
                if (decorView == null) {
                    resultResolver?.fail(
                        -1, "bubble view do not exist", ""
                    )
                    return
                }
                decorView.showSoftInput()
                return
            }
            EVENT_HIDE_KEYBOARD -> {
                val viewId = idMapping.get(infoId)
                val activity = AppStateObservable.topActivity
                val root = activity.window.decorView
                val decorView = root.findViewById<TopPopupEmptyStateView>(viewId)
                if (decorView == null) {
                    resultResolver?.fail(
                        -1, "bubble view do not exist", ""
                    )
                    return
                }
                decorView.hideSoftInput()
                return
            }
            EVENT_DELETE -> {
                val viewId = idMapping.get(infoId)
                val activity = AppStateObservable.topActivity
                val root = activity.window.decorView

                val view = root.findViewById<TopPopupEmptyStateView>(viewId)
                if (view == null) {
                    resultResolver?.fail(
                        -1, "bubble view do not exist", ""
                    )
                    return
                }
                // Soft input is hidden before the view leaves the hierarchy. The caller's entry in
                // idMapping is kept, so a later alloc with the same id finds no view and generates
                // a new view id.
                view.hideSoftInput()
                if (root is ViewGroup) {
                    root.removeView(view)
                }
                resultSuccess(infoId, "", resultResolver)
                return
            }
        }
        // Reached only when type matches none of the branches above, because every branch returns.
        resultResolver?.fail(-1, "unknown type ", "")
    }

    private fun resultSuccess(infoId: Int, text: String?, resultResolver: ResultResolver?) {
        // For example, infoId 3 with null text yields {"id":3,"input_text":""}.
        resultResolver?.success(JSONObject().put("id", infoId).put("input_text", text ?: ""))
    }

    /**
     * 可能在子线程中调用，切到主线程处理
     */
    fun onAction(params: JSONObject, options: Any?, resolver: ResultResolver?) {
        // Missing keys fall back to an empty string, 0 and false. An absent type therefore ends in
        // the unknown-type failure.
        val type = params.optString("type")
        val id = params.optInt("id")
        val keyboardShow = params.optBoolean("keybord_show")
        val property = params.optJSONObject("properties")
        // A null properties object makes the safe-call chain null, so bean stays null. Otherwise
        // the object is serialized again and parsed through the TypeToken.
        val bean = if (!property?.toString().isNullOrEmpty()) {
            val token = object : TypeToken<InputWidgetPropertiesBean>() {}
            token.fromJson(property.toString())
        } else {
            null
        }
        // Parsing happens on the calling thread, and only the view work is posted, because views
        // must be touched on the main thread.
        runOnUiThread { makeOrUpdateWidget(type, id, keyboardShow, bean, resolver) }
    }
}
