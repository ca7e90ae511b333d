/*
 * Object holding one compile-time string constant, usable in annotations and when branches.
 */
package com.rallenia.obteto.common.event

object PLogEditEvent {

    const val PLOG_EDIT_EVENT = "PLogEditEvent"
}
