/*
 * Adds two Lifecycle helpers: one runs a block on destroy, the other runs a block the first time
 * the lifecycle reaches RESUMED.
 */
package utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun Lifecycle.doOnDestory(block: ()->Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            block()
        }
    })
}

fun Lifecycle.doOnResumed(block: ()->Unit) {
    coroutineScope.launch {
        // `repeatOnLifecycle` would run the block again on every resume; cancelling the outer
        // launch stops it after the first run.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block()
            // 只执行一次：取消外层协程
            this@launch.cancel()
        }
    }
}
