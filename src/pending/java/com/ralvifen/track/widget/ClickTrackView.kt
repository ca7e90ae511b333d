/*
 * Wraps a view tree in a FrameLayout that records where each touch starts. When its lifecycle
 * owner pauses, it sends the points, page name and extra params through LocalTrack.track2 as
 * "clickPath" and then empties the list. attachToActivity moves the activity's decor content
 * inside the wrapper, and wrapView does the same for any view. The observer is registered once the
 * wrapper is attached to a window.
 */
package com.ralvifen.track.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralvifen.track.LocalTrack
import org.json.JSONObject
import unnamed.LifecycleOwnerLookup
import unnamed.TouchPoint

class ClickTrackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    var pageName = ""
    private val params = HashMap<String, String>()
    private val clickPoints = arrayListOf<TouchPoint>()

    fun reportClicks() {
        // Two points give click_position "[(x1,y1),(x2,y2)]" as one string; with no clicks it is
        // "[]".
        val sb = clickPoints.map { "(${it.x},${it.y})" }
        val joined = sb.joinToString(",")
        val jsonObject = JSONObject().apply {
            put("page", pageName)
            put("click_position", "[$joined]")
        }
        // Params are added last, so a key named "page" or "click_position" replaces those values.
        for ((k, v) in params) {
            jsonObject.put(k, v)
        }
        LocalTrack.track2("clickPath", jsonObject)
        clickPoints.clear()
    }


    fun putParam(key:String, value:String){
        // Empty keys are ignored, and a repeated key keeps the last value.
        if(TextUtils.isEmpty(key))
            return
        params[key] = value
    }


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        reportClicks()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The event is dispatched first and its result returned unchanged, so recording never
        // alters touch handling. Only ACTION_DOWN is kept, so a tap or drag counts once, in this
        // view's coordinates.
        var returnValue: Boolean = super.dispatchTouchEvent(ev)
        if(ev?.action == MotionEvent.ACTION_DOWN){
            var touchLog = "Activity Touch: ${ev.x}:${ev.y}"
            clickPoints.add(TouchPoint(ev.x, ev.y))
        }
        return returnValue
    }

    // 重写onAttachedToWindow来获取lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 尝试获取lifecycle并添加观察者
        LifecycleOwnerLookup.find(this)?.lifecycle?.a(this)
    }

    companion object {

        fun attachToActivity(activity: Activity, pageName: String): ClickTrackView {
            // 获取Activity的根布局
            val decorView = activity.window.decorView as ViewGroup
            val contentView = decorView.getChildAt(0)

            // 从原parent中移除content view
            (contentView.parent as ViewGroup).removeView(contentView)

            // 创建新的包装view
            val wrapperView = ClickTrackView(activity)

            // 复制原contentView的LayoutParams
            val originalParams = contentView.layoutParams
            // Only width and height are carried over; margins and gravity from the old params are
            // dropped.
            val newContentParams = LayoutParams(originalParams.width, originalParams.height)
            contentView.layoutParams = newContentParams

            // 设置包装view并添加到根布局
            wrapperView.pageName = pageName
            wrapperView.addView(contentView)
            decorView.addView(wrapperView)
            return wrapperView
        }

        fun wrapView(rootView: View, pageName: String): ClickTrackView {
            // 从原parent中移除content view
            val originParent = rootView.parent as? ViewGroup
            // With no parent the wrapper is returned unattached. With a parent it is appended
            // after the parent's other children, not at the old index.
            originParent?.removeView(rootView)

            // 创建新的包装view
            val wrapperView = ClickTrackView(rootView.context)
            wrapperView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            wrapperView.pageName = pageName
            wrapperView.addView(rootView)
            originParent?.addView(wrapperView)
            return wrapperView
        }
    }

}
