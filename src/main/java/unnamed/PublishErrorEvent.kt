package unnamed

/**
 * Written from its sender (B's utils PublishManager.changeProgressState, on a failed upload or publish); its reader,
 * B's pending FriendFragment, reads nothing of it.
 */
class PublishErrorEvent(val error: Boolean)
