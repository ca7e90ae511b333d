/*
 * Batches post events in memory and uploads them as a post_events array. An upload happens either
 * when 100 events are queued or when any lifecycle owner that reported an event pauses. The helper
 * observes each reporting owner's lifecycle and tracks owners in a set, so each owner is
 * registered once until its pause. All queued events are flushed together, no matter which owner
 * reported them.
 */
package utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.http.NetworkManager
import org.json.JSONArray
import org.json.JSONObject

object PostReportHelper : DefaultLifecycleObserver {

    private val cacheEventList = arrayListOf<PostReportBean>()
    private val lifecyclerListener = linkedSetOf<LifecycleOwner>()
    const val EVENT_EXPOSED = "exposed"
    const val EVENT_VIEWED = "viewed"
    const val EVENT_EXPANDED = "expanded"
    const val EVENT_HEAD = "head"
    const val EVENT_IM = "im"

    const val MAX_LIMITATION = 100

    private fun onReportReal() {
        if (cacheEventList.isEmpty()) return
        // The list goes through a Gson string into a JSONArray, so the params hold an org.json
        // value. The list is cleared before the request, so events added meanwhile form the next
        // batch.
        val jsonStr = GsonUtil.gson.toJson(cacheEventList)
        val params = linkedMapOf<String, Any>()
        params["post_events"] = JSONArray(jsonStr)
        cacheEventList.clear()
        NetworkManager.reportThoughtEvent(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                super.onSuccess(result)
            }

            override fun onFailure(errorMessage: String) {
                super.onFailure(errorMessage)
            }
        })
    }

    private fun tryObserverLifecycler(lifecycleOwner: LifecycleOwner) {
        if (lifecyclerListener.contains(lifecycleOwner)) return
        lifecycleOwner.lifecycle.addObserver(this)
        lifecyclerListener.add(lifecycleOwner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        PostReportHelper.onReportReal()
        // Dropping the owner from the set lets its next report register it again.
        lifecyclerListener.remove(owner)
    }

    /**
     * 上报数据，缓存满100个时立即上报
     * @param postId 返回服务器的唯一id
     * @param event 事件，取值见 EVENT_* 常量
     *
     */
    fun onReportPost(owner: LifecycleOwner, postId: String, event: String) {
        val bean = PostReportBean(
            postId = postId,
            event = event,
            eventTime = System.currentTimeMillis()
        )
        PostReportHelper.cacheEventList.add(bean)
        PostReportHelper.tryObserverLifecycler(owner)
        // For example, adding the 100th queued event flushes all 100 at once.
        if (PostReportHelper.cacheEventList.size >= MAX_LIMITATION) {
            PostReportHelper.onReportReal()
        }
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
