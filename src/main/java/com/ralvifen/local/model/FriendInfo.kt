package com.ralvifen.local.model

/**
 * A user as a feed post names them (its author, "author_info", and the users who liked it).
 */
class FriendInfo {
    var userid: String = ""
}
