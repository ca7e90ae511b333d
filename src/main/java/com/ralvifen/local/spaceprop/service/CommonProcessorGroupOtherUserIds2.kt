/*
 * Callback taking a result code and two error strings, ignoring all three.
 */
package com.ralvifen.local.spaceprop.service

internal object CommonProcessorGroupOtherUserIds2 : (Int, String?, String?) -> Unit {
    override fun invoke(resultCode: Int, errorCode: String?, errorMsg: String?) {
    }
}
