/*
 * Reports either an IRiskInfo result or an integer error code with a message.
 */
package common.risk

interface IRiskInfoCallback {
    fun onResult(data: IRiskInfo)
    fun onError(code: Int, msg: String)
}
