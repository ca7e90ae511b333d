/*
 * Carries a single mutable id string and no other state.
 */
package com.rallenia.obteto.common.event

class PhotoWallDeleteImageEvent(var id: String)
