/*
 * Holds the match quota sent by the server, plus a local isMatchResult flag. reachLimit and
 * timesStr work out the remaining tries from matchLimit and matchTimes.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SoulmateMatchTimesModel {

    @SerializedName("match_limit")
    var matchLimit = 0

    @SerializedName("match_times")
    var matchTimes = 0

    @SerializedName("match_latest_count")
    var matchLatestCount = 0

    var isMatchResult = true

    fun reachLimit(): Boolean {
        return matchTimes >= matchLimit
    }

    /**
     * Remaining tries as text, clamped at zero: limit 5 and times 3 give "2", and times 6 gives
     * "0".
     */
    fun timesStr(): String {
        return if (reachLimit()) "0" else (matchLimit - matchTimes).toString()
    }
}
