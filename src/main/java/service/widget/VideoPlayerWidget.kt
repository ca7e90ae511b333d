/*
 * Drives a single video player overlay from router actions: onAction reads the "type" string and
 * the "properties" object, parses the object into a VideoPlayerWidgetBean, and operateWidget maps
 * the type to create, update, show, hide or delete. The one player view is held in
 * mVideoPlayerView and added straight onto the top activity's decor view. It is also registered as
 * a lifecycle observer of that activity. Update and delete release the player and detach it before
 * the reference is cleared, so a later alloc can create a fresh view.
 */
package service.widget

import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable

object VideoPlayerWidget {

    private const val EVENT_ALLOC = "alloc"
    private const val EVENT_DELETE = "delete"
    private const val EVENT_SHOW = "show"
    private const val EVENT_HIDE = "hide"
    private const val EVENT_UPDATE = "update"

    /**
     * The only live player; null means none exists, and every action except alloc and update is a
     * no-op while it is null.
     */
    private var mVideoPlayerView: VideoPlayerView? = null

    private fun createAndAddView(bean: VideoPlayerWidgetBean) {
        // A second alloc leaves the existing view and its frame unchanged, which is why update
        // deletes before calling this.
        if (mVideoPlayerView != null) return
        val topActivity = AppStateObservable.topActivity
        val decorView = topActivity.window.decorView
        val decorViewGroup = decorView as? ViewGroup ?: return

        mVideoPlayerView = VideoPlayerView(topActivity)
        val marginLeft = bean.frame?.left ?: 0
        val marginTop: Int = bean.frame?.top ?: 0
        // A missing frame or size fills the decor view. For example, frame {left: 10, top: 20}
        // with no width or height gives a full-size view offset by 10 and 20.
        val viewWidth = bean.frame?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val viewHeight = bean.frame?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val lp = FrameLayout.LayoutParams(viewWidth, viewHeight).apply {
            topMargin = marginTop
            leftMargin = marginLeft
        }
        decorViewGroup.addView(mVideoPlayerView, lp)
        mVideoPlayerView?.play(bean)
        // Removed again in delete through the view's context, which is the same top activity it
        // was created with.
        mVideoPlayerView?.let { player ->
            (AppStateObservable.topActivity as? ComponentActivity)?.lifecycle?.addObserver(player)
        }
    }

    /**
     * Only detaches and unregisters; callers call release() on the player before this.
     */
    private fun delete() {
        mVideoPlayerView?.let { player ->
            (player.context as? ComponentActivity)?.lifecycle?.removeObserver(player)
        }
        if (mVideoPlayerView != null && mVideoPlayerView?.parent != null) {
            (mVideoPlayerView?.parent as ViewGroup).removeView(mVideoPlayerView)
        }
        mVideoPlayerView = null
    }

    /**
     * Unrecognised event strings fall through without any effect.
     */
    private fun operateWidget(event: String, bean: VideoPlayerWidgetBean?) {
        when(event){
            EVENT_ALLOC -> {
                bean?.let { createAndAddView(it) }
            }
            // An update without properties keeps the current player as it is.
            EVENT_UPDATE -> {
                if (bean != null){
                    mVideoPlayerView?.release()
                    delete()
                    createAndAddView(bean)
                }
            }
            EVENT_SHOW -> {
                mVideoPlayerView?.makeVisible()
                mVideoPlayerView?.resume()
                mVideoPlayerView?.setVideoStatus("playing")
            }
            EVENT_HIDE -> {
                mVideoPlayerView?.makeGone()
                mVideoPlayerView?.pause()
                mVideoPlayerView?.setVideoStatus("stop")
            }
            EVENT_DELETE -> {
                mVideoPlayerView?.release()
                delete()
            }
        }

    }

    /**
     * The resolver reports success for every call, even when the type is unknown or nothing
     * changed.
     */
    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver){
        val type = params.optString("type")
        val propertiesJson = params.optJSONObject("properties")
        val propertiesJsonStr = propertiesJson?.toString()
        var videoPlayerWidgetBean: VideoPlayerWidgetBean? = null
        // Absent or non-object "properties" leaves the bean null, so alloc and update then do
        // nothing.
        propertiesJsonStr?.let {
            if (it.isNotEmpty()){
                videoPlayerWidgetBean = object : TypeToken<VideoPlayerWidgetBean>() {}.fromJson(it)
            }
        }
        operateWidget(type, videoPlayerWidgetBean)
        resolver.success("success")
    }

}
