/*
 * Callback contract that receives a call identifier, its parsed SkyRequest and the SkyResponse
 * used to reply.
 */
package com.rallenia.obteto.xarc.xsky

interface OnInvoke {
    fun onCall(
        identifier: String,
        request: SkyRequest,
        response: SkyResponse
    )
}
