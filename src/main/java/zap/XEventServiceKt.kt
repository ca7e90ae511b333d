package zap

import com.rallenia.obteto.xarc.xevent.XBaseEvent

/**
 * Shorthand for XEventService.postEvent on this event.
 */
fun XBaseEvent.post() {
    XEventService.postEvent(this)
}

/**
 * Posts the event through XEventService.postEvent.
 */
@JvmName("postEvent")
fun post(event: XBaseEvent) {
    XEventService.postEvent(event)
}
