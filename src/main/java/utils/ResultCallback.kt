/*
 * Adapts an activity result listener to a swappable Kotlin lambda: results that arrive while no
 * lambda is set, or after clearCallback(), are dropped.
 */
package utils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCallback : ActivityResultCallback<ActivityResult> {

    private var callback: ((ActivityResult) -> Unit)? = null

    override fun onActivityResult(result: ActivityResult) {
        callback?.invoke(result)
    }

    fun setResultCallback(callback: (ActivityResult) -> Unit) {
        this.callback = callback
    }

    fun clearCallback() {
        this.callback = null
    }
}
