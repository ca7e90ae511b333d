package unnamed

/**
 * Written from its sender (B's utils PublishManager.changeProgressState: the upload's progress, 20 to 100) and its
 * one reader (B's pending FriendFragment: getProgress).
 */
class ProgressChangeEvent(val progress: Int)
