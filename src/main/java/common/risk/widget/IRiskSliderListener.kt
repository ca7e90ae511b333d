/*
 * Callbacks that a slider widget reports to: closed, passed or failed.
 */
package common.risk.widget

interface IRiskSliderListener {
    fun onClose()
    fun onSuccess()
    fun onFail()
}
