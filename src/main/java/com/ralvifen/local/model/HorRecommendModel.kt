package com.ralvifen.local.model

import unnamed.FeedItem

class HorRecommendModel : FeedItem {
    // view type of the horizontal recommend row
    override fun getItemType(): Int = 203
    /**
     * Starts empty rather than null, so callers can iterate or add without a null check.
     */
    var recommends: ArrayList<RecommendBase> = arrayListOf()
}
