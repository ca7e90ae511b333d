package unnamed

import com.ralvifen.local.model.FriendFallsModel

/**
 * Written from its sender (B's utils PublishManager.publishDoc: the card the publish answer parses to); its reader,
 * B's pending FriendFragment, reloads the feed.
 */
class PublishSuccessEvent(val success: Boolean, val model: FriendFallsModel)
