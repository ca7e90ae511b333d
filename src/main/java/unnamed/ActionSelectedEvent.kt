package unnamed

/**
 * Written from its sender (EventEditActionSetFragment posts it when an action is picked): nothing in either tree
 * subscribes to it.
 */
class ActionSelectedEvent
