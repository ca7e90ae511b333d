package unnamed

import com.ralvifen.utils.PublishManager

/**
 * Written from its sender (B's utils PublishManager.uploadFile: the publish whose card the friend tab shows) and its
 * one reader (B's pending FriendFragment: getCard).
 */
class InsertCardEvent(val card: PublishManager.PublishData)
