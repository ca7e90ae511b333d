/*
 * Receives one location fix as a LocationOnce, or an error code with a message.
 */
package common.risk

interface ILocationOnceCallback {
    fun onResult(data: LocationOnce)
    fun onError(code: Int, msg: String)
}
