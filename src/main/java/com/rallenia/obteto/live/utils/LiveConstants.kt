/*
 * Constants for live audio routes, the TRTC SDK type and stream tagging.
 */
package com.rallenia.obteto.live.utils

object LiveConstants {
  const val AUDIO_ROUTE_SPEAKER = 0
  const val AUDIO_ROUTE_EARPIECE = 1

  const val SDK_TYPE_TRTC = 0

  const val TAG_STREAM = "LiveStream_"
}
