/*
 * Holds one pending callback that invokeOnce fires and then clears, so it runs at most once per
 * nextStep. run passes true, for use as a posted Runnable.
 */
package utils

/**
 * 下一步方法
 *
 */
class NextStep : Runnable {
    private var nextStepEvent: ((Boolean) -> Unit)? = null
    fun invokeOnce(isDelay: Boolean = false) {
        nextStepEvent?.invoke(isDelay)
        nextStepEvent = null
    }

    fun nextStep(callback: (Boolean) -> Unit) {
        nextStepEvent = callback
    }

    override fun run() {
        this@NextStep.invokeOnce(true)
    }
}
