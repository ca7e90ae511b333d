package com.ralvifen.local.model

import unnamed.FeedItem

/**
 * A RecommendBase that is also a feed item and always reports item type 204.
 */
class VerRecommendModel : RecommendBase(),FeedItem {
    override fun getItemType(): Int {
        return 204
    }
}
