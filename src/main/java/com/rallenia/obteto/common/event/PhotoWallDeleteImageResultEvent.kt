/*
 * Pairs a mutable id string with a mutable success flag.
 */
package com.rallenia.obteto.common.event

class PhotoWallDeleteImageResultEvent(var id: String, var success: Boolean)
