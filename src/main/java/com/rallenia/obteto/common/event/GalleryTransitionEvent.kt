/*
 * Holds a position and a tag string, both read-only once constructed.
 */
package com.rallenia.obteto.common.event

class GalleryTransitionEvent(val position: Int, val tag: String)
