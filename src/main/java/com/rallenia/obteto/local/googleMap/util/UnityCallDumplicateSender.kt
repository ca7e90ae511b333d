/*
 * Forwards a JSON payload to sender only when the hash of its text differs from the last one sent.
 * nextForceCall resets the stored hash.
 */
package com.rallenia.obteto.local.googleMap.util

import org.json.JSONObject

class UnityCallDumplicateSender(val sender: (data: JSONObject) -> Unit){
    private var lastSendDataHash = 0

    fun callUnity(params: JSONObject){
        val currentSendDataHash = params.toString().hashCode()
        if(this.lastSendDataHash == currentSendDataHash){
            return
        }
        this.lastSendDataHash = currentSendDataHash

        sender(params)
    }

    fun nextForceCall(){
        this.lastSendDataHash = 0
    }
}
