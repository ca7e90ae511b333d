/*
 * Wraps one Handler bound to the main looper as a lazily created singleton, forwarding posts,
 * delayed posts and removals to it. It also keeps a map of start timestamps per uid for a
 * twenty-second timeout check.
 */
package utils

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import androidx.annotation.RequiresApi

class MainThreadHandler {
    private val map = HashMap<String, Long>()

    companion object {
        val instance : MainThreadHandler by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            MainThreadHandler()
        }
    }

    private val mMainHandler: Handler = Handler(Looper.getMainLooper())

    fun getHandler(): Handler {
        return mMainHandler
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getQueue(): MessageQueue {
        return mMainHandler.looper.queue
    }

    fun postToMainThread(runnable: Runnable) {
        mMainHandler.post(runnable)
    }

    fun postToMainThreadDelay(runnable: Runnable, delayTime: Long) {
        mMainHandler.postDelayed(runnable, delayTime)
    }

    fun removeCallbacks(runnable: Runnable) {
        mMainHandler.removeCallbacks(runnable)
    }

    fun startTime(uid: String) {
        map[uid] = System.currentTimeMillis()
    }

    /**
     * Returns true once more than 20000 ms have passed since startTime for uid. A uid that was
     * never started counts from 0, so it always reads as exceeded.
     */
    fun exceed20S(uid: String) = System.currentTimeMillis() - (map[uid] ?: 0L) > 20000L

    fun clear() {
        map.clear()
    }
}
