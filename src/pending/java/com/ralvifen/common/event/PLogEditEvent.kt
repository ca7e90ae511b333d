/*
 * Holds one string constant naming the PLog edit event.
 */
package com.ralvifen.common.event

object PLogEditEvent {
    /**
     * const val is a compile-time constant, inlined at each use.
     */
    const val PLOG_EDIT_EVENT = "PLogEditEvent"
}
