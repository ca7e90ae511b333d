/*
 * Feed item with no data that reports the fixed item type 1002.
 */
package com.ralvifen.local.model

import unnamed.FeedItem

class EndModel : FeedItem {
    override fun getItemType(): Int {
        return 1002
    }
}
