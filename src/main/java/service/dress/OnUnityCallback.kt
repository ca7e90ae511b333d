/*
 * Reports the outcome of a Unity-side operation: success, or failure with a message.
 */
package service.dress

interface OnUnityCallback {
    fun success()
    fun failed(tips: String)
}
