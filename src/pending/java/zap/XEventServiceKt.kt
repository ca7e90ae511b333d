package zap

import com.rallenia.obteto.xarc.xevent.XBaseEvent

/**
 * Shorthand for XEventService.postEvent on this event.
 */
fun XBaseEvent.post() {
    XEventService.postEvent(this)
}
