/*
 * Receives live sound levels and summary dB statistics for a recording.
 */
package service.speech.listener

interface RecordSoundDBSizeListener {
    fun onSoundSize(soundSize: Double)
    fun onSoundSizeStatistics(averageDb: Double, maxDb: Double, minDb: Double)
}
