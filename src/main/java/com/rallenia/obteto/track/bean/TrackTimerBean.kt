/*
 * Holds one timed event's name, an id from that name plus creation millis, and caller-set times.
 */
package com.rallenia.obteto.track.bean

class TrackTimerBean(val eventName: String) {

    val trackId = "${eventName}_${System.currentTimeMillis()}"


    var startTime: Long = 0

    var addTime: Long = 0


    override fun toString(): String {
        return "TrackTimerBean($eventName, $trackId, $startTime - $addTime)"
    }

}
