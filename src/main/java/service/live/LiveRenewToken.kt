/*
 * Keeps at most one pending live-stream token refresh on an IO coroutine scope. reNewToken cancels
 * any earlier job, waits, then calls refreshStreamAuth for the room. On success it passes the
 * response's streamInfo string to onRenewCallBack; on failure it schedules itself again 30 seconds
 * later. stopReNewToken cancels the pending job.
 */
package service.live

import com.md.im.MDLog
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveRenewToken {

    val TAG = "LiveStream_LiveRenewToken"
    var onRenewCallBack: ((token: Any) -> Unit)? = null
    /**
     * The empty handler swallows exceptions thrown inside launched jobs instead of letting them
     * propagate.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) }
    private var reNewJob: Job? = null

    fun reNewToken(sdkRoomId: String, delay: Long? = null, expireTime: Int) {
        // With no explicit delay and an expireTime of zero or less, nothing is scheduled and any
        // existing job keeps running.
        if (delay != null || expireTime > 0) {
            stopReNewToken()
            reNewJob = scope.launch {
                //  过期时间提前10分钟续，最少等1分钟
                val delayTimeCurrent = maxOf(60 * 1000, expireTime - 10 * 60 * 1000)
                delay(delay ?: delayTimeCurrent.toLong())
                MDLog.d(TAG, "reNewToken request sdkRoomId:$sdkRoomId delay $delay expireTime:$expireTime")
                NetworkManager.refreshStreamAuth(mapOf("sdkRoomId" to sdkRoomId), object : BaseObserver<JSONObject>() {
                    override fun onSuccess(result: JSONObject) {
                        MDLog.d(TAG, "reNewToken success:${result} sdkRoomId:$sdkRoomId")
                        onRenewCallBack?.run {
                            invoke(result.optString("streamInfo"))
                        }
                    }

                    override fun onFailure(errorMessage: String?) {
                        MDLog.d(TAG, "reNewToken error:${errorMessage} sdkRoomId:$sdkRoomId")
                        //  续token失败了，30秒后重新续
                        reNewToken(sdkRoomId, 30 * 1000L, expireTime)
                    }

                })
            }
            MDLog.d(TAG, "reNewToken start renewToken job = ${reNewJob}")
        }
    }

    fun stopReNewToken() {
        reNewJob?.run { cancel() }
    }
}
