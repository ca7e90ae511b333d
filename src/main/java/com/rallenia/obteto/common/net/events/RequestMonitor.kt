/*
 * Records one request's start and end in milliseconds; with requestTime 1000 and responseTime 1250
 * the duration is 250.
 */
package com.rallenia.obteto.common.net.events

class RequestMonitor(val requestId: String, val url: String) {
    var requestTime: Long = System.currentTimeMillis()//单位毫秒
    var responseTime: Long = 0//单位毫秒

    fun onResponse(){
       responseTime = System.currentTimeMillis()
    }

    fun getTimeConsumingRequest(): Long{
        return responseTime - requestTime
    }
}
