/*
 * Throttles sender: a payload arriving less than interval milliseconds after the last send is
 * dropped, not queued. nextForceCall lets the next one through.
 */
package com.rallenia.obteto.local.googleMap.util

import org.json.JSONObject

class UnityCallIntervalSender(
    val interval: Long,
    val sender: (data: JSONObject) -> Unit
) {
    /**
     * Starting at construction time means calls within the first interval are dropped too.
     */
    private var lastSendTime = System.currentTimeMillis()

    fun callUnity(params: JSONObject){
        val currentTime = System.currentTimeMillis()
        if(currentTime - lastSendTime < interval){
            return
        }
        lastSendTime = currentTime
        sender(params)
    }

    fun nextForceCall(){
        lastSendTime = 0
    }
}
