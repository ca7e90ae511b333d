/*
 * Callback contract that receives a raw string body and a SkyUnityResponse for sending text back.
 */
package com.rallenia.obteto.xarc.xsky

interface OnUnityInvoke {
    fun onCall(
        body: String,
        response: SkyUnityResponse
    )
}
