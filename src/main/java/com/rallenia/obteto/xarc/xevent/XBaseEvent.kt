/*
 * Named event with an arbitrary payload, posted through XeventManager.
 */
package com.rallenia.obteto.xarc.xevent

data class XBaseEvent(
    var name: String,
    var body: Any?
)
