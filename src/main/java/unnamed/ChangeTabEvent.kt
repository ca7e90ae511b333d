package unnamed

/**
 * Written from its sender (B's utils PublishManager.publishDoc asks for tab 1, the friend tab, when a post starts);
 * nothing in either tree subscribes to it.
 */
class ChangeTabEvent(val tab: Int)
