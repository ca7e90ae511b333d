package unnamed

/**
 * Posted on the EventBus when the user starts a feed video by a long press: the adapter position
 * of the item that now plays.
 */
class PlayPositionEvent(val position: Int)
