/*
 * Feed item of fixed type 1003 carrying a next-page key string.
 */
package com.ralvifen.local.model

import unnamed.FeedItem

class RequestFailedModel : FeedItem {


    var nextPageKey: String = ""
    override fun getItemType(): Int =  1003
}
