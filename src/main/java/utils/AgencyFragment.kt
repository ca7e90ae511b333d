/*
 * Headless fragment that launches activities for result and tags each launch with a random request
 * code mapped to its CallBack. When a result returns, it is passed to the callback matching its
 * code. The instance is retained across configuration changes, so the map survives them.
 */
package utils

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import com.rallenia.obteto.common.base.BaseFragment
import utils.ActivityForResultLauncherUtils.CallBack
import kotlin.random.Random

class AgencyFragment : BaseFragment() {

    val mCallBacks: SparseArray<CallBack> = SparseArray()

    fun startActivityForResult(intent: Intent, callback: CallBack) {
        val requestCode = makeRequestCode()
        mCallBacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    private fun makeRequestCode(): Int {
        var requestCode: Int
        var tryCount = 0
        do {
            // The bound 0xffff keeps codes within 0..65534, inside the 16 bits that fragment
            // request codes allow. After ten draws, the last one is used even if it is already
            // mapped.
            requestCode = Random.nextInt(0xffff)
            tryCount++
        } while (mCallBacks.indexOfKey(requestCode) >= 0 && tryCount < 10)
        return requestCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = mCallBacks[requestCode]
        if (callback != null) {
            callback.onActivityResult(resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }
}
