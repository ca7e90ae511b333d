/*
 * Wraps a view tree in a FrameLayout that records where each touch-down lands and, when its
 * lifecycle owner pauses, sends those points as one "clickPath" event through LocalTrack, along
 * with the page name and any extra string params. The list is then cleared. The companion helpers
 * put the wrapper between a view and its parent, or under an activity's decor view.
 */
package com.rallenia.obteto.track.widget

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
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

class ClickTrackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

  var pageName: String = ""

  private val params = HashMap<String, String>();
  private val trackEvents = mutableListOf<TrackEvent>()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // This is posted to a later loop turn. If no lifecycle owner is found, nothing is observed and
    // onPause never reports.
    post {
      this.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Children handle the event first, so recording never changes whether they consume it. The
    // recorded x and y are relative to this view.
    val result = super.dispatchTouchEvent(ev)
    if (ev?.action == MotionEvent.ACTION_DOWN) {
      trackEvents.add(TrackEvent(ev.x, ev.y))
    }
    return result
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    onTrackEvent()
  }

  fun onTrackEvent() {
    // Two downs at (10.0,20.0) and (3.5,4.0) give "(10.0,20.0),(3.5,4.0)". This is sent as a
    // bracketed string, not as a JSON array.
    val positions = trackEvents.map { "(${it.x},${it.y})" }.joinToString(",")
    val props = JSONObject()
    props.put("page", pageName)
    props.put("click_position", "[$positions]")
    // Params are written last, so a key named "page" or "click_position" overwrites those fields.
    for ((k, v) in params) {
      props.put(k, v)
    }
    LocalTrack.track("clickPath", props)
    // Clearing here makes each report cover only the touches since the previous one.
    trackEvents.clear()
  }

  fun putTrackParams(key: String, value: String) {
    if (TextUtils.isEmpty(key)) return
    params[key] = value
  }

  companion object {
    fun bindRooViewClickTrack(rootView: View, pageName: String): ClickTrackView {
      val originParent = rootView.parent
      if (originParent is ViewGroup) {
        // The view must be detached before the wrapper can adopt it. The wrapper is then appended
        // at the end of the old parent, not at the view's former index.
        originParent.removeView(rootView)
      }
      val track = ClickTrackView(rootView.context)
      track.layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      track.pageName = pageName
      track.addView(rootView)
      if (originParent is ViewGroup) {
        originParent.addView(track)
      }
      return track
    }

    fun bindActivityClickTrack(activity: Activity, pageName: String): ClickTrackView {
      val decorView = activity.window.decorView as ViewGroup
      val rootView = decorView.getChildAt(0)
      val rawRootParent = rootView.parent as ViewGroup
      rawRootParent.removeView(rootView)
      val track = ClickTrackView(activity)
      val originParams = rootView.layoutParams
      // Only width and height are carried over, so margins from the original params are dropped.
      rootView.layoutParams = FrameLayout.LayoutParams(originParams.width, originParams.height)
      track.pageName = pageName;
      track.addView(rootView)
      decorView.addView(track)
      return track
    }
  }
}
