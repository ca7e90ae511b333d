/*
 * Receives track-log entries and inserts or updates of N2U and U2N data.
 */
package zap.record

interface IRecord {

    fun onTrackLog(tag: String, summary: String, desc: String)

    fun insertN2U(data: String)

    fun updateN2U(data: String)

    fun insertU2N(data: String)

    fun updateU2N(data: String)

}
