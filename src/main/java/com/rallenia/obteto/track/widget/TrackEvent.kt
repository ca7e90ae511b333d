/*
 * An immutable pair of touch coordinates, which ClickTrackView records for each touch-down.
 */
package com.rallenia.obteto.track.widget

data class TrackEvent(val x: Float, val y: Float)
