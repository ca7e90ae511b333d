package unnamed

/**
 * Written from its senders (B's utils PublishManager: the pending publish was dropped); its reader, B's pending
 * FriendFragment, hides the publish card.
 */
class ClearPublishEvent(val clear: Boolean)
